/*
 * Builds and drives the ads for the app's placements: interstitial, rewarded and app-open ads are
 * created lazily per placement, while native ads come from one shared AdNative built from the
 * first configured native unit. Callers go through IAdPresenterProxy, loading a placement,
 * checking isLoaded, logging the intent to show and then showing it, and each call looks up or
 * creates the per-placement object in the matching map. Loading wraps the caller's listener in a
 * proxy that retries one failure after 2 s on the main thread. Native views report to-show,
 * impression and click events to DTAdReport before forwarding them to the caller's listener.
 */
package com.galvozo.ai.proxy.combo.presenter

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.galvozo.ai.proxy.combo.Constant.AdFormat
import com.galvozo.ai.proxy.combo.Constant.AdPlatform
import com.galvozo.ai.proxy.combo.bean.UserAdConfig
import com.galvozo.ai.proxy.combo.format.AdAppOpen
import com.galvozo.ai.proxy.combo.format.AdInterstitialAdmob
import com.galvozo.ai.proxy.combo.format.AdNative
import com.galvozo.ai.proxy.combo.format.AdRewarded
import com.galvozo.ai.proxy.combo.format.NativeAdLoadListener
import com.galvozo.ai.proxy.combo.format.NativeAdShowListener
import com.galvozo.ai.proxy.combo.proxy.AdLoadListener
import com.galvozo.ai.proxy.combo.proxy.AdShowListener
import com.galvozo.ai.proxy.combo.proxy.IAdPresenterProxy
import com.roiquery.ad.DTAdReport
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The constructor runs initAds at once, so the maps and the native ad are ready as soon as the
 * object exists, or stay null when the unit set's switch is not true.
 */
class AdPresenter(adUnitSet: UserAdConfig.AdUnitSet, val context: Context) : IAdPresenterProxy {
    // <placement_id, value>
    private var adRewardedMap: HashMap<String, AdRewarded>? = null
    /**
     * These maps stay null unless the config switch is on, and a null map makes its getOrCreate
     * return null, so every non-native call becomes a no-op or returns false.
     */
    private var adAppOpenMap: HashMap<String, AdAppOpen>? = null
    private var adInterstitialMap: HashMap<String, AdInterstitialAdmob>? = null

    /**
     * Only one native ad object exists for the whole presenter, so every native placement shares
     * it, and its placement arguments are ignored when loading, checking and marking clicks.
     */
    private var adNative: AdNative? = null

    init {
        initAds(adUnitSet, context)
    }

    // getter

    internal fun getAppOpenAdOrCreate(adPlacement: String): AdAppOpen? {
        // A null map means ads are switched off, and returning null here lets callers skip the ad
        // through the safe call.
        if (adAppOpenMap == null) return null
        // A cached instance is returned as is, so repeated loads and shows for a placement reuse
        // the same object and its loaded state.
        return adAppOpenMap?.get(adPlacement)?.let { instance ->
            adAppOpenMap!![adPlacement] = instance
            instance
        } ?: kotlin.run {
            // On the first request for a placement the unit id is looked up and the new object is
            // cached, so a later call with the same placement finds it.
            AdAppOpen(getReleaseAdUnitId(adPlacement)).let { instance ->
                adAppOpenMap!![adPlacement] = instance
                instance
            }
        }
    }

    /**
     * This follows the same rule as the app-open getter, except that the interstitial object also
     * gets the presenter's context.
     */
    internal fun getInterstitialAdOrCreate(adPlacement: String): AdInterstitialAdmob? {
        if (adInterstitialMap == null) return null
        return adInterstitialMap?.get(adPlacement)?.let { instance ->
            adInterstitialMap!![adPlacement] = instance
            instance
        } ?: kotlin.run {
            AdInterstitialAdmob(getReleaseAdUnitId(adPlacement), context).let { instance ->
                adInterstitialMap!![adPlacement] = instance
                instance
            }
        }
    }

