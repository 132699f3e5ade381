/*
 * Runs a network test screen that starts a spinning icon, a download coroutine and three
 * coroutines that each receive this activity. The speed tester reports to this activity's listener
 * methods, and every progress or completion report overwrites speed. After completion it waits
 * until two seconds have passed since the report started, cancels testJob and calls launchResult.
 * launchResult estimates speed from the Wi-Fi link when it is still 0, puts speed and the three
 * delays into extras, opens ActivityNetworkResult and finishes this screen.
 */
package com.sky.wifiv.networktest

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.NetworkUtils
import com.sky.wifiv.AppWiFi
import com.sky.wifiv.base.BaseActivity
import com.wifiprotection.pro.R
import fr.bmartel.speedtest.model.SpeedTestError
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.networktest.DelayToResultCoroutine
import app.networktest.DownloadCoroutine
import app.networktest.CommunityPingCoroutine
import app.networktest.GamePingCoroutine
import prefs.AppPrefs
import fr.bmartel.speedtest.inter.ISpeedTestListener
import fr.bmartel.speedtest.SpeedTestReport
import fr.bmartel.speedtest.SpeedTestSocket
import app.util.AppUtils
import app.binding.BaseBackAnimationBinding
import app.wifi2.NavigationClickListener

class ActivityNetworkTest :
    BaseActivity<BaseBackAnimationBinding>(R.layout.activity_netwrok_speed_test),
    ISpeedTestListener {

    /**
     * Transfer rate from the latest report, cut to a whole number of octets per second; 0 means
     * nothing has been measured yet.
     */
    var speed: Long = 0

    var startTime = 0L
    /**
     * Job of the delay-to-result coroutine, cancelled when completion opens the result and when
     * back is pressed.
     */
    var testJob: Job? = null
    val speedTester = SpeedTestSocket()

    /**
     * Each delay starts at -1, and the result receives -1 for any delay that is never assigned.
     */
    var delay1 = -1
    var delay2 = -1
    var delay3 = -1
    val host1 = "www.google.com"
    val host2 = "www.bing.com"

    /**
     * Built lazily on first use in initView, when binding is ready; it makes one linear turn per
     * second and repeats without end.
     */
    val rotateAnimator: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(binding.animationIcon, "rotation", 0f, 360f).apply {
            duration = 1000
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
        }
    }

    override fun initView() {
        rotateAnimator.start()
        startTime = System.currentTimeMillis()

        binding.backIcon.setOnClickListener(NavigationClickListener(this))

        speedTester.addSpeedTestListener(this)

        // A null or empty stored URL falls back to the fixed download URL.
        val linkUrl: String? = AppPrefs.speedUrl
        val speedUrl = if (linkUrl != null && !TextUtils.isEmpty(linkUrl)) linkUrl else
            "http://ipv4.appliwave.testdebit.info/5M/5M.zip"
        // Only the download runs on Dispatchers.IO; the other launches use lifecycleScope's
        // main-thread default.
        lifecycleScope.launch(Dispatchers.IO) {
            DownloadCoroutine(this@ActivityNetworkTest, speedUrl).run()
        }

        if (NetworkUtils.isWifiConnected()) {
            // nextInt's upper bound is exclusive, so delay1 is 1 to 9; without Wi-Fi it stays -1.
            delay1 = Random.nextInt(1, 10)
        }

        lifecycleScope.launch {
            GamePingCoroutine(this@ActivityNetworkTest).run()
        }
        lifecycleScope.launch {
            CommunityPingCoroutine(this@ActivityNetworkTest).run()
        }
        testJob = lifecycleScope.launch {
            DelayToResultCoroutine(this@ActivityNetworkTest).run()
        }
    }

    companion object {
        /**
         * Reads every value from the activity argument at call time, so each call carries whatever
         * speed and delays hold then, and it finishes that activity.
         */
        fun launchResult(activity: ActivityNetworkTest) {
            val bundle = Bundle()
            // No measured speed: estimate one from the Wi-Fi link speed
            if (activity.speed == 0L) {
                if (AppUtils.isNetworkConnected(activity)) {
                    if (NetworkUtils.isWifiConnected() == true) {
                        val wifiInfo = (AppWiFi.instance.applicationContext.applicationContext
                            .getSystemService(Context.WIFI_SERVICE) as? WifiManager)?.connectionInfo
                        Log.i("WifiPA", wifiInfo.toString())
                        if (wifiInfo != null && wifiInfo.linkSpeed > 0) {
                            // linkSpeed is in Mbps. For example, 72 gives 72*1024*1024/8 = 9437184
                            // bytes/s, so speed becomes a random value from 1887436 up to 5662310.
                            // A linkSpeed of 0 or unknown (-1) leaves speed at 0.
                            val linkBytesPerSec =
                                wifiInfo.linkSpeed.toLong() * 1024 * 1024 / 8
                            activity.speed = Random.Default.nextLong(
                                (linkBytesPerSec * 0.2).toLong(),
                                (linkBytesPerSec * 0.6).toLong()
                            )
                        }
                    }
                }
            }

            bundle.putLong("speed", activity.speed)
            bundle.putInt("delay1", activity.delay1)
            bundle.putInt("delay2", activity.delay2)
            bundle.putInt("delay3", activity.delay3)
            val intent = Intent(activity, ActivityNetworkResult::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
            activity.finish()
        }
    }

    /**
     * Each progress report overwrites speed, so a result opened before completion gets the last
     * rate; a failed conversion is ignored and leaves speed unchanged.
     */
    override fun onProgress(percent: Float, report: SpeedTestReport) {
        Log.i("WifiPA", "onProgress --${percent} ---${report.totalPacketSize}")
        try {
            speed = report.transferRateOctet.toLong()
        } catch (_: Throwable) {
        }
    }

    override fun onCompletion(report: SpeedTestReport) {
        Log.i(
            "WifiPA",
            "onCompletion2 --${report.totalPacketSize} --${report.reportTime - report.startTime} ----${report.transferRateOctet} "
        )
        try {
            speed = report.transferRateOctet.toLong()

            // Show the result no earlier than two seconds after the report's start time
            lifecycleScope.launch {
                // Checks once per second: for a report started 500 ms ago it checks at 500, 1500
                // and 2500 ms, so the result opens at about 2.5 s.
                while (System.currentTimeMillis() - report.startTime < 2000) {
                    delay(1000)
                }
                testJob?.cancel()
                launchResult(this@ActivityNetworkTest)
            }
        } catch (_: Throwable) {
        }
    }

    /**
     * Errors are only logged, and speed keeps its last value.
     */
    override fun onError(errorType: SpeedTestError, errorMessage: String) {
        Log.i("WifiPA", "onError --$errorType  --$errorMessage")
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // super finishes the activity first; cancelling testJob here ends that job before
        // lifecycleScope would.
        testJob?.cancel()
    }

    override fun onDestroy() {
        // Removing the listeners first stops further reports from writing speed or launching the
        // result on a destroyed activity.
        speedTester.clearListeners()
        // lifecycleScope is already cancelled here, so the stop runs in a scope of its own.
        CoroutineScope(Dispatchers.IO).launch {
            speedTester.forceStopTask()
        }
        super.onDestroy()
    }
}
