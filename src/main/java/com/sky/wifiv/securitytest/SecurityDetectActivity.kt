/*
 * Shows a rotating icon while a Wi-Fi check runs, then hands a speed in bytes per second to
 * SecurityResultActivity. initView starts the animation and launches delayToResultPage on the main
 * scope. It registers a DownloadListener on the shared speedTester before startDownload runs on
 * the IO dispatcher. openResult sends measuredSpeed in the "speed" extra, or an estimate from the
 * link rate if it is still zero, then finishes. onDestroy detaches the listeners and stops the
 * socket task.
 */
package com.sky.wifiv.securitytest

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Bundle
import android.util.Log
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.NetworkUtils
import com.sky.wifiv.AppWiFi
import com.sky.wifiv.base.BaseActivity
import com.wifiprotection.pro.R
import app.binding.BaseBackImageBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import fr.bmartel.speedtest.SpeedTestSocket
import securitytest.DownloadListener
import securitytest.delayToResultPage
import securitytest.startDownload
import app.wifi2.NavigationClickListener
import app.util.AppUtils
import kotlin.random.Random

class SecurityDetectActivity : BaseActivity<BaseBackImageBinding>(R.layout.activity_security_checking) {

    /**
     * Public so the helpers that receive this activity can use the same socket; onDestroy clears
     * its listeners and stops it.
     */
    val speedTester = SpeedTestSocket()
    private val rotationAnimator by lazy {
        ObjectAnimator.ofFloat(binding.animationIcon, "rotation", 0f, 360f).apply {
            duration = 1000
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
        }
    }

    /**
     * Bytes per second sent to the result screen; 0 means nothing was measured, which makes
     * openResult try the link-rate estimate.
     */
    var measuredSpeed = 0L

    var startTime: Long = 0L
    var detectJob: Job? = null


    override fun initView() {
        binding.backIcon.setOnClickListener(NavigationClickListener(this))
        rotationAnimator.start()
        startTime = System.currentTimeMillis()
        // The job is kept so that onBackPressed can cancel it when the user leaves early.
        detectJob = lifecycleScope.launch { delayToResultPage(this@SecurityDetectActivity) }
        // The listener is added before the download starts, so no callbacks are missed.
        speedTester.addSpeedTestListener(DownloadListener(this))
        lifecycleScope.launch(Dispatchers.IO) {
            startDownload(this@SecurityDetectActivity)
        }

    }

    fun openResult() {
        val bundle = Bundle()

        if (measuredSpeed == 0L) {

            if (AppUtils.isNetworkConnected(this) && NetworkUtils.isWifiConnected()) {
                val service: Any? = AppWiFi.instance.applicationContext.applicationContext.getSystemService(Context.WIFI_SERVICE)
                val connectionInfo = if (service is WifiManager) service.getConnectionInfo() else null
                connectionInfo.toString().let { Log.i("WifiPA", it) }

                // No measured value: estimate between 20% and 60% of the link rate in bytes per second;
                // a link speed of 0 or unknown (-1) leaves it at 0
                if (connectionInfo != null && connectionInfo.linkSpeed > 0) {
                    // Example: a linkSpeed of 100 Mbps gives 100 × 1024 × 1024 / 8 = 13,107,200,
                    // so the random value lies between 2,621,440 and 7,864,320 (the upper bound is
                    // excluded).
                    val maxSpeed = connectionInfo.linkSpeed * 1024L * 1024L / 8
                    measuredSpeed = Random.nextLong((maxSpeed * 0.2).toLong(), (maxSpeed * 0.6).toLong())
                }
            }

        }



        bundle.putLong("speed", measuredSpeed)


        val intent = Intent(this, SecurityResultActivity::class.java).apply { putExtras(bundle) }
        startActivity(intent)
        // Finishing removes this screen, so Back from the result screen does not return to the
        // check.
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        detectJob?.cancel()
    }

    override fun onDestroy() {
        speedTester.clearListeners()
        // lifecycleScope is already cancelled here, so the stop runs in a scope of its own.
        CoroutineScope(Dispatchers.IO).launch { speedTester.forceStopTask() }
        super.onDestroy()
    }

}
