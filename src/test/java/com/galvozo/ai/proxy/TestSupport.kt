package com.galvozo.ai.proxy

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.galvozo.ai.proxy.base.net.NetworkManager
import com.galvozo.ai.proxy.combo.AdPresenterWrapper
import com.galvozo.ai.proxy.coreservice.CoreServiceManager
import com.galvozo.ai.proxy.coreservice.FakeConnectingProgressManager
import com.galvozo.ai.proxy.hi.HiManager
import com.galvozo.base.vstore.VstoreManager
import com.galvozo.tahiti.TahitiCoreServiceStateInfoManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Modifier
import java.time.Duration

/** Test helpers: singletons outlive a Robolectric test, so each test drops them when it ends. */
object TestSupport {
    fun resetSingletons(
        vararg classes: Class<*> = arrayOf(
            CoreServiceManager::class.java, TahitiCoreServiceStateInfoManager::class.java,
            FakeConnectingProgressManager::class.java, HiManager::class.java, NetworkManager::class.java,
            VstoreManager::class.java, AdPresenterWrapper::class.java,
            // androidx keeps the first Application in this factory, which view models would get in later tests.
            ViewModelProvider.AndroidViewModelFactory::class.java
        )
    ) {
        classes.forEach { clazz ->
            clazz.declaredFields.filter { Modifier.isStatic(it.modifiers) && it.type == clazz }.forEach {
                it.isAccessible = true
                it.set(null, null)
            }
        }
    }

    /** Drops the singletons and the kept settings, which Robolectric's shared-preferences cache would carry on. */
    fun reset() {
        resetSingletons()
        listOf("vstore_shared", "vstore").forEach {
            RuntimeEnvironment.getApplication().getSharedPreferences(it, 0).edit().clear().commit()
        }
    }

    fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Waits for work of other threads that posts to the main thread, until done() or about 5 s. */
    fun waitFor(done: () -> Boolean): Boolean {
        repeat(100) {
            idle()
            if (done()) return true
            Thread.sleep(50)
        }
        return done()
    }
}
