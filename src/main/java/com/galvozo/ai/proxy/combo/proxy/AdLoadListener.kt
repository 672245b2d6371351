/*
 * The result of a full-screen ad load; onFailure carries the SDK's error code and message.
 */
package com.galvozo.ai.proxy.combo.proxy

interface AdLoadListener {
    fun onAdLoaded()
    fun onFailure(errorCode: Int, errorMessage: String)
}
