/*
 * Holds the app's single AdPresenter and forwards ad calls to it. init builds the presenter with
 * one AdMob native unit, starts loading the native ad for the disconnect placement and turns
 * nativeAdLoadLiveData true when it loads. The other methods pass straight through.
 * MainApplication.onCreate calls init, so the presenter exists from application start.
 */
package com.galvozo.ai.proxy.combo

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.galvozo.ai.proxy.base.utils.LogUtils
import com.galvozo.ai.proxy.combo.Constant.AdFormat
import com.galvozo.ai.proxy.combo.bean.UserAdConfig
import com.galvozo.ai.proxy.combo.presenter.AdPresenter
import com.galvozo.ai.proxy.combo.proxy.AdLoadListener
import com.galvozo.ai.proxy.combo.proxy.AdShowListener

/**
 * The app's AdPresenter. Before init every call does nothing and gives null or false.
 */
class AdPresenterWrapper private constructor() {
    private var adPresenter: AdPresenter? = null
    /**
     * Only ever set to true here; a failed native load leaves it without a value, so observers get
     * nothing.
     */
    private val nativeAdLoaded = MutableLiveData<Boolean>()

    /** Turns true once the native ad has loaded. */
    val nativeAdLoadLiveData: LiveData<Boolean> = nativeAdLoaded

    /** Builds the presenter over the app's ad units and starts loading the native ad. */
    fun init(context: Context) {
        val nativeUnit = UserAdConfig.AdUnit(
            Constant.AdPlatform.ADMOB.id.toString(), "ca-app-pub-0000000000000000/0000000016"
        )
        // A switch of true lets this unit set load and show ads.
        adPresenter = AdPresenter(UserAdConfig.AdUnitSet(true, listOf(nativeUnit)), context).apply {
            // Loads the native ad for the n_disconnect placement at init; success reaches the
            // LiveData, while a failure is only logged.
            loadNativeAd("n_disconnect", object : AdLoadListener {
                override fun onAdLoaded() {
                    nativeAdLoaded.value = true
                }

                override fun onFailure(errorCode: Int, errorMessage: String) {
                    LogUtils.e(TAG, "native ad failed to load: $errorCode $errorMessage")
                }
            })
        }
    }

    fun getNativeAdSmallView(placementId: String, parent: ViewGroup, listener: AdShowListener?): View? {
        return adPresenter?.getNativeAdSmallView(placementId, parent, listener)
    }

    fun loadAdExceptNative(adFormat: AdFormat, adPlacement: String, listener: AdLoadListener?) {
        adPresenter?.loadAdExceptNative(adFormat, adPlacement, listener)
    }

    fun isLoadedExceptNative(adFormat: AdFormat, adPlacement: String): Boolean {
        // A null presenter makes the comparison false, so before init this reports that nothing is
        // loaded.
        return adPresenter?.isLoadedExceptNative(adFormat, adPlacement) == true
    }

    fun logToShow(type: AdFormat, adPlacement: String) {
        adPresenter?.logToShow(type, adPlacement)
    }

    fun showAdExceptNative(
        activity: Activity,
        adFormat: AdFormat,
        adPlacement: String,
        listener: AdShowListener?
    ) {
        adPresenter?.showAdExceptNative(activity, adFormat, adPlacement, listener)
    }

    companion object {
        private const val TAG = "AdPresenterWrapper"

        @Volatile
        private var instance: AdPresenterWrapper? = null

        @JvmStatic
        fun getInstance(): AdPresenterWrapper {
            // Double-checked locking: the volatile field lets the fast path read it without the
            // lock, and the second check inside the lock stops two threads from both creating an
            // instance.
            return instance ?: synchronized(this) {
                instance ?: AdPresenterWrapper().also { instance = it }
            }
        }
    }
}
