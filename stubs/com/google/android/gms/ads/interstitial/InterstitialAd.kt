// Stand-in for the ad service SDK's interstitial ad (not served here).
package com.google.android.gms.ads.interstitial

import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenAd
import com.google.android.gms.ads.answerLoad

/**
 * Loads for any non-empty id; the SDK's can fail.
 */
class InterstitialAd private constructor() : FullScreenAd() {
    companion object {
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: AdLoadCallback<InterstitialAd>) =
            answerLoad(adUnitId, callback) { InterstitialAd() }
    }
}
