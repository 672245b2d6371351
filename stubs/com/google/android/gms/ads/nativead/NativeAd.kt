// Stand-in for the ad service SDK's native ads (not served here): the ad, its view and its media view.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.answerLoad

class NativeAd private constructor() {
    val headline = "Sample ad"
    val body = "An ad served by the stand-in ad service"
    val callToAction = "Open"
    val icon: Drawable = ColorDrawable(Color.GRAY)
    val mediaContent: Drawable = ColorDrawable(Color.LTGRAY)
    var eventListener: EventListener? = null

    interface EventListener {
        fun onAdImpression()
        fun onAdClicked()
    }

    fun destroy() {
        eventListener = null
    }

    companion object {
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: AdLoadCallback<NativeAd>) =
            answerLoad(adUnitId, callback) { NativeAd() }
    }
}

/** Reports the impression when an ad is set in it, and a click on its call-to-action view. */
class NativeAdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var callToActionView: View? = null

    fun setNativeAd(ad: NativeAd) {
        callToActionView?.setOnClickListener { ad.eventListener?.onAdClicked() }
        ad.eventListener?.onAdImpression()
    }
}

class MediaView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var mediaContent: Drawable? = null
        set(value) {
            field = value
            background = value
        }
}
