/*
 * Drives the home screen with no backend running and checks which tip each core service error
 * shows and which errors are reported. The first tap only raises the privacy dialog, whose Agree
 * is clicked. Only the second tap starts a real connect, which fails. Each remaining code is then
 * sent by stopping the core service directly.
 */
package com.galvozo.ai.proxy.ui.home

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.galvozo.ai.proxy.MainActivity
import com.galvozo.ai.proxy.R
import com.galvozo.ai.proxy.TestSupport
import com.galvozo.ai.proxy.TestSupport.idle
import com.galvozo.ai.proxy.databinding.DisconnectFragmentLayoutBinding
import com.galvozo.tahiti.TahitiCoreServiceUtils
import com.galvozo.tahiti.constants.CoreServiceErrorConstants
import com.roiquery.analytics.DTAnalytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** Connect errors on the home screen, with no backend and so no servers. */
@RunWith(RobolectricTestRunner::class)
class ConnectErrorsTest {
    @After
    fun tearDown() = TestSupport.reset()

    @Test
    fun errorsShowTheTipThatCheckErrorPicksAndAreReported() {
        // Tracked events are kept across tests, so earlier ones are cleared before counting.
        DTAnalytics.clear()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val home = DisconnectFragmentLayoutBinding.bind(
            activity.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.requireView()
        )
        // Without the backend the app still starts and shows the default region.
        assertEquals("Fastest Server", home.regionText.text.toString())
        // The first tap is stopped by the privacy check; the positive button stores the agreement
        // so the next tap connects.
        home.connectBtn.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()

        // No servers at all: the core service gives up busy, shown as the timeout tip.
        home.connectBtn.performClick()
        // Advances the looper clock 4 s, enough for the attempt with no servers to give up.
        idle(4000)
        assertEquals(View.VISIBLE, home.disconnectAnimLayout.visibility)
        assertEquals(View.VISIBLE, home.connectErrorTips.visibility)
        assertEquals(activity.getString(R.string.vs_core_service_state_disconnected_timeout), home.connectErrorTips.text)

        val app = RuntimeEnvironment.getApplication()
        // Each code stops the core service in turn. A null tip means the tip view must be GONE.
        // 555 is not a named code and gets the general text with its number.
        val tips = mapOf(
            CoreServiceErrorConstants.CORE_SERVICE_ERROR_CODE_CONNECT_USED_UP to "Your free time is used up",
            555 to "Connection failed (error 555)",
            CoreServiceErrorConstants.CORE_SERVICE_ERROR_CODE_CONNECT_VPN_SERVICE_NOT_PREPARED to null,
            CoreServiceErrorConstants.CORE_SERVICE_ERROR_IDLE to null
        )
        tips.forEach { (code, tip) ->
            TahitiCoreServiceUtils.stopCoreService(app, code)
            idle()
            assertEquals(if (tip == null) View.GONE else View.VISIBLE, home.connectErrorTips.visibility)
            if (tip != null) assertEquals(tip, home.connectErrorTips.text.toString())
        }
        // Reports follow the order of the stops, and 555 is the last one reported, so the
        // not-prepared and idle stops after it add no connection_fail.
        val failures = DTAnalytics.getTrackedEvents().filter { it.name == "connection_fail" }
        assertEquals(listOf("102", "103", "555"), failures.map { it.properties["code"] })
    }
}
