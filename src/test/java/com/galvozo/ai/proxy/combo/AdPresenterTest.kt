/*
 * Exercises AdPresenter under Robolectric with a single configured ad unit. Listener callbacks are
 * recorded as strings in events, and the ad reports collected in DTAdReport.reports are checked.
 * presenter(switch) builds the presenter with the unit set switched on or off. Each test clears
 * the reports first and calls idle so callbacks posted to the main looper run. The tests cover
 * loading and showing full-screen formats, retrying a failed load, the codes that skip a reload,
 * the switched-off case, and filling the exit-app native view.
 */
package com.galvozo.ai.proxy.combo

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import com.galvozo.ai.proxy.combo.Constant.AdFormat
import com.galvozo.ai.proxy.combo.bean.UserAdConfig
import com.galvozo.ai.proxy.combo.presenter.AdPresenter
import com.galvozo.ai.proxy.combo.proxy.AdLoadListener
import com.galvozo.ai.proxy.combo.proxy.AdShowListener
import com.galvozo.ai.proxy.databinding.UnifiedNativeAdExitAppBinding
import com.roiquery.ad.AdType
import com.roiquery.ad.DTAdReport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdPresenterTest {
    /**
     * JUnit makes a new instance for each test, so events starts empty every time, and both
     * listeners append to it so callback order can be compared.
     */
    private val context = RuntimeEnvironment.getApplication()
    private val events = mutableListOf<String>()
    private val loadListener = object : AdLoadListener {
        override fun onAdLoaded() { events += "loaded" }
        // Failures keep their code and message, so a test can match the exact text.
        override fun onFailure(errorCode: Int, errorMessage: String) {
            events += "fail $errorCode $errorMessage"
        }
    }
    private val showListener = object : AdShowListener {
        override fun onAdShown() { events += "shown" }
        override fun onAdClosed() { events += "closed" }
        override fun onAdFailToShow(code: Int, message: String) { events += "fail to show" }
        override fun onAdClicked() { events += "clicked" }
    }

    /**
     * Only one unit is configured, named native-unit, with ADMOB's platform id as a string; switch
     * is the set's on/off flag.
     */
    private fun presenter(switch: Boolean): AdPresenter {
        val native = UserAdConfig.AdUnit(Constant.AdPlatform.ADMOB.id.toString(), "native-unit")
        return AdPresenter(UserAdConfig.AdUnitSet(switch, listOf(native)), context)
    }

    /**
     * Runs everything queued on the main looper for the current time, without advancing the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The report list is reached through the class, not this instance, so reports from an earlier
     * test would otherwise be counted.
     */
    @Before
    fun clearReports() = DTAdReport.reports.clear()

    @Test
    fun interstitialLoadsAndShowsWithOneSeq() {
        val p = presenter(true)
        p.loadAdExceptNative(AdFormat.INTERSTITIAL, "i_connected", loadListener)
        idle()
        assertTrue(p.isLoadedExceptNative(AdFormat.INTERSTITIAL, "i_connected"))
        // logToShow runs before show, so to_show opens the sequence, and all four reports must
        // then carry one seq.
        p.logToShow(AdFormat.INTERSTITIAL, "i_connected")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        p.showAdExceptNative(activity, AdFormat.INTERSTITIAL, "i_connected", showListener)
        idle()
        assertEquals(listOf("loaded", "shown", "closed"), events)
        val reports = DTAdReport.reports
        assertEquals(listOf("to_show", "show", "paid", "close"), reports.map { it.event })
        assertEquals(1, reports.map { it.seq }.toSet().size)
        assertTrue(reports.all { it.type == AdType.INTERSTITIAL && it.placement == "i_connected" })
        // A shown interstitial is used up: after it closes, the placement no longer counts as
        // loaded.
        assertFalse(p.isLoadedExceptNative(AdFormat.INTERSTITIAL, "i_connected"))
    }

    @Test
    fun rewardedAndAppOpenLoadsReachTheListener() {
        val p = presenter(true)
        // The formats are loaded and checked one after another, and each load reports loaded once
        // to the shared listener.
        for (format in listOf(AdFormat.REWARDED, AdFormat.APP_OPEN)) {
            p.loadAdExceptNative(format, "i_connected", loadListener)
            idle()
            assertTrue(p.isLoadedExceptNative(format, "i_connected"))
        }
        assertEquals(listOf("loaded", "loaded"), events)
    }

    @Test
    fun unlistedPlacementIsRetriedOnceThenReachesTheListener() {
        // The first failed load of i_unlisted is not passed on at once. Nothing reaches the
        // listener right after idle, so the failure waits for a later retry.
        presenter(true).loadAdExceptNative(AdFormat.INTERSTITIAL, "i_unlisted", loadListener)
        idle()
        assertTrue(events.isEmpty())
        // A real sleep, because the retry waits on the clock; the loop then idles up to 100 rounds
        // of 20 ms until the failure arrives.
        Thread.sleep(2200)
        for (i in 0 until 100) {
            idle()
            if (events.isNotEmpty()) break
            Thread.sleep(20)
        }
        assertEquals(listOf("fail 1 invalid request"), events)
        // Another 2.2 s with an idle brings no second failure, so the load is retried once and
        // only that result reaches the listener.
        Thread.sleep(2200)
        idle()
        assertEquals(1, events.size)
    }

    @Test
    fun appStartDisconnectIsNotRetriedOnCodes3And9() {
        val p = presenter(true)
        // checkToReload says whether a failed load is retried. For i_app_start_disconnect, codes 3
        // and 9 are not retried, while code 3 on another placement and code 5 on the same one are.
        assertFalse(p.checkToReload(3, "i_app_start_disconnect"))
        assertFalse(p.checkToReload(9, "i_app_start_disconnect"))
        assertTrue(p.checkToReload(3, "i_connected"))
        assertTrue(p.checkToReload(5, "i_app_start_disconnect"))
    }

    @Test
    fun switchedOffDoesNothing() {
        val p = presenter(false)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The loop covers every AdFormat value, so each format is checked against the switched-off
        // set.
        for (format in AdFormat.values()) {
            p.loadAdExceptNative(format, "i_connected", loadListener)
            p.logToShow(format, "i_connected")
            p.showAdExceptNative(activity, format, "i_connected", showListener)
            assertFalse(p.isLoadedExceptNative(format, "i_connected"))
        }
        // Native ads go through their own methods, which the loop above does not call.
        p.loadNativeAd("n_disconnect", loadListener)
        p.markNativeAdClicked("n_disconnect")
        p.destroyShownNativeAd()
        idle()
        assertTrue(events.isEmpty())
        assertTrue(DTAdReport.reports.isEmpty())
        assertFalse(p.isNativeAdLoaded("n_disconnect"))
        assertNull(p.getInterstitialAdOrCreate("i_connected"))
        assertNull(p.getRewardedAdOrCreate("i_connected"))
        assertNull(p.getAppOpenAdOrCreate("i_connected"))
        assertNull(p.getNativeAdSmallView("n_disconnect", FrameLayout(context), showListener))
        assertNull(p.getNativeAdExitAppView("n_exit", FrameLayout(context), showListener))
    }

    @Test
    fun exitAppNativeViewIsFilledFromTheAd() {
        val p = presenter(true)
        // n_exit loads the native ad for the exit-app layout; the binding is then bound to the
        // returned view to reach its children by id.
        p.loadNativeAd("n_exit", loadListener)
        idle()
        assertTrue(p.isNativeAdLoaded("n_exit"))
        val view = p.getNativeAdExitAppView("n_exit", FrameLayout(context), showListener)!!
        val binding = UnifiedNativeAdExitAppBinding.bind(view)
        // Title, body and button text come from the loaded ad, and the icon and media must be set
        // as well.
        assertEquals("Sample ad", binding.title.text.toString())
        assertEquals("An ad served by the stand-in ad service", binding.content.text.toString())
        assertEquals("Open", binding.button.text.toString())
        assertNotNull(binding.icon.drawable)
        assertNotNull(binding.media.mediaContent)
        // Building the view already gave shown and the to_show and show reports; the
        // call-to-action click adds clicked plus both click and conversion_by_click reports.
        binding.button.performClick()
        assertEquals(listOf("loaded", "shown", "clicked"), events)
        val reported = DTAdReport.reports.map { it.event }
        assertEquals(listOf("to_show", "show", "click", "conversion_by_click"), reported)
    }
}
