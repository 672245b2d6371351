/*
 * The interstitial form of AdFullScreenAdmob. It loads through InterstitialAd with the given
 * context, attaches the base class's content and paid callbacks, and shows on the given activity.
 * The context is held for the life of this object and used for every load.
 */
package com.galvozo.ai.proxy.combo.format

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.roiquery.ad.AdType

/**
 * AdMob interstitial ad.
 */
class AdInterstitialAdmob(adId: String, private val context: Context) :
    AdFullScreenAdmob<InterstitialAd>(adId, AdType.INTERSTITIAL, "interstitial") {

    override fun load(request: AdRequest, callback: AdLoadCallback<InterstitialAd>) =
        InterstitialAd.load(context, adId, request, callback)

    override fun setCallbacks(ad: InterstitialAd, contentCallback: FullScreenContentCallback, paidListener: OnPaidEventListener) {
        ad.fullScreenContentCallback = contentCallback
        ad.setOnPaidEventListener(paidListener)
    }

    override fun showAd(ad: InterstitialAd, activity: Activity) = ad.show(activity)
}
