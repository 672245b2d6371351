// Stand-in for the ad service SDK's app-open ad (not served here).
package com.google.android.gms.ads.appopen

import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenAd
import com.google.android.gms.ads.answerLoad

/**
 * Loads an ad for any non-empty unit id; the SDK's network load can fail.
 */
class AppOpenAd private constructor() : FullScreenAd() {
    abstract class AppOpenAdLoadCallback : AdLoadCallback<AppOpenAd>()

    companion object {
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: AppOpenAdLoadCallback) =
            answerLoad(adUnitId, callback) { AppOpenAd() }
    }
}
