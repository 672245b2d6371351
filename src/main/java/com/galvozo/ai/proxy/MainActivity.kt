/*
 * Hosts the disconnected home screen inside a drawer layout and shows a back-home interstitial
 * when the user returns from a screen opened here. onCreate wires the drawer's server-list entry
 * to launchActivityForShowingAds. That method starts the target, asks AdPresenterWrapper to load
 * the interstitial and sets showAdOnResume. The next onResume clears the flag and shows the ad
 * only if it has loaded by then. onSlideClick, the OnSlideClickListener callback, opens the
 * drawer.
 */
package com.galvozo.ai.proxy

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.galvozo.ai.proxy.combo.AdPresenterWrapper
import com.galvozo.ai.proxy.combo.Constant.AdFormat
import com.galvozo.ai.proxy.ui.home.DisconnectFragment
import com.galvozo.ai.proxy.ui.home.OnSlideClickListener
import com.galvozo.ai.proxy.ui.regionselector2.ServerListActivity

/**
 * 主界面，承载未连接状态的首页
 */
class MainActivity : AppCompatActivity(), OnSlideClickListener {

    /**
     * Set when an activity is launched through launchActivityForShowingAds, so the interstitial is shown once when
     * the user comes back.
     */
    private var showAdOnResume = false

    private lateinit var drawerLayout: DrawerLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Closing the drawer first means it is already shut when this screen resumes.
        drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)!!
        findViewById<View>(R.id.drawer_server_list)!!.setOnClickListener {
            drawerLayout.closeDrawer(GravityCompat.START)
            launchActivityForShowingAds(Intent(this, ServerListActivity::class.java))
        }
        // Only on a first creation: after a recreation the fragment manager restores the existing
        // fragment, and replacing it again would reset its state.
        if (savedInstanceState == null) {
            val fragment = DisconnectFragment()
            fragment.arguments = Bundle().apply {
                // Passes the launching intent's auto-connect flag on to the fragment under the
                // same key, defaulting to false.
                putBoolean("extra_auto_connect", intent.getBooleanExtra("extra_auto_connect", false))
            }
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit()
        }
    }

    fun launchActivityForShowingAds(intent: Intent) {
        // The load is requested after startActivity, so it can run while the other screen is up;
        // the flag makes the return trip through onResume try to show it.
        startActivity(intent)
        AdPresenterWrapper.getInstance().loadAdExceptNative(AdFormat.INTERSTITIAL, AD_PLACEMENT_BACK_HOME, null)
        showAdOnResume = true
    }

    override fun onResume() {
        super.onResume()
        if (showAdOnResume) {
            // The flag is cleared before the check, so a return with no ad loaded yet gives up
            // rather than showing the ad on some later resume.
            showAdOnResume = false
            val wrapper = AdPresenterWrapper.getInstance()
            if (wrapper.isLoadedExceptNative(AdFormat.INTERSTITIAL, AD_PLACEMENT_BACK_HOME)) {
                // The show is logged only when an ad is ready, so each logged attempt is followed
                // by a show call.
                wrapper.logToShow(AdFormat.INTERSTITIAL, AD_PLACEMENT_BACK_HOME)
                wrapper.showAdExceptNative(this, AdFormat.INTERSTITIAL, AD_PLACEMENT_BACK_HOME, null)
            }
        }
    }

    override fun onSlideClick() {
        drawerLayout.openDrawer(GravityCompat.START)
    }

    companion object {
        /**
         * The placement key shared by the load, check, log and show calls; all four must use the
         * same string.
         */
        private const val AD_PLACEMENT_BACK_HOME = "i_back_home_disconnected"
    }
}
