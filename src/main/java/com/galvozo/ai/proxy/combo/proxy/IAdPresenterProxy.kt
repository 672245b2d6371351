/*
 * The operations an ad presenter offers, split into the full-screen formats chosen by AdFormat and
 * the native ad, each keyed by a placement string. For full-screen ads, logToShow goes before
 * showAdExceptNative, the order MainActivity uses.
 */
package com.galvozo.ai.proxy.combo.proxy

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.galvozo.ai.proxy.combo.Constant.AdFormat

interface IAdPresenterProxy {
    fun loadAdExceptNative(adFormat: AdFormat, adPlacement: String, listener: AdLoadListener?)
    fun loadNativeAd(adPlacement: String, listener: AdLoadListener?)
    fun isLoadedExceptNative(adFormat: AdFormat, adPlacement: String): Boolean
    fun isNativeAdLoaded(adPlacement: String): Boolean
    fun showAdExceptNative(
        activity: Activity, adFormat: AdFormat, adPlacement: String, listener: AdShowListener?
    )
    fun getNativeAdExitAppView(placementId: String, parent: ViewGroup, listener: AdShowListener?): View?
    fun getNativeAdSmallView(placementId: String, parent: ViewGroup, listener: AdShowListener?): View?
    fun destroyShownNativeAd()
    fun logToShow(type: AdFormat, adPlacement: String)
    fun markNativeAdClicked(adPlacement: String)
}
