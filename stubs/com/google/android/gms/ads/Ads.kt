// Stand-in for the ad service SDK (not served here): requests, errors, callbacks, full-screen ads.
package com.google.android.gms.ads

import android.app.Activity
import android.os.Handler
import android.os.Looper

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

open class AdError(val code: Int, val message: String)

class LoadAdError(code: Int, message: String) : AdError(code, message)

class AdValue(val precisionType: Int, val currencyCode: String, val valueMicros: Long)

fun interface OnPaidEventListener {
    fun onPaidEvent(value: AdValue)
}

abstract class AdLoadCallback<T> {
    open fun onAdLoaded(ad: T) {}
    open fun onAdFailedToLoad(adError: LoadAdError) {}
}

abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
    open fun onAdShowedFullScreenContent() {}
    open fun onAdImpression() {}
    open fun onAdClicked() {}
}

/** Answers on the main thread after the call returns; an empty unit id is an invalid request. */
internal fun <T> answerLoad(adUnitId: String, callback: AdLoadCallback<T>, newAd: () -> T) {
    Handler(Looper.getMainLooper()).post {
        if (adUnitId.isEmpty()) callback.onAdFailedToLoad(LoadAdError(1, "invalid request"))
        else callback.onAdLoaded(newAd())
    }
}

/** Showing reports shown, impression and a paid event (nothing earned), then closes. */
abstract class FullScreenAd {
    var fullScreenContentCallback: FullScreenContentCallback? = null
    private var onPaidEventListener: OnPaidEventListener? = null

    fun setOnPaidEventListener(listener: OnPaidEventListener?) {
        onPaidEventListener = listener
    }

    fun show(activity: Activity) {
        Handler(Looper.getMainLooper()).post {
            fullScreenContentCallback?.onAdShowedFullScreenContent()
            fullScreenContentCallback?.onAdImpression()
            onPaidEventListener?.onPaidEvent(AdValue(0, "USD", 0))
            fullScreenContentCallback?.onAdDismissedFullScreenContent()
        }
    }
}
