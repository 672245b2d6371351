package com.galvozo.ai.proxy.combo.format

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.galvozo.ai.proxy.MainApplication
import com.galvozo.ai.proxy.combo.network.IpUtil
import com.galvozo.ai.proxy.combo.proxy.AdLoadListener
import com.galvozo.ai.proxy.combo.proxy.AdShowListener
import com.roiquery.ad.AdPlatform
import com.roiquery.ad.AdType
import com.roiquery.ad.DTAdReport

/**
 * AdMob rewarded ad, with the same load, show and report rules as AdAppOpen.
 */
class AdRewarded(private val adId: String) {
    private var rewardedAd: RewardedAd? = null
    private var isLoadingAd: Boolean = false
    private var mAdShowListener: AdShowListener? = null
    private var placementId: String? = null
    private var seq = DTAdReport.generateUUID()
    private var callBack: AdLoadListener? = null

    fun loadAd(callBack: AdLoadListener?) {
        if (isLoadingAd) {
            return
        }
        if (isLoaded()) {
            callBack?.onAdLoaded()
            return
        }
        this.callBack = callBack
        isLoadingAd = true
        val request = AdRequest.Builder().build()
        val context = MainApplication.getInstance().applicationContext
        RewardedAd.load(context, adId, request, object : AdLoadCallback<RewardedAd>() {
            override fun onAdLoaded(ad: RewardedAd) {
                rewardedAd = ad
                setAdShowCallback()
                isLoadingAd = false
                this@AdRewarded.callBack?.onAdLoaded()
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                isLoadingAd = false
                rewardedAd = null
                this@AdRewarded.callBack?.onFailure(adError.code, adError.message)
            }
        })
    }

    private fun setAdShowCallback() {
        rewardedAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                rewardedAd = null
                mAdShowListener?.onAdClosed()
                DTAdReport.reportClose(
                    adId, AdType.REWARDED, AdPlatform.ADMOB, placementId ?: "", seq
                )
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                rewardedAd = null
                mAdShowListener?.onAdFailToShow(adError.code, adError.message)
                DTAdReport.reportShowFailed(
                    adId, AdType.REWARDED, AdPlatform.ADMOB, placementId ?: "", seq,
                    adError.code, adError.message
                )
            }

            override fun onAdShowedFullScreenContent() {
                mAdShowListener?.onAdShown()
                DTAdReport.reportShow(
                    adId, AdType.REWARDED, AdPlatform.ADMOB, placementId ?: "", seq
                )
            }

            override fun onAdClicked() {
                mAdShowListener?.onAdClicked()
                DTAdReport.reportClick(
                    adId, AdType.REWARDED, AdPlatform.ADMOB, placementId ?: "", seq
                )
                DTAdReport.reportConversionByClick(
                    adId, AdType.REWARDED, AdPlatform.ADMOB, placementId ?: "", seq
                )
            }
        }

        rewardedAd?.setOnPaidEventListener {
            val eParams = mutableMapOf<String, String>()
            eParams["ip_address"] = IpUtil.getConnectedIdAddress()
            DTAdReport.reportPaid(
                adId, AdType.REWARDED, AdPlatform.ADMOB, placementId ?: "", seq,
                it.valueMicros.toString(), it.currencyCode, it.precisionType.toString(), eParams
            )
        }
    }

    fun show(activity: Activity, mAdShowListener: AdShowListener?, placementId: String) {
        this.mAdShowListener = mAdShowListener
        this.placementId = placementId
        try {
            rewardedAd?.show(activity)
        } catch (e: Exception) {
            mAdShowListener?.onAdFailToShow(-1, "exception when show rewarded ad. ${e.message}")
        }
    }

    fun isLoaded(): Boolean {
        return rewardedAd != null
    }

    /**
     * Starts a new `seq` for this show attempt. Call this before `show`.
     */
    fun logToShow(placementId: String) {
        this.placementId = placementId
        seq = DTAdReport.generateUUID()
        DTAdReport.reportToShow(adId, AdType.REWARDED, AdPlatform.ADMOB, placementId, seq)
    }
}
