/*
 * Events of a native ad on screen, forwarded from the ad's own event listener.
 */
package com.galvozo.ai.proxy.combo.format

interface NativeAdShowListener {
    fun onAdImpression()
    fun onAdClicked()
}
