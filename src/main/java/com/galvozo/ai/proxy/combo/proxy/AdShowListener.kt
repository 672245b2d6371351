/*
 * Events of a full-screen ad show; onAdFailToShow gets code -1 when the show call threw.
 */
package com.galvozo.ai.proxy.combo.proxy

interface AdShowListener {
    fun onAdShown()
    fun onAdClosed()
    fun onAdFailToShow(code: Int, message: String)
    fun onAdClicked()
}
