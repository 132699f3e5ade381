package com.sky.wifiv

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.sky.wifiv.home.MainActivity
import com.sky.wifiv.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The start command of the README (not part of the normal test run):
 *   mvn -B test -Dtest=StartApp
 * Starts the app from its manifest (AppWiFi, then the launcher SplashActivity), runs the main looper
 * and prints each screen it reaches with the texts it shows, until MainActivity.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.sky.wifiv.splash"])
class StartApp {

    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        println("application: ${app.javaClass.name}")
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        print(activity)
        for (step in 0 until 40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            val next = shadowOf(app).nextStartedActivity ?: continue
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next)
                .setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            print(activity)
            if (activity is MainActivity) return
        }
        throw AssertionError("MainActivity was not reached")
    }

    private fun print(activity: Activity) {
        println("== screen: ${activity.javaClass.name}")
        texts(activity.window.decorView).forEach { println("   $it") }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
