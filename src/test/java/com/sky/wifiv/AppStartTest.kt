/*
 * Cold-starts the app as the launcher would. It checks that the application class is AppWiFi,
 * builds SplashActivity and advances the main looper 11 s. It then expects the splash to have
 * started MainActivity and to be finishing, and builds MainActivity from that intent to confirm it
 * sets up.
 */
package com.sky.wifiv

import android.os.Looper
import com.sky.wifiv.home.MainActivity
import com.sky.wifiv.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.sky.wifiv.splash"])
class AppStartTest {

    @Test
    fun launcherSplashReachesMainActivity() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is AppWiFi)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The splash package is instrumented, so advancing the looper also moves the time the
        // splash reads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        val next = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
        Robolectric.buildActivity(MainActivity::class.java, next).setup()
    }
}
