package com.galvozo.ai.proxy.combo.format

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.galvozo.ai.proxy.combo.network.IpUtil
import com.galvozo.ai.proxy.combo.proxy.AdLoadListener
import com.galvozo.ai.proxy.combo.proxy.AdShowListener
import com.roiquery.ad.AdPlatform
import com.roiquery.ad.AdType
import com.roiquery.ad.DTAdReport

/**
 * AdMob interstitial ad, with the same load, show and report rules as AdAppOpen.
 */
class AdInterstitialAdmob(private val adId: String, private val context: Context) {
    private var interstitialAd: InterstitialAd? = null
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
        InterstitialAd.load(context, adId, request, object : AdLoadCallback<InterstitialAd>() {
            override fun onAdLoaded(ad: InterstitialAd) {
                interstitialAd = ad
                setAdShowCallback()
                isLoadingAd = false
                this@AdInterstitialAdmob.callBack?.onAdLoaded()
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                isLoadingAd = false
                interstitialAd = null
                this@AdInterstitialAdmob.callBack?.onFailure(adError.code, adError.message)
            }
        })
    }

    private fun setAdShowCallback() {
        interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                interstitialAd = null
                mAdShowListener?.onAdClosed()
                DTAdReport.reportClose(
                    adId, AdType.INTERSTITIAL, AdPlatform.ADMOB, placementId ?: "", seq
                )
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                interstitialAd = null
                mAdShowListener?.onAdFailToShow(adError.code, adError.message)
                DTAdReport.reportShowFailed(
                    adId, AdType.INTERSTITIAL, AdPlatform.ADMOB, placementId ?: "", seq,
                    adError.code, adError.message
                )
            }

            override fun onAdShowedFullScreenContent() {
                mAdShowListener?.onAdShown()
                DTAdReport.reportShow(
                    adId, AdType.INTERSTITIAL, AdPlatform.ADMOB, placementId ?: "", seq
                )
            }

            override fun onAdClicked() {
                mAdShowListener?.onAdClicked()
                DTAdReport.reportClick(
                    adId, AdType.INTERSTITIAL, AdPlatform.ADMOB, placementId ?: "", seq
                )
                DTAdReport.reportConversionByClick(
                    adId, AdType.INTERSTITIAL, AdPlatform.ADMOB, placementId ?: "", seq
                )
            }
        }

        interstitialAd?.setOnPaidEventListener {
            val eParams = mutableMapOf<String, String>()
            eParams["ip_address"] = IpUtil.getConnectedIdAddress()
            DTAdReport.reportPaid(
                adId, AdType.INTERSTITIAL, AdPlatform.ADMOB, placementId ?: "", seq,
                it.valueMicros.toString(), it.currencyCode, it.precisionType.toString(), eParams
            )
        }
    }

    fun show(activity: Activity, mAdShowListener: AdShowListener?, placementId: String) {
        this.mAdShowListener = mAdShowListener
        this.placementId = placementId
        try {
            interstitialAd?.show(activity)
        } catch (e: Exception) {
            mAdShowListener?.onAdFailToShow(-1, "exception when show interstitial ad. ${e.message}")
        }
    }

    fun isLoaded(): Boolean {
        return interstitialAd != null
    }

    /**
     * Starts a new `seq` for this show attempt. Call this before `show`.
     */
    fun logToShow(placementId: String) {
        this.placementId = placementId
        seq = DTAdReport.generateUUID()
        DTAdReport.reportToShow(adId, AdType.INTERSTITIAL, AdPlatform.ADMOB, placementId, seq)
    }
}
