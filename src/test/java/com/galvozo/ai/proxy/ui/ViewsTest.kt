/*
 * View-level checks under Robolectric: the loading dialog's countdown, inflation of each generated
 * binding, and RatingBar selection. MainActivity is built lazily on first use and hosts the
 * fragment and the inflater. TestSupport.reset after each test clears singletons and stored
 * settings.
 */
package com.galvozo.ai.proxy.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galvozo.ai.proxy.MainActivity
import com.galvozo.ai.proxy.R
import com.galvozo.ai.proxy.TestSupport
import com.galvozo.ai.proxy.TestSupport.idle
import com.galvozo.ai.proxy.databinding.*
import com.galvozo.ai.proxy.ui.splash.AddTimeLoadingFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ViewsTest {
    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }

    @After
    fun tearDown() = TestSupport.reset()

    @Test
    fun loadingDialogCannotBeClosedCyclesDotsAndDismissesItself() {
        val fragment = AddTimeLoadingFragment()
        fragment.show(activity.supportFragmentManager, "loading")
        idle()
        val dialog = fragment.requireDialog()
        // The dialog is not cancelable, and it is still showing after a back press and an idle.
        assertFalse(shadowOf(dialog).isCancelable)
        @Suppress("DEPRECATION") dialog.onBackPressed()
        idle()
        assertTrue(dialog.isShowing)

        // The countdown runs on the real clock: about 19 one-second ticks.
        val text = fragment.requireView().findViewById<TextView>(R.id.text)!!
        val texts = mutableListOf<String>()
        val start = System.currentTimeMillis()
        // Polls on the real clock for up to 25 s, idling so the countdown's posts run, and keeps a
        // text only when it differs from the last one seen.
        while (dialog.isShowing && System.currentTimeMillis() - start < 25_000) {
            idle()
            if (texts.lastOrNull() != text.text.toString()) texts += text.text.toString()
            Thread.sleep(50)
        }
        val elapsed = System.currentTimeMillis() - start
        idle()
        assertFalse(dialog.isShowing)
        assertFalse(fragment.isAdded)
        // At least 18 s passed before the dialog closed by itself, which rules out an early
        // dismiss.
        assertTrue("closed after $elapsed ms", elapsed >= 18_000)
        // The layout's own "Loading" may show before the first tick.
        val ticks = texts.filter { it != "Loading" }
        // distinct keeps first-seen order, so the dots must start at one and go on to two and
        // three.
        assertEquals(listOf("Loading.", "Loading..", "Loading..."), ticks.distinct())
        // ticks keeps only changes of text, and each tick changes it, so about 19 ticks leave at
        // least 18 entries.
        assertTrue(ticks.size >= 18)
    }

    @Test
    fun everyBindingInflatesWithAllViews() {
        // Each binding's static inflate(LayoutInflater, ViewGroup, boolean) is called by
        // reflection with no parent and attachToParent false.
        listOf(
            AddTimeLoadingBinding::class.java, ConnectedFragmentLayoutBinding::class.java,
            ConnectedReportLayoutBinding::class.java, DisconnectFragmentLayoutBinding::class.java,
            DisconnectReportLayoutBinding::class.java, LayoutRatingBarBinding::class.java,
            SplashLayoutBinding::class.java, UnifiedNativeAdExitAppBinding::class.java,
            UnifiedNativeAdSmallBinding::class.java
        ).forEach { clazz ->
            val binding = clazz.getMethod(
                "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
            ).invoke(null, activity.layoutInflater, null, false)
            // fields lists the binding's public fields, one for each view with an id, so a null
            // one means that view is missing from the layout.
            clazz.fields.forEach { assertNotNull("${clazz.simpleName}.${it.name}", it.get(binding)) }
        }
    }

    @Test
    fun ratingBarTapSelectsStarsUpToTheTappedOne() {
        // The RatingBar is taken from the disconnect report layout, so it is checked as that
        // layout builds it.
        val ratingBar = DisconnectReportLayoutBinding.inflate(activity.layoutInflater, null, false).ratingBar
        val stars = listOf(R.id.star_1, R.id.star_2, R.id.star_3, R.id.star_4, R.id.star_5)
            .map { ratingBar.findViewById<View>(it)!! }
        // Tapping star 5 and then star 3 must clear stars 4 and 5 again, not only add selections.
        stars[4].performClick()
        stars[2].performClick()
        assertEquals(listOf(true, true, true, false, false), stars.map { it.isSelected })
    }
}
