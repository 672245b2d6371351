package com.galvozo.ai.proxy.combo

/**
 * The ad formats the presenter handles, and the ad platforms with their numeric ids.
 */
object Constant {
    enum class AdFormat { INTERSTITIAL, REWARDED, APP_OPEN, NATIVE }

    enum class AdPlatform(val id: Int) { ADMOB(1) }
}
