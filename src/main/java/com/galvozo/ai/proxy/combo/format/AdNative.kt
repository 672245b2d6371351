package com.galvozo.ai.proxy.combo.format

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.galvozo.ai.proxy.databinding.UnifiedNativeAdExitAppBinding
import com.galvozo.ai.proxy.databinding.UnifiedNativeAdSmallBinding
import com.roiquery.ad.DTAdReport

/**
 * AdMob native ad. The loaded ad fills every view asked for until it is clicked or destroyed;
 * `seq` is renewed with each loaded ad.
 */
class AdNative(private val context: Context, val adId: String) {
    var seq = DTAdReport.generateUUID()
        private set
    private var nativeAd: NativeAd? = null
    private val shownAds = mutableSetOf<NativeAd>()

    fun loadAd(listener: NativeAdLoadListener) {
        if (isLoaded()) {
            listener.onAdLoaded()
            return
        }
        val request = AdRequest.Builder().build()
        NativeAd.load(context, adId, request, object : AdLoadCallback<NativeAd>() {
            override fun onAdLoaded(ad: NativeAd) {
                nativeAd = ad
                seq = DTAdReport.generateUUID()
                listener.onAdLoaded()
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                listener.onAdLoadFail(adError.code, adError.message)
            }
        })
    }

    fun isLoaded(): Boolean {
        return nativeAd != null
    }

    /** Returns null when no ad is loaded; the view is not added to [parent]. */
    fun getNativeAdSmallView(
        parent: ViewGroup,
        placementId: String,
        listener: NativeAdShowListener
    ): View? {
        val ad = nativeAd ?: return null
        val inflater = LayoutInflater.from(parent.context)
        val binding = UnifiedNativeAdSmallBinding.inflate(inflater, parent, false)
        return showIn(binding.root, binding.title, binding.content, binding.button, binding.icon, ad, listener)
    }

    /** Returns null when no ad is loaded; the view is not added to [parent]. */
    fun getNativeAdExitAppView(
        parent: ViewGroup,
        placementId: String,
        listener: NativeAdShowListener
    ): View? {
        val ad = nativeAd ?: return null
        val inflater = LayoutInflater.from(parent.context)
        val binding = UnifiedNativeAdExitAppBinding.inflate(inflater, parent, false)
        binding.media.mediaContent = ad.mediaContent
        return showIn(binding.root, binding.title, binding.content, binding.button, binding.icon, ad, listener)
    }

    /** Fills the views both layouts share from the ad and sets the ad in its view. */
    private fun showIn(
        adView: NativeAdView,
        title: TextView,
        content: TextView,
        callToAction: Button,
        icon: ImageView,
        ad: NativeAd,
        listener: NativeAdShowListener
    ): View {
        title.text = ad.headline
        content.text = ad.body
        callToAction.text = ad.callToAction
        icon.setImageDrawable(ad.icon)
        ad.eventListener = object : NativeAd.EventListener {
            override fun onAdImpression() = listener.onAdImpression()
            override fun onAdClicked() = listener.onAdClicked()
        }
        adView.callToActionView = callToAction
        shownAds.add(ad)
        adView.setNativeAd(ad)
        return adView
    }

    /** Destroys the ads that have been shown; a destroyed ad is no longer the loaded one. */
    fun destroyShownAds() {
        shownAds.forEach { it.destroy() }
        if (nativeAd in shownAds) nativeAd = null
        shownAds.clear()
    }

    /** A clicked ad is not shown again, so the next load fetches a new one. */
    fun markNativeAdClicked() {
        nativeAd = null
    }
}
