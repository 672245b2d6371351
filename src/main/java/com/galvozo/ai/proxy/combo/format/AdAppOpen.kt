package com.galvozo.ai.proxy.combo.format

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.galvozo.ai.proxy.MainApplication
import com.galvozo.ai.proxy.combo.network.IpUtil
import com.galvozo.ai.proxy.combo.proxy.AdLoadListener
import com.galvozo.ai.proxy.combo.proxy.AdShowListener
import com.roiquery.ad.AdPlatform
import com.roiquery.ad.AdType
import com.roiquery.ad.DTAdReport

/**
 * AdMob 开屏广告
 */

class AdAppOpen(private val adId: String) {
    /**
     * A non-null value means a loaded, unshown ad. It is cleared on dismissal, on a show failure
     * and on a load failure, which makes isLoaded false again.
     */
    private var appOpenAd: AppOpenAd? = null
    /**
     * Guards against overlapping requests. A loadAd call made while a load is pending returns
     * without storing its listener, so that caller is never notified.
     */
    private var isLoadingAd: Boolean = false
    private var mAdShowListener: AdShowListener? = null
    private var placementId: String? = null
    /**
     * Ties together all report events for one showing. It is regenerated only in logToShow, so
     * show, click, close and paid reports carry the seq from the latest logToShow call, or the
     * initial one if logToShow was never called.
     */
    private var seq = DTAdReport.generateUUID()
    private var callBack: AdLoadListener? = null


    fun getAdId(): String {
        return adId
    }

    fun getCallBack(): AdLoadListener? {
        return callBack
    }

    fun loadAd(callBack: AdLoadListener?) {
        if (isLoadingAd) {
            return
        }
        // An ad that is already cached is reported as loaded at once, with no new request and
        // without replacing the stored listener.
        if (isLoaded()) {
            callBack?.onAdLoaded()
            return
        }
        this.callBack = callBack
        isLoadingAd = true
        val request = AdRequest.Builder().build()
        AppOpenAd.load(
            MainApplication.getInstance().applicationContext,
            adId,
            request,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    // The full-screen and paid listeners are attached before the caller is told,
                    // so they are in place before any show.
                    setAdShowCallback()
                    // The flag is cleared before the listener runs, so a listener that calls
                    // loadAd again, for example to retry, starts a fresh request instead of being
                    // ignored.
                    isLoadingAd = false
                    getCallBack()?.onAdLoaded()
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    isLoadingAd = false
                    appOpenAd = null
                    getCallBack()?.onFailure(adError.code, adError.message)
                }
            })
    }

    private fun setAdShowCallback() {
        appOpenAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            /** Called when fullscreen content is dismissed. */
            override fun onAdDismissedFullScreenContent() {
                // Dropping the reference makes each ad single-use. A new loadAd is needed before
                // the next show.
                appOpenAd = null
                mAdShowListener?.onAdClosed()
                DTAdReport.reportClose(
                    adId,
                    AdType.APP_OPEN,
                    AdPlatform.ADMOB, placementId ?: "", seq
                )
            }

            /** Called when fullscreen content failed to show. */
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                appOpenAd = null
                mAdShowListener?.onAdFailToShow(adError.code, adError.message)
                DTAdReport.reportShowFailed(
                    adId,
                    AdType.APP_OPEN,
                    AdPlatform.ADMOB,
                    placementId ?: "", seq, adError.code, adError.message
                )
            }

            /** Called when fullscreen content is shown. */
            override fun onAdShowedFullScreenContent() {
                // The ad reference is kept here and only released on dismissal or show failure.
                mAdShowListener?.onAdShown()
                DTAdReport.reportShow(
                    adId,
                    AdType.APP_OPEN,
                    AdPlatform.ADMOB,
                    placementId ?: "", seq
                )
            }

            // Impressions are neither forwarded nor reported.
            override fun onAdImpression() {
            }

            /** Called when a click is recorded for an ad. */
            override fun onAdClicked() {
                mAdShowListener?.onAdClicked()
                DTAdReport.reportClick(
                    adId,
                    AdType.APP_OPEN,
                    AdPlatform.ADMOB,
                    placementId ?: "", seq
                )
                // Each click produces two reports: a click and a conversion, with the same seq.
                DTAdReport.reportConversionByClick(
                    adId,
                    AdType.APP_OPEN,
                    AdPlatform.ADMOB,
                    placementId ?: "", seq
                )
            }
        }

        // Reports the ad revenue together with the current connection address
        appOpenAd?.setOnPaidEventListener {
            val eParams = mutableMapOf<String, String>()
            // Only the current connection address is added as an extra parameter.
            eParams["ip_address"] = IpUtil.getConnectedIdAddress()
            // valueMicros is the revenue in millionths of the currency unit. For example, 2500
            // means 0.0025 of currencyCode. It is sent as a string, unconverted.
            DTAdReport.reportPaid(
                adId,
                AdType.APP_OPEN,
                AdPlatform.ADMOB, placementId?:"", seq
                , it.valueMicros.toString(), it.currencyCode, it.precisionType.toString(),
                eParams
            )
        }
    }


    /**
     * The listener and placement are stored before showing, because the full-screen callbacks read
     * these fields when they fire. If no ad is loaded, nothing happens and the listener receives
     * no call.
     */
    fun show(activity: Activity, mAdShowListener: AdShowListener?, placementId: String) {
        this.mAdShowListener = mAdShowListener
        this.placementId = placementId
        try {
            appOpenAd?.show(activity)
        } catch (e: Exception) {
            // The code -1 marks an exception thrown locally, so it can be told apart from error
            // codes that come from the ad library.
            mAdShowListener?.onAdFailToShow(-1, "exception when show app open ad. ${e.message}}")
        }
    }

    fun isLoaded(): Boolean {
        return appOpenAd != null
    }

    /**
     * Starts a new showing sequence. Calling this before show gives the show events a fresh seq
     * and the same placementId as this to-show report.
     */
    fun logToShow(placementId: String) {
        this.placementId = placementId
        seq = DTAdReport.generateUUID()
        DTAdReport.reportToShow(adId, AdType.APP_OPEN, AdPlatform.ADMOB, placementId, seq)
    }

}
