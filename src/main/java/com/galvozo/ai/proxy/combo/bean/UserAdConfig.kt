package com.galvozo.ai.proxy.combo.bean

class UserAdConfig {
    /** With a switch that is not true, no ad is loaded or shown. */
    class AdUnitSet(val switch: Boolean?, val native: List<AdUnit>?)

    /** adPlatform is the text form of a Constant.AdPlatform id. */
    class AdUnit(val adPlatform: String, val id: String)
}
