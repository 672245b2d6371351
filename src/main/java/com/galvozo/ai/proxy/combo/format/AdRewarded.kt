/*
 * The rewarded form of AdFullScreenAdmob. It loads through RewardedAd with the application context
 * taken from MainApplication, so the application must have been created before the first load. The
 * callbacks are attached the same way as in the interstitial form, and the ad is shown on the
 * given activity.
 */
package com.galvozo.ai.proxy.combo.format

import android.app.Activity
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.galvozo.ai.proxy.MainApplication
import com.roiquery.ad.AdType

/**
 * AdMob rewarded ad.
 */
class AdRewarded(adId: String) : AdFullScreenAdmob<RewardedAd>(adId, AdType.REWARDED, "rewarded") {

    override fun load(request: AdRequest, callback: AdLoadCallback<RewardedAd>) =
        RewardedAd.load(MainApplication.getInstance().applicationContext, adId, request, callback)

    override fun setCallbacks(ad: RewardedAd, contentCallback: FullScreenContentCallback, paidListener: OnPaidEventListener) {
        ad.fullScreenContentCallback = contentCallback
        ad.setOnPaidEventListener(paidListener)
    }

    override fun showAd(ad: RewardedAd, activity: Activity) = ad.show(activity)
}
