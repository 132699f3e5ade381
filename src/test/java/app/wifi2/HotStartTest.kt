/*
 * Checks when MainActivity, on returning to the foreground, starts SplashActivity as a hot start
 * marked by the isHotReboot extra. Each test builds MainActivity, stops it, moves the main
 * looper's clock with idle, resumes it and inspects the next started activity. setUp turns
 * AppWiFi.showResumeAd on so the resume path can start a splash.
 */
package app.wifi2

import android.provider.Settings
import android.view.View
import androidx.fragment.app.DialogFragment
import app.wifi.idle
import com.sky.wifiv.AppWiFi
import com.sky.wifiv.home.MainActivity
import com.sky.wifiv.splash.SplashActivity
import com.wifiprotection.pro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// Both packages read System.currentTimeMillis(): instrumented, they follow the main looper's clock.
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.wifi2", "com.sky.wifiv.splash"])
class HotStartTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppWiFi.showResumeAd = true
    }

    @Test
    fun returningAfterThreeSecondsOpensHotSplashThatFinishesWithoutSecondMain() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.pause().stop()
        // Exactly 3 s in the background is enough for a hot start; the second test shows that 2.9
        // s is not.
        idle(3000)
        main.restart().resume()
        val hot = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, hot.component!!.className)
        assertTrue(hot.getBooleanExtra("isHotReboot", false))

        val splash = Robolectric.buildActivity(SplashActivity::class.java, hot).setup().get()
        // A hot splash finishes itself within 11 s and, unlike a launcher start, opens no
        // MainActivity.
        idle(11000)
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun noHotSplashBeforeThreeSecondsNorOnTheReturnFromSystemSettingsOnly() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.pause().stop()
        // 100 ms short of the 3 s threshold, so resuming starts nothing.
        idle(2900)
        main.restart().resume()
        assertNull(shadowOf(app).nextStartedActivity)

        // The overlay permission dialog sends the user to the system settings.
        val overlay = main.get().supportFragmentManager.findFragmentByTag("permission") as DialogFragment
        // Confirming the overlay dialog opens the system overlay settings. The return from there
        // is skipped even after 10 s away.
        overlay.requireView().findViewById<View>(R.id.tv_sure)!!.performClick()
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app).nextStartedActivity.action)
        main.pause().stop()
        idle(10000)
        main.restart().resume()
        assertNull(shadowOf(app).nextStartedActivity)

        // Only that one return is skipped: the next leave of 3 s hot-starts again.
        main.pause().stop()
        idle(3000)
        main.restart().resume()
        assertTrue(shadowOf(app).nextStartedActivity.getBooleanExtra("isHotReboot", false))
    }
}
