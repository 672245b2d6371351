/*
 * Base for AdMob full-screen ads, managing one ad at a time through load, show and reporting.
 * loadAd drops calls while a load is in flight, answers at once when an ad is held, and otherwise
 * asks the subclass to load. On success it attaches the content and paid callbacks through
 * setCallbacks. logToShow starts a new seq and records the placement; show then stores the
 * listener and hands the ad to the subclass. Each later callback reports to DTAdReport under that
 * placement and seq. The held ad is dropped once it is dismissed or fails to show, so the next
 * loadAd fetches a fresh one.
 */
package com.galvozo.ai.proxy.combo.format

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.galvozo.ai.proxy.combo.network.IpUtil
import com.galvozo.ai.proxy.combo.proxy.AdLoadListener
import com.galvozo.ai.proxy.combo.proxy.AdShowListener
import com.roiquery.ad.AdPlatform
import com.roiquery.ad.AdType
import com.roiquery.ad.DTAdReport

/**
 * An AdMob full-screen ad (interstitial or rewarded), with the same load, show and report rules as AdAppOpen.
 * Subclasses load, hook up and show the SDK's own ad type.
 */
abstract class AdFullScreenAdmob<T : Any>(
    protected val adId: String,
    private val adType: AdType,
    private val adKind: String
) {
    /**
     * The loaded ad; non-null exactly when isLoaded is true. It is cleared when the ad closes,
     * fails to show or fails to load.
     */
    private var ad: T? = null
    /**
     * Blocks overlapping requests: a loadAd call made during a load is dropped, and its listener
     * is never called.
     */
    private var isLoadingAd: Boolean = false
    /**
     * Set by show; the content callbacks read it, so they notify the listener of the latest show.
     */
    private var mAdShowListener: AdShowListener? = null
    /**
     * Set by both logToShow and show, and read by every report, so all reports carry the latest
     * placement.
     */
    private var placementId: String? = null
    /**
     * Groups the report events of one show attempt; each logToShow call replaces it.
     */
    private var seq = DTAdReport.generateUUID()
    /**
     * The listener of the load in flight; it is read when that load ends.
     */
    private var callBack: AdLoadListener? = null

    protected abstract fun load(request: AdRequest, callback: AdLoadCallback<T>)

    protected abstract fun setCallbacks(ad: T, contentCallback: FullScreenContentCallback, paidListener: OnPaidEventListener)

    protected abstract fun showAd(ad: T, activity: Activity)

    fun loadAd(callBack: AdLoadListener?) {
        if (isLoadingAd) {
            return
        }
        // An ad that is already held is reported as loaded right away, without a new request and
        // without replacing this.callBack.
        if (isLoaded()) {
            callBack?.onAdLoaded()
            return
        }
        this.callBack = callBack
        isLoadingAd = true
        val request = AdRequest.Builder().build()
        load(request, object : AdLoadCallback<T>() {
            override fun onAdLoaded(ad: T) {
                this@AdFullScreenAdmob.ad = ad
                // The callbacks are attached as soon as the ad arrives, before it can be shown, so
                // no show events are missed.
                setAdShowCallback(ad)
                isLoadingAd = false
                this@AdFullScreenAdmob.callBack?.onAdLoaded()
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                isLoadingAd = false
                // A failed load leaves no ad, so isLoaded is false and a later loadAd tries again.
                this@AdFullScreenAdmob.ad = null
                this@AdFullScreenAdmob.callBack?.onFailure(adError.code, adError.message)
            }
        })
    }

    private fun setAdShowCallback(ad: T) {
        setCallbacks(ad, object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // Dropping the ad on dismiss means each loaded full-screen ad is shown at most
                // once.
                this@AdFullScreenAdmob.ad = null
                mAdShowListener?.onAdClosed()
                DTAdReport.reportClose(
                    adId, adType, AdPlatform.ADMOB, placementId ?: "", seq
                )
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                this@AdFullScreenAdmob.ad = null
                mAdShowListener?.onAdFailToShow(adError.code, adError.message)
                DTAdReport.reportShowFailed(
                    adId, adType, AdPlatform.ADMOB, placementId ?: "", seq,
                    adError.code, adError.message
                )
            }

            override fun onAdShowedFullScreenContent() {
                mAdShowListener?.onAdShown()
                DTAdReport.reportShow(
                    adId, adType, AdPlatform.ADMOB, placementId ?: "", seq
                )
            }

            override fun onAdClicked() {
                mAdShowListener?.onAdClicked()
                DTAdReport.reportClick(
                    adId, adType, AdPlatform.ADMOB, placementId ?: "", seq
                )
                // Every click is reported twice, as a click and as a conversion by click, with the
                // same ids and seq.
                DTAdReport.reportConversionByClick(
                    adId, adType, AdPlatform.ADMOB, placementId ?: "", seq
                )
            }
        }) {
            val eParams = mutableMapOf<String, String>()
            // The paid report carries the host of the connected server, or an empty string when
            // none is connected.
            eParams["ip_address"] = IpUtil.getConnectedIdAddress()
            DTAdReport.reportPaid(
                adId, adType, AdPlatform.ADMOB, placementId ?: "", seq,
                it.valueMicros.toString(), it.currencyCode, it.precisionType.toString(), eParams
            )
        }
    }

    fun show(activity: Activity, mAdShowListener: AdShowListener?, placementId: String) {
        this.mAdShowListener = mAdShowListener
        this.placementId = placementId
        try {
            // With no ad loaded this does nothing and the listener gets no call, so callers need
            // isLoaded first.
            ad?.let { showAd(it, activity) }
        } catch (e: Exception) {
            // A thrown exception becomes a fail-to-show with code -1 and the ad kind in the
            // message; the held ad is kept in this case.
            mAdShowListener?.onAdFailToShow(-1, "exception when show $adKind ad. ${e.message}")
        }
    }

    fun isLoaded(): Boolean {
        return ad != null
    }

    /**
     * Starts a new `seq` for this show attempt. Call this before `show`.
     */
    fun logToShow(placementId: String) {
        this.placementId = placementId
        // A new seq for each attempt keeps the events of separate shows of the same placement
        // apart in the reports.
        seq = DTAdReport.generateUUID()
        DTAdReport.reportToShow(adId, adType, AdPlatform.ADMOB, placementId, seq)
    }
}