    /**
     * This follows the same rule as the app-open getter, but for rewarded ads.
     */
    internal fun getRewardedAdOrCreate(adPlacement: String): AdRewarded? {
        if (adRewardedMap == null) return null
        return adRewardedMap?.get(adPlacement)?.let { instance ->
            adRewardedMap!![adPlacement] = instance
            instance
        } ?: kotlin.run {
            AdRewarded(getReleaseAdUnitId(adPlacement)).let { instance ->
                adRewardedMap!![adPlacement] = instance
                instance
            }
        }
    }

    /**
     * Maps a placement name to its fixed unit id; any name not listed gets an empty string, and an
     * object is still created and cached with it.
     */
    private fun getReleaseAdUnitId(adPlacement: String): String {
        return when (adPlacement) {
            "i_disconnect" -> "ca-app-pub-0000000000000000/0000000001"
            "i_connected" -> "ca-app-pub-0000000000000000/0000000002"
            "i_add_time_main_page_1" -> "ca-app-pub-0000000000000000/0000000003"
            "i_add_time_main_page_2" -> "ca-app-pub-0000000000000000/0000000004"
            "i_back_home_disconnected" -> "ca-app-pub-0000000000000000/0000000005"
            "i_add_time_report_page_1" -> "ca-app-pub-0000000000000000/0000000006"
            "i_add_time_report_page_2" -> "ca-app-pub-0000000000000000/0000000007"
            "i_back_home_connected" -> "ca-app-pub-0000000000000000/0000000008"
            "i_after_rewarded_report" -> "ca-app-pub-0000000000000000/0000000009"
            "i_after_rewarded_home" -> "ca-app-pub-0000000000000000/0000000010"
            "i_app_start_disconnect" -> "ca-app-pub-0000000000000000/0000000011"
            "i_home_restart_connect" -> "ca-app-pub-0000000000000000/0000000012"
            "i_home_restart_disconnect" -> "ca-app-pub-0000000000000000/0000000013"
            "i_connectivity_test" -> "ca-app-pub-0000000000000000/0000000014"
            "i_app_start_connect" -> "ca-app-pub-0000000000000000/0000000015"
            else -> ""
        }
    }

    private fun initAds(set: UserAdConfig.AdUnitSet, context: Context) {
        // Only an explicit true enables ads; a false or null switch leaves every map and the
        // native ad null.
        if (set.switch != true) return

        adInterstitialMap = HashMap()
        adRewardedMap = HashMap()
        adAppOpenMap = HashMap()

        // Only the first native entry is read, and it is used only when its platform string equals
        // the ADMOB id; an empty list, a null list or another platform leaves adNative null.
        set.native?.let { nativeUnits ->
            if (nativeUnits.isNotEmpty()) {
                if (nativeUnits[0].adPlatform == AdPlatform.ADMOB.id.toString()) {
                    val adUnitId = nativeUnits[0].id
                    adNative = AdNative(context, adUnitId)
                }
            }
        }
    }

    /**
     * Reports whether a failed interstitial load may be retried: for codes 3 and 9 on the
     * placement i_app_start_disconnect it returns false, and every other pair returns true. For
     * example, (3, "i_app_start_disconnect") gives false, while (3, "i_connected") or (2,
     * "i_app_start_disconnect") gives true.
     */
    internal fun checkToReload(code: Int, adPlacement: String): Boolean {
        if (code == 3 || code == 9) {
            if (adPlacement == "i_app_start_disconnect") {
                return false
            }
        }
        return true
    }

