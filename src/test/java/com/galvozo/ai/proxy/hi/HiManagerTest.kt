/*
 * Tests HiManager's region fetch against a local backend started for each test on port 18630. The
 * looper is paused, so callbacks posted to the main thread run only when TestSupport drives it.
 * The plain platform Application is used, so the app's own start-up code does not run, and only
 * the tests' update calls reach the server. tearDown stops the server unless a test already did,
 * and drops only the HiManager singleton.
 */
package com.galvozo.ai.proxy.hi

import android.app.Application
import com.galvozo.ai.proxy.TestSupport
import com.galvozo.backend.HiBackendServer
import com.galvozo.tahiti.bean.VPNServerRegion
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = Application::class)
class HiManagerTest {
    /**
     * Started in a field initializer, so each test gets its own server; backendRunning keeps
     * tearDown from stopping a server the test already stopped.
     */
    private val backend = HiBackendServer().apply { start(18630) }
    private var backendRunning = true

    @After
    fun tearDown() {
        if (backendRunning) backend.stop()
        TestSupport.resetSingletons(HiManager::class.java)
    }

    private fun hi() = HiManager.getInstance(RuntimeEnvironment.getApplication())

    /**
     * Flattens regions to uuid,code,name:host:port,... joined by ;, so one string comparison
     * checks the order and every field.
     */
    private fun describe(regions: List<VPNServerRegion>) = regions.joinToString(";") { r ->
        "${r.regionUUID},${r.regionCode},${r.regionName}:" + r.vpnServerList.joinToString(",") { "${it.host}:${it.port}" }
    }

    @Test
    fun updateIsRecordedAndFetchesTheRegions() {
        // Before any update the list is empty rather than null.
        assertEquals(0, hi().vpnServerRegionList.size)
        hi().update(null, 1, "network_connected")
        assertTrue(TestSupport.waitFor { hi().vpnServerRegionList.isNotEmpty() })

        assertEquals(listOf(HiBackendServer.Update(1, "network_connected")), backend.updates)
        // The expected text is built from regions.json the same way describe builds it from the
        // parsed list, so the two match only if every region and server came through in order.
        val file = JSONObject(File("stubs/com/galvozo/backend/regions.json").readText()).getJSONArray("regions")
        val expected = (0 until file.length()).joinToString(";") { i ->
            val r = file.getJSONObject(i)
            val s = r.getJSONArray("servers")
            "${r.getString("region_uuid")},${r.getString("region_code")},${r.getString("region_name")}:" +
                (0 until s.length()).joinToString(",") { "${s.getJSONObject(it).getString("host")}:${s.getJSONObject(it).getInt("port")}" }
        }
        // Three regions in the file, so an empty or shortened list cannot match by chance.
        assertEquals(3, file.length())
        assertEquals(expected, describe(hi().vpnServerRegionList))
    }

    @Test
    fun failedUpdateKeepsThePreviousList() {
        var answered = 0
        // The callback counts answers; the first update must answer once before the backend is
        // stopped.
        hi().update({ answered++ }, 1, "network_connected")
        assertTrue(TestSupport.waitFor { answered == 1 })
        val before = hi().vpnServerRegionList
        backend.stop()
        backendRunning = false

        val crashes = FirebaseCrashlytics.getInstance()
        val recorded = crashes.recordedExceptions.size
        hi().update({ answered++ }, 1, "proxy_connected")
        // With the backend gone, the failure shows only as a new recorded exception, so the test
        // waits for that count to grow.
        assertTrue(TestSupport.waitFor { crashes.recordedExceptions.size > recorded })
        TestSupport.idle()
        // answered is still 1, so a failed update does not call the callback, and the same list
        // object is kept rather than replaced.
        assertEquals(1, answered)
        assertSame(before, hi().vpnServerRegionList)
        assertEquals(3, before.size)
    }
}
