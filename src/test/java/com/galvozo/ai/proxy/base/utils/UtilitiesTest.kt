/*
 * Robolectric tests of small helpers: two-digit time formatting, region flag and name lookup,
 * toasts from a background thread, LiveData copying, and exception logging to crash reporting.
 * Each test ends with TestSupport.reset, so singletons and stored settings start fresh.
 */
package com.galvozo.ai.proxy.base.utils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.galvozo.ai.proxy.R
import com.galvozo.ai.proxy.TestSupport
import com.galvozo.ai.proxy.TestSupport.idle
import com.galvozo.ai.proxy.region.RegionUtils
import com.galvozo.ai.proxy.utils.TimeUtils
import com.galvozo.base.utils.logException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UtilitiesTest {
    @After
    fun tearDown() = TestSupport.reset()

    @Test
    fun leastTwoDigitsFormatPadsOnlyZeroToNine() {
        // Only 0 to 9 get a leading zero: 7 becomes "07" and 0 becomes "00", while 10 stays "10"
        // and -1 stays "-1".
        assertEquals(listOf("07", "00", "10", "-1"), listOf(7, 0, 10, -1).map { TimeUtils.leastTwoDigitsFormat(it) })
    }

    @Test
    fun regionFlagAndNameFallBackToTheDefaults() {
        val app = RuntimeEnvironment.getApplication()
        // zz finds no flag_zz drawable and falls back, while "default" resolves to flag_default by
        // its own name, so both equal the fallback.
        assertEquals(listOf(R.drawable.flag_de, R.drawable.flag_default, R.drawable.flag_default),
            listOf("de", "zz", "default").map { RegionUtils.getRegionFlagImageResource(app, it) })
        // "default" skips the Locale lookup and reads vs_region_default_desc, while "de" goes
        // through Locale's English country name.
        assertEquals(listOf("Germany", "Fastest Server"), listOf("de", "default").map { RegionUtils.getRegionName(app, it) })
    }

    @Test
    fun showToastFromBackgroundThreadShowsOnMainLooper() {
        val app = RuntimeEnvironment.getApplication()
        // Called on the main thread with empty text; the counts below show it adds no toast.
        ToastUtils.showToast(app, "")
        // join makes the background call finish before the asserts. Its toast is only posted, so
        // the count stays 0 until idle runs the main looper.
        Thread { ToastUtils.showToast(app, "hello") }.apply { start(); join() }
        assertEquals(0, ShadowToast.shownToastCount())
        idle()
        assertEquals(1, ShadowToast.shownToastCount())
        assertEquals("hello", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun liveDataCopyMirrorsOnlyWhileObserved() {
        // source starts at 1, but copy holds no value until it is observed, so the copy does not
        // read source up front.
        val source = MutableLiveData(1)
        val copy = LiveDataUtils.copy(source)
        val seen = mutableListOf<Int>()
        val observer = Observer<Int> { seen += it }
        assertFalse(source.hasObservers())
        assertNull(copy.value)

        // Observing the copy subscribes it to source, and source's current 1 is delivered at once.
        // Removing the observer unsubscribes it, so 3 never reaches the copy and its value stays
        // 2.
        copy.observeForever(observer)
        assertTrue(source.hasObservers())
        source.value = 2
        copy.removeObserver(observer)
        assertFalse(source.hasObservers())
        source.value = 3
        assertEquals(listOf(1, 2), seen)
        assertEquals(2, copy.value)
    }

    @Test
    fun logExceptionRecordsToCrashReporting() {
        val first = RuntimeException("first")
        val second = IllegalStateException("second")
        // Both the LogUtils method and the top-level logException must pass the very same instance
        // on to crash reporting; === checks identity, not equal messages.
        LogUtils.logException(first)
        logException(second)
        val recorded = FirebaseCrashlytics.getInstance().recordedExceptions
        assertTrue(recorded.any { it === first })
        assertTrue(recorded.any { it === second })
    }
}
