/*
 * Shows a splash screen whose progress bar fills linearly over 10 s. With a network connection, it
 * asks NativeAdManager to load the splash slot and several later slots, then polls for a chance to
 * show the splash ad. Without a network connection, it waits 2 s and leaves. Leaving always goes
 * through toMainPage, which stops the bar, waits, and finishes the activity. It opens MainActivity
 * first only when AppWiFi.isForeground is true and the launch is not a hot reboot.
 */
package com.sky.wifiv.splash

import android.animation.ObjectAnimator
import android.content.Intent
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import app.binding.ProgressBase
import app.util.AppUtils
import com.sky.wifiv.AppWiFi
import com.sky.wifiv.ad.SpaceWiFi
import com.sky.wifiv.base.BaseActivity
import com.sky.wifiv.home.MainActivity
import com.wifiprotection.pro.R
import ads.NativeAdManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : BaseActivity<ProgressBase>(R.layout.activity_splash){

    companion object {
        /**
         * The progress animation and the polling loop both use this value, 10,000 ms, so a bar
         * that reaches 100 and the end of the wait happen together.
         */
        private const val MAX_WAIT_TIME = 10000L
    }

    /**
     * Comes from the "isHotReboot" intent extra. When true, toMainPage finishes without starting
     * MainActivity.
     */
    var isHotReboot = false
    /**
     * Set in initView right after the bar starts. The polling loop measures the 10 s cap from this
     * value.
     */
    var startTime = 0L

    /**
     * Lazy because binding only exists once the view is set up. initView is the first place that
     * touches it.
     */
    private val progressAnimator by lazy {
        ObjectAnimator.ofInt(binding.progressBar, "progress", 0, 100).apply {
            duration = MAX_WAIT_TIME
            interpolator = LinearInterpolator()
        }
    }

    override fun initView(){
        progressAnimator.start()
        startTime = System.currentTimeMillis()
        isHotReboot = intent.getBooleanExtra("isHotReboot", false)

        if (AppUtils.isNetworkConnected(this)) {
            lifecycleScope.launch {
                var splashAdLoaded = false
                var delayStartTime = 0L
                // adLimit sets the flag that ends the polling loop. After a failure, the slot
                // reloads once, and only while resumed. The retry passes no callbacks, so a second
                // failure triggers no further retry.
                NativeAdManager.loadAd(SpaceWiFi.SPLASH, adLimit = {
                    splashAdLoaded = true
                }, loadFailed = {
                    if (resumed) {
                        // 重新加载广告
                        NativeAdManager.loadAd(SpaceWiFi.SPLASH)
                    }
                })

                // The other slots are requested here so that later screens can show them. Their
                // results do not affect the splash wait.
                NativeAdManager.loadAd(SpaceWiFi.MAIN_HOME)
                NativeAdManager.loadAd(SpaceWiFi.MAIN_POPUP)
                NativeAdManager.loadAd(SpaceWiFi.MAIN_CLICK)
                NativeAdManager.loadAd(SpaceWiFi.NETWORK_RESULT)
                NativeAdManager.loadAd(SpaceWiFi.MAIN_RETURN)
                NativeAdManager.loadAd(SpaceWiFi.V_HOME)
                NativeAdManager.loadAd(SpaceWiFi.V_CONNECTION)
                NativeAdManager.loadAd(SpaceWiFi.V_RESULT)

                // The first poll runs about 1 s after launch, which gives the splash request a
                // head start.
                delay(1000L)

                // Polls every 500 ms from about 1 s to the 10 s limit, about 18 passes. It also
                // ends once adLimit sets the flag, and then falls through to toMainPage(0).
                while (!splashAdLoaded) {
                    // 最长等待时间控制
                    val now = System.currentTimeMillis()
                    if (now - startTime >= MAX_WAIT_TIME) break

                    // While resumed, each pass tries to show the ad. If showAd returns true, the
                    // coroutine ends here, and the callback passed to showAd calls
                    // toMainPage(200). If it returns false, the loop waits 500 ms and tries again.
                    if (resumed) {
                        val isShowAd = NativeAdManager.showAd(SpaceWiFi.SPLASH, this@SplashActivity) {
                            toMainPage(200L)
                        }
                        if (isShowAd){
                            // 正常展示
                            return@launch
                        }
                    } else {
                        // While not resumed, the first such pass records a mark, and later passes
                        // leave once more than 2.5 s has passed since it. For example, a mark at
                        // 2.0 s gives 2500 ms at 4.5 s, which is not enough, and 3000 ms at 5.0 s,
                        // which leaves. The mark is never cleared when the screen resumes.
                        if (delayStartTime == 0L) {
                            delayStartTime = System.currentTimeMillis()
                        } else {
                            val waitRunning = System.currentTimeMillis() - delayStartTime
                            if (waitRunning > 2500L) {
                                // 页面挂起2.5秒以上跳转
                                toMainPage(0)
                                return@launch
                            }
                        }
                    }
                    delay(500L)
                }
                // Reached either when the 10 s cap breaks the loop or when the flag stops it.
                toMainPage(0)
            }
        } else {
            toMainPage(2000L)
        }
    }

    /**
     * end() jumps the bar to 100 at once. MainActivity is skipped when the app is in the
     * background or on a hot reboot, but finish() runs in every case.
     */
    fun toMainPage(delay: Long){
        progressAnimator.end()
        lifecycleScope.launch {
            delay(delay)
            if (AppWiFi.isForeground){
                if (!isHotReboot){
                    startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                }
            }
            finish()
        }
    }

    /**
     * 重写屏蔽返回键
     */
    override fun onBackPressed() {

    }

    override fun onResume() {
        super.onResume()
    }
}