    override fun loadAdExceptNative(
        adFormat: AdFormat,
        adPlacement: String,
        listener: AdLoadListener?
    ) {

        // Each branch loads the placement's ad through loadListenerProxy. A first failure is
        // retried once after 2 s (interstitials only when checkToReload allows) and a failure of
        // the retry reaches the listener. NATIVE and any other format do nothing here.
        when (adFormat) {
            AdFormat.INTERSTITIAL -> {
                // loadTimes counts attempts for this one call: 0 before the first loadAd returns,
                // 1 after the first attempt, and 2 once the retry has started.
                var loadTimes = 0
                // lateinit lets the proxy pass itself to the retry's loadAd, so the retry's
                // outcome comes back to the same onFailure and its loadTimes check.
                lateinit var loadListenerProxy: AdLoadListener
                loadListenerProxy = object : AdLoadListener {
                    override fun onAdLoaded() {
                        listener?.onAdLoaded()
                    }

                    override fun onFailure(
                        errorCode: Int,
                        errorMessage: String
                    ) {
                        // Trace: the first failure sees 1, so a retry is scheduled; the retry sets
                        // 2, so a second failure goes to the listener with that error code and
                        // message. A code that checkToReload rejects goes straight to the
                        // listener.
                        if (loadTimes == 1 && checkToReload(
                                errorCode,
                                adPlacement
                            )
                        ) {
                            // A new Timer is made for each retry, and its task runs on the timer's
                            // own thread.
                            val timer = Timer()
                            timer.schedule(object : TimerTask() {
                                override fun run() {
                                    // The retry is moved onto the main thread with
                                    // Dispatchers.Main before loadTimes is set and the load starts
                                    // again.
                                    GlobalScope.launch(Dispatchers.Main) {
                                        loadTimes = 2
                                        getInterstitialAdOrCreate(adPlacement)?.loadAd(loadListenerProxy)
                                    }
                                }
                            }, 2000)
                        } else {
                            listener?.onFailure(errorCode, errorMessage)
                        }
                    }
                }
                // loadTimes becomes 1 only after loadAd returns, so a failure reported during this
                // call still sees 0 and goes to the listener without a retry.
                getInterstitialAdOrCreate(adPlacement)?.loadAd(loadListenerProxy)
                loadTimes = 1
            }
            AdFormat.REWARDED -> {
                var loadTimes = 0
                lateinit var loadListenerProxy: AdLoadListener
                loadListenerProxy = object : AdLoadListener {
                    override fun onAdLoaded() {
                        listener?.onAdLoaded()
                    }

                    override fun onFailure(
                        errorCode: Int,
                        errorMessage: String
                    ) {
                        // Unlike the interstitial branch, rewarded ads skip checkToReload, so any
                        // first failure is retried.
                        if (loadTimes == 1) {
                            val timer = Timer()
                            timer.schedule(object : TimerTask() {
                                override fun run() {
                                    GlobalScope.launch(Dispatchers.Main) {
                                        loadTimes = 2
                                        getRewardedAdOrCreate(adPlacement)?.loadAd(loadListenerProxy)
                                    }
                                }
                            }, 2000)
                        } else {
                            listener?.onFailure(errorCode, errorMessage)
                        }
                    }
                }
                // As with interstitials, the attempt counter is set only after loadAd returns.
                getRewardedAdOrCreate(adPlacement)?.loadAd(loadListenerProxy)
                loadTimes = 1
            }
            AdFormat.APP_OPEN -> {
                var loadTimes = 0
                lateinit var loadListenerProxy: AdLoadListener
                loadListenerProxy = object : AdLoadListener {
                    override fun onAdLoaded() {
                        listener?.onAdLoaded()
                    }

                    override fun onFailure(
                        errorCode: Int,
                        errorMessage: String
                    ) {
                        // App-open failures are retried regardless of error code or placement,
                        // since checkToReload is not consulted here.
                        if (loadTimes == 1) {
                            val timer = Timer()
                            timer.schedule(object : TimerTask() {
                                override fun run() {
                                    GlobalScope.launch(Dispatchers.Main) {
                                        loadTimes = 2
                                        getAppOpenAdOrCreate(adPlacement)?.loadAd(loadListenerProxy)
                                    }
                                }
                            }, 2000)
                        } else {
                            listener?.onFailure(errorCode, errorMessage)
                        }
                    }
                }
                getAppOpenAdOrCreate(adPlacement)?.loadAd(loadListenerProxy)
                loadTimes = 1
            }
            else -> {
            }
        }
    }

