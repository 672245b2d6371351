/*
 * The result of a native ad load: onAdLoaded, or onAdLoadFail with the SDK's error code and
 * message.
 */
package com.galvozo.ai.proxy.combo.format

interface NativeAdLoadListener {
    fun onAdLoaded()
    fun onAdLoadFail(errorCode: Int, message: String)
}
