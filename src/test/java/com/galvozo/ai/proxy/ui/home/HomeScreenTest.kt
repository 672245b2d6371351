/*
 * End-to-end tests of MainActivity's home screen against a local backend on port 18630, started
 * once for the class. Before each test, HiManager must hold the backend's regions and analytics
 * and ad reports are cleared; after it, TestSupport.reset runs. launch builds and resumes the
 * activity, and home binds the fragment in fragment_container as the disconnected layout.
 * agreePrivacyPolicy gets past the first-connect dialog, which every connect test needs before a
 * tap can start the core service. The tests cover connect progress, stopping, auto-connect,
 * picking a region, the drawer and the native ad.
 */
package com.galvozo.ai.proxy.ui.home

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.galvozo.ai.proxy.MainActivity
import com.galvozo.ai.proxy.MainApplication
import com.galvozo.ai.proxy.R
import com.galvozo.ai.proxy.TestSupport
import com.galvozo.ai.proxy.TestSupport.idle
import com.galvozo.ai.proxy.databinding.DisconnectFragmentLayoutBinding
import com.galvozo.ai.proxy.hi.HiManager
import com.galvozo.ai.proxy.ui.regionselector2.ServerListActivity
import com.galvozo.backend.HiBackendServer
import com.galvozo.tahiti.TahitiCoreServiceStateInfoManager
import com.galvozo.tahiti.constants.CoreServiceErrorConstants
import com.galvozo.tahiti.constants.CoreServiceStateConstants
import com.roiquery.ad.DTAdReport
import com.roiquery.analytics.DTAnalytics
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The home screen as MainActivity shows it, with the backend stand-in running. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    /**
     * The backend lives for the whole class, so the start-up request of the application
     * Robolectric creates for each test finds it running.
     */
    companion object {
        private val backend = HiBackendServer()

        @JvmStatic
        @BeforeClass
        fun startBackend() = backend.start(18630)

        @JvmStatic
        @AfterClass
        fun stopBackend() = backend.stop()
    }

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * A getter rather than a stored value: reset drops the singleton, so each read asks
     * getInstance for the current one.
     */
    private val coreState get() = TahitiCoreServiceStateInfoManager.getInstance(app)

    @Before
    fun setUp() {
        DTAnalytics.clear()
        DTAdReport.reports.clear()
        // The app asks the backend for the regions at start.
        assertTrue(TestSupport.waitFor { HiManager.getInstance(app).vpnServerRegionList.isNotEmpty() })
    }

    @After
    fun tearDown() = TestSupport.reset()

    /**
     * setup takes the activity through create, start and resume, and idle then runs what those
     * steps posted.
     */
    private fun launch(intent: Intent? = null): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { idle() }

    /**
     * Binds the current fragment's view as the disconnected layout; !! fails if the container
     * holds no fragment.
     */
    private fun home(controller: ActivityController<MainActivity>) = DisconnectFragmentLayoutBinding.bind(
        controller.get().supportFragmentManager.findFragmentById(R.id.fragment_container)!!.requireView()
    )

    /** The first connect asks for the privacy policy; Agree keeps the answer. */
    private fun agreePrivacyPolicy(home: DisconnectFragmentLayoutBinding) {
        home.connectBtn.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // Agree stores the answer, so later privacy checks return false and taps go on to connect.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    /**
     * Events the analytics library tracked since setUp cleared them, filtered by name.
     */
    private fun events(name: String) = DTAnalytics.getTrackedEvents().filter { it.name == name }

    @Test
    fun startShowsDefaultRegionAndReportsNetworkConnected() {
        val home = home(launch())
        // Robolectric's application is the app's own MainApplication, the same object that
        // getInstance returns.
        assertTrue(MainApplication.getInstance() === app)
        assertEquals("Fastest Server", home.regionText.text.toString())
        assertEquals("Tap to connect", home.connectStateText.text.toString())
        // The region image is set later than the text, so it is waited for rather than read at
        // once.
        assertTrue(TestSupport.waitFor { home.regionImage.drawable != null })
        // At start the app told the backend about the network as type 1 with event
        // network_connected.
        assertTrue(backend.updates.any { it.type == 1 && it.event == "network_connected" })
    }

    @Test
    fun connectAsksPrivacyThenConnectsWithProgressAndRefusesSecondTap() {
        val home = home(launch())
        agreePrivacyPolicy(home)
        assertTrue(CoreServiceStateConstants.isDisconnected(coreState.coreServiceState.state))
        // Agreeing alone does not connect: the service stays disconnected and no connection_start
        // is tracked.
        assertTrue(events("connection_start").isEmpty())

        home.connectBtn.performClick()
        // The connecting layout shows at once, before any idle.
        assertEquals(View.VISIBLE, home.connectingAnimLayout.visibility)
        assertEquals(View.INVISIBLE, home.disconnectAnimLayout.visibility)
        idle(600)
        // After 600 ms the button shows a partial percentage, strictly between 0 and 100.
        val progress = Regex("Testing (\\d+)%").matchEntire(home.connectBtn.text)!!.groupValues[1].toInt()
        assertTrue(progress in 1..99)
        // A second tap while connecting is refused with a toast rather than starting again.
        home.connectBtn.performClick()
        assertEquals("Connecting, please try later", ShadowToast.getTextOfLatestToast())

        // By 4 s the connect has finished and the progress has reached 100%.
        idle(4000)
        assertTrue(coreState.coreServiceConnected)
        // The default region pools every region's servers: the first is the first region's first server.
        assertEquals(20001, coreState.connectedVPNServer.port)
        assertEquals("Testing 100%", home.connectBtn.text.toString())
        // Exactly one connection_start is tracked, and its source is page_main_click.
        assertEquals("page_main_click", events("connection_start").single().properties["source"])
        // The backend hears of proxy_connected later, off the main thread, so it is waited for.
        assertTrue(TestSupport.waitFor { backend.updates.any { it.event == "proxy_connected" } })
    }

    @Test
    fun speedTestReportsClickAndConnects() {
        val home = home(launch())
        agreePrivacyPolicy(home)
        // The speed test button reports click_test with the page and connected false, then starts
        // a connect.
        home.speedTest.performClick()
        val click = events("click_test").single().properties
        assertEquals("disconnected_home", click["page"])
        assertEquals(false, click["connected"])
        assertTrue(CoreServiceStateConstants.isConnecting(coreState.coreServiceState.state))
    }

    @Test
    fun autoConnectArgumentConnectsOnce() {
        agreePrivacyPolicy(home(launch()))
        // A second MainActivity launched with extra_auto_connect starts connecting without a tap.
        val controller = launch(Intent(app, MainActivity::class.java).putExtra("extra_auto_connect", true))
        assertTrue(CoreServiceStateConstants.isConnecting(coreState.coreServiceState.state))
        idle(4000)
        // A rotation makes the fragment's view again with the same arguments.
        controller.recreate()
        idle()
        // The service is still connected after the recreate, so running the fragment again with
        // the same arguments does not disturb it.
        assertTrue(coreState.coreServiceConnected)
    }

    @Test
    fun tapWhileConnectedStopsAndBringsBackTheDisconnectedLayoutWithoutTip() {
        val home = home(launch())
        agreePrivacyPolicy(home)
        home.connectBtn.performClick()
        idle(4000)
        assertTrue(coreState.coreServiceConnected)
        // A tap while connected stops the service with the idle code, which shows no tip.
        home.connectBtn.performClick()
        idle()
        assertEquals(CoreServiceErrorConstants.CORE_SERVICE_ERROR_IDLE, coreState.coreServiceState.errCode)
        assertEquals(View.VISIBLE, home.disconnectAnimLayout.visibility)
        assertEquals(View.GONE, home.connectingAnimLayout.visibility)
        assertEquals(View.GONE, home.connectErrorTips.visibility)
        assertEquals("Tap to connect", home.connectStateText.text.toString())
    }

    @Test
    fun serverListPickConnectsToRegionKeepsItAndShowsInterstitialBackHome() {
        val controller = launch()
        val home = home(controller)
        agreePrivacyPolicy(home)
        home.serverInter.performClick()
        // Robolectric records the started intent instead of starting the activity, so the test
        // builds ServerListActivity from that intent itself.
        val intent = shadowOf(controller.get()).nextStartedActivity
        assertEquals(ServerListActivity::class.java.name, intent.component!!.className)

        val serverList = Robolectric.buildActivity(ServerListActivity::class.java, intent).setup().get()
        val list = serverList.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ListView
        assertEquals(listOf("Fastest Server", "United States", "Germany", "Japan"),
            (0 until list.adapter.count).map { list.adapter.getItem(it) })
        // Position 2 is Germany, so the tap connects to that region and finishes the list.
        list.performItemClick(null, 2, 2)
        assertTrue(serverList.isFinishing)
        idle(4000)
        assertEquals("Germany", home.regionText.text.toString())
        // 20011 rather than the pooled default's 20001 shows the picked region was used.
        assertEquals(20011, coreState.connectedVPNServer.port)

        // Coming back to the activity shows the interstitial for the disconnected back-home
        // placement.
        controller.pause().resume()
        idle(1000)
        val reports = DTAdReport.reports.filter { it.placement == "i_back_home_disconnected" }
        // impression reports are left out, so only these four are checked in order, and all
        // reports of the placement share one seq.
        assertEquals(listOf("to_show", "show", "paid", "close"), reports.map { it.event }.filter { it != "impression" })
        assertEquals(1, reports.map { it.seq }.distinct().size)
        // The paid report carries the address of the server the core service is connected to.
        assertEquals(mapOf("ip_address" to "127.0.0.1"), reports.single { it.event == "paid" }.values[3])

        // The choice survives a restart as a new process does: every singleton gone, the store kept, the app created
        // again, the home screen shown before HiManager has the backend's regions.
        controller.pause().stop().destroy()
        TestSupport.resetSingletons()
        (app as MainApplication).onCreate()
        val restarted = home(launch())
        assertTrue(TestSupport.waitFor { HiManager.getInstance(app).vpnServerRegionList.isNotEmpty() })
        // Germany is shown again after the restart, read back from the kept store.
        assertEquals("Germany", restarted.regionText.text.toString())
    }

    @Test
    fun menuOpensTheDrawerWhoseEntryOpensTheServerList() {
        val controller = launch()
        home(controller).menu.performClick()
        val drawer = controller.get().findViewById<DrawerLayout>(R.id.drawer_layout)!!
        // Nothing draws here, so the test runs the frames of the drawer's slide itself.
        repeat(60) {
            drawer.computeScroll()
            idle(16)
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        // The drawer's server list entry opens ServerListActivity, just as the home screen's
        // server button does.
        controller.get().findViewById<View>(R.id.drawer_server_list)!!.performClick()
        val intent = shadowOf(controller.get()).nextStartedActivity
        assertEquals(ServerListActivity::class.java.name, intent.component!!.className)
    }

    @Test
    fun nativeAdFillsTheContainerWhileDisconnected() {
        val home = home(launch())
        // The native ad arrives later, so the test waits for the container to get its one child, a
        // view that holds a title.
        assertTrue(TestSupport.waitFor { home.nativeAdContainer.childCount == 1 })
        assertNotNull(home.nativeAdContainer.getChildAt(0).findViewById(R.id.title))
        assertFalse(coreState.coreServiceConnected)
    }
}