    /**
     * The placement is ignored, so every placement loads the one shared native ad, and nothing
     * runs and the listener is never called when adNative is null. Native failures are passed
     * straight through, with no retry.
     */
    override fun loadNativeAd(
        adPlacement: String,
        listener: AdLoadListener?
    ) {
        adNative?.apply {
            loadAd(object : NativeAdLoadListener {
                override fun onAdLoaded() {
                    listener?.onAdLoaded()
                }

                // The native callback's message is forwarded as the listener's errorMessage.
                override fun onAdLoadFail(errorCode: Int, message: String) {
                    listener?.onFailure(errorCode, message)
                }
            })
        }
    }

    /**
     * Checking a placement also creates and caches its ad object if none exists yet, even if it
     * was never loaded. NATIVE and any other format return false, and so does a disabled config.
     */
    override fun isLoadedExceptNative(adFormat: AdFormat, adPlacement: String): Boolean {
        when (adFormat) {
            AdFormat.INTERSTITIAL -> {
                getInterstitialAdOrCreate(adPlacement)?.let {
                    return it.isLoaded()
                } ?: kotlin.run {
                    return false
                }
            }
            AdFormat.REWARDED -> {
                getRewardedAdOrCreate(adPlacement)?.let {
                    return it.isLoaded()
                } ?: kotlin.run {
                    return false
                }
            }
            AdFormat.APP_OPEN -> {
                getAppOpenAdOrCreate(adPlacement)?.let {
                    return it.isLoaded()
                } ?: kotlin.run {
                    return false
                }
            }
            else -> {
                return false
            }
        }
    }

    /**
     * The shared native ad's state is reported for every placement, and false is returned when no
     * native ad was configured.
     */
    override fun isNativeAdLoaded(adPlacement: String): Boolean {
        return adNative?.isLoaded() == true
    }

    /**
     * The placement is passed on to show along with the activity and listener; when ads are off or
     * the format is NATIVE, nothing happens and the listener is never called.
     */
    override fun showAdExceptNative(
        activity: Activity,
        adFormat: AdFormat,
        adPlacement: String,
        listener: AdShowListener?
    ) {
        when (adFormat) {
            AdFormat.INTERSTITIAL -> {
                getInterstitialAdOrCreate(adPlacement)?.show(
                    activity,
                    listener,
                    adPlacement
                )
            }
            AdFormat.REWARDED -> {
                getRewardedAdOrCreate(adPlacement)?.show(
                    activity,
                    listener,
                    adPlacement
                )
            }
            AdFormat.APP_OPEN -> {
                getAppOpenAdOrCreate(adPlacement)?.show(
                    activity,
                    listener,
                    adPlacement
                )
            }
            else -> {
            }
        }
    }

