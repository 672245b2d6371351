/*
 * Runs the app once under Robolectric against a local backend on port 18630. The class hooks start
 * that server before any test and stop it after all of them. tearDown resets singletons and stored
 * settings through TestSupport. The test waits for the region list and the region image, then
 * prints every visible text and the region count and writes a PNG of the whole window.
 */
package com.galvozo.ai.proxy

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.galvozo.ai.proxy.hi.HiManager
import com.galvozo.backend.HiBackendServer
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: with the backend stand-in running, Robolectric creates MainApplication and MainActivity
 * as Android would; this prints what the home screen shows and saves a screenshot to target/home-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    companion object {
        private val backend = HiBackendServer()

        // Before Robolectric creates MainApplication, whose first request asks the backend for the regions.
        @JvmStatic
        @BeforeClass
        fun startBackend() = backend.start(18630)

        @JvmStatic
        @AfterClass
        fun stopBackend() = backend.stop()
    }

    @After
    fun tearDown() = TestSupport.reset()

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val hiManager = HiManager.getInstance(RuntimeEnvironment.getApplication())
        // MainActivity setup returns before the regions arrive, so waitFor idles the main looper
        // until the list is filled or about 5 s pass.
        TestSupport.waitFor { hiManager.vpnServerRegionList.isNotEmpty() }
        // A null drawable means the region image has not been set yet; !! fails the test if the
        // view is absent.
        TestSupport.waitFor { activity.findViewById<ImageView>(R.id.region_image)!!.drawable != null }
        val root = activity.window.decorView
        println("Home screen shows:")
        printTexts(root)
        println("Regions from the backend: " + hiManager.vpnServerRegionList.size)
        // Setup has laid out the decor view, so its width and height give the window size; NATIVE
        // graphics mode makes draw fill real pixels.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // target/ is relative to the test run's working directory; use closes the stream, and PNG
        // is lossless, so quality 100 has no effect.
        File("target/home-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/home-screen.png")
    }

    /**
     * Depth-first walk: an INVISIBLE or GONE view prunes its whole subtree, and a TextView with
     * empty text prints nothing.
     */
    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) println("  " + view.text)
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
