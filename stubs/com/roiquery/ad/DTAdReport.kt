// Stand-in for the ad-event reporting service: each report is recorded in DTAdReport.reports.
package com.roiquery.ad

import java.util.UUID

enum class AdType { INTERSTITIAL, REWARDED, APP_OPEN, NATIVE }

enum class AdPlatform { ADMOB }

object DTAdReport {
    class Report(
        val event: String, val adId: String, val type: AdType, val platform: AdPlatform,
        val placement: String, val seq: String, val values: List<Any> = emptyList()
    )

    val reports: MutableList<Report> = mutableListOf()

    fun generateUUID(): String = UUID.randomUUID().toString()

    fun reportToShow(id: String, type: AdType, platform: AdPlatform, placement: String, seq: String) {
        reports += Report("to_show", id, type, platform, placement, seq)
    }

    fun reportShow(id: String, type: AdType, platform: AdPlatform, placement: String, seq: String) {
        reports += Report("show", id, type, platform, placement, seq)
    }

    fun reportClose(id: String, type: AdType, platform: AdPlatform, placement: String, seq: String) {
        reports += Report("close", id, type, platform, placement, seq)
    }

    fun reportClick(id: String, type: AdType, platform: AdPlatform, placement: String, seq: String) {
        reports += Report("click", id, type, platform, placement, seq)
    }

    fun reportConversionByClick(
        id: String, type: AdType, platform: AdPlatform, placement: String, seq: String
    ) {
        reports += Report("conversion_by_click", id, type, platform, placement, seq)
    }

    fun reportShowFailed(
        id: String, type: AdType, platform: AdPlatform, placement: String, seq: String,
        code: Int, message: String
    ) {
        reports += Report("show_failed", id, type, platform, placement, seq, listOf(code, message))
    }

    fun reportPaid(
        id: String, type: AdType, platform: AdPlatform, placement: String, seq: String,
        value: String, currency: String, precision: String, params: Map<String, String>
    ) {
        val values = listOf(value, currency, precision, params)
        reports += Report("paid", id, type, platform, placement, seq, values)
    }
}