    override fun getNativeAdExitAppView(
        placementId: String,
        parent: ViewGroup,
        listener: AdShowListener?
    ): View? {
        // The to-show event is reported before any view is requested, even when adNative is null;
        // in that case adId.toString() gives the text "null" and seq falls back to an empty
        // string.
        DTAdReport.reportToShow(
            adNative?.adId.toString(), com.roiquery.ad.AdType.NATIVE,
            com.roiquery.ad.AdPlatform.ADMOB, placementId,
            adNative?.seq ?: ""
        )
        // The view comes from the shared native ad and is null when no native ad exists; reports
        // and listener calls from its callbacks use the placementId passed here.
        return adNative?.getNativeAdExitAppView(parent, placementId, object : NativeAdShowListener {
            override fun onAdImpression() {
                // The impression is reported to DTAdReport first and then forwarded to the
                // caller's listener.
                DTAdReport.reportShow(
                    adNative?.adId.toString(),
                    com.roiquery.ad.AdType.NATIVE,
                    com.roiquery.ad.AdPlatform.ADMOB,
                    placementId,
                    adNative?.seq ?: ""
                )
                listener?.onAdShown()
            }

            override fun onAdClicked() {
                // A click sends two reports, a click and a conversion by click, before the
                // listener's onAdClicked.
                DTAdReport.reportClick(
                    adNative?.adId.toString(),
                    com.roiquery.ad.AdType.NATIVE,
                    com.roiquery.ad.AdPlatform.ADMOB,
                    placementId,
                    adNative?.seq ?: ""
                )
                DTAdReport.reportConversionByClick(
                    adNative?.adId.toString(),
                    com.roiquery.ad.AdType.NATIVE,
                    com.roiquery.ad.AdPlatform.ADMOB,
                    placementId,
                    adNative?.seq ?: ""
                )
                listener?.onAdClicked()
            }
        })
    }

    override fun getNativeAdSmallView(
        placementId: String,
        parent: ViewGroup,
        listener: AdShowListener?
    ): View? {
        // This works like the exit-app view: the to-show event is reported up front, and then a
        // smaller view is built from the same shared native ad.
        DTAdReport.reportToShow(
            adNative?.adId.toString(), com.roiquery.ad.AdType.NATIVE,
            com.roiquery.ad.AdPlatform.ADMOB, placementId,
            adNative?.seq ?: ""
        )
        return adNative?.getNativeAdSmallView(
            parent,
            placementId,
            object : NativeAdShowListener {
                override fun onAdImpression() {
                    // As with the exit-app view, the impression is reported before onAdShown
                    // reaches the listener.
                    DTAdReport.reportShow(
                        adNative?.adId.toString(),
                        com.roiquery.ad.AdType.NATIVE,
                        com.roiquery.ad.AdPlatform.ADMOB,
                        placementId,
                        adNative?.seq ?: ""
                    )
                    listener?.onAdShown()
                }

                override fun onAdClicked() {
                    // The click and conversion reports are sent in the same order as for the
                    // exit-app view, and then the listener is called.
                    DTAdReport.reportClick(
                        adNative?.adId.toString(),
                        com.roiquery.ad.AdType.NATIVE,
                        com.roiquery.ad.AdPlatform.ADMOB,
                        placementId,
                        adNative?.seq ?: ""
                    )
                    DTAdReport.reportConversionByClick(
                        adNative?.adId.toString(),
                        com.roiquery.ad.AdType.NATIVE,
                        com.roiquery.ad.AdPlatform.ADMOB,
                        placementId,
                        adNative?.seq ?: ""
                    )
                    listener?.onAdClicked()
                }
            })
    }

    override fun destroyShownNativeAd() {
        // Destroying goes through the shared native ad, so it affects native views shown for every
        // placement.
        adNative?.destroyShownAds()
    }

    override fun logToShow(
        type: AdFormat,
        adPlacement: String
    ) {
        // The log call is routed to the placement's object, which is created if missing; NATIVE
        // logs nothing here, since native to-show events are reported when a view is requested.
        when (type) {
            AdFormat.INTERSTITIAL -> {
                getInterstitialAdOrCreate(adPlacement)?.logToShow(
                    adPlacement
                )
            }
            AdFormat.REWARDED -> {
                getRewardedAdOrCreate(adPlacement)?.logToShow(
                    adPlacement
                )
            }
            AdFormat.APP_OPEN -> {
                getAppOpenAdOrCreate(adPlacement)?.logToShow(
                    adPlacement
                )
            }
            AdFormat.NATIVE -> {
            }
        }

    }

    override fun markNativeAdClicked(adPlacement: String) {
        // The placement argument is not passed on, so the mark applies to the single shared native
        // ad.
        adNative?.markNativeAdClicked(
        )
    }
}
