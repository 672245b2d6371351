// Stand-in for the ad service SDK's rewarded ad (not served here).
package com.google.android.gms.ads.rewarded

import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenAd
import com.google.android.gms.ads.answerLoad

class RewardedAd private constructor() : FullScreenAd() {
    companion object {
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: AdLoadCallback<RewardedAd>) =
            answerLoad(adUnitId, callback) { RewardedAd() }
    }
}
