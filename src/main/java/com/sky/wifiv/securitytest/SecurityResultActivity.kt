/*
 * Shows the outcome of the check. initView fills the network name, link speed and BSSID from the
 * cached AppWiFi.connectedWifiInfo. It then turns the "speed" extra (bytes per second) into one of
 * four tiers of enabled icons and bar colors, plus a readable speed label. If there is no
 * connection, it shows "No network" instead. onResume fills the network fields again from the live
 * connection, shows the IP address and refreshes the native ad while needsReload is true. onStop
 * sets the flag again.
 */
package com.sky.wifiv.securitytest

import android.content.Context
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.NetworkUtils
import com.sky.wifiv.AppWiFi
import com.sky.wifiv.base.BaseActivity
import com.wifiprotection.pro.R
import app.binding.ScanResultBase
import kotlinx.coroutines.launch
import securitytest.refreshNativeAd
import app.wifi2.NavigationClickListener
import app.util.AppUtils

class SecurityResultActivity : BaseActivity<ScanResultBase>(R.layout.activity_security_result) {
    private val unknownValue = "unKnown"
    /**
     * Starts true so the first onResume loads the ad.
     */
    var needsReload = true

    override fun initView() {
        binding.ivBack.setOnClickListener(NavigationClickListener(this))
        showWifiInfo(AppWiFi.connectedWifiInfo)
        if (AppUtils.isNetworkConnected(this)) {
            // A missing extra reads as 0, which falls into the lowest tier and shows "0B/s".
            intent.getLongExtra("speed", 0L).let { speed ->
                (speed / 1024).let { kbPerSec ->
                    when (kbPerSec) {
                        in 10..80 -> binding.run {
                            ivMessage.setImageResource(R.drawable.ic_message_enable)

                            ivWifi.setImageResource(R.drawable.ic_wifi_enable)
                            ivGame.setImageResource(R.drawable.ic_game_disable)
                            ivVideo.setImageResource(R.drawable.ic_video_disable)

                            viewOne.setBackgroundColor(getColor(R.color.color_2CC5FF))
                            viewTwo.setBackgroundColor(getColor(R.color.color_BDE0EC))
                            viewThree.setBackgroundColor(getColor(R.color.color_BDE0EC))
                        }

                        in 80..120 ->  binding.run {
                            ivMessage.setImageResource(R.drawable.ic_message_enable)

                            ivWifi.setImageResource(R.drawable.ic_wifi_enable)
                            ivGame.setImageResource(R.drawable.ic_game_enable)
                            ivVideo.setImageResource(R.drawable.ic_video_disable)

                            viewOne.setBackgroundColor(getColor(R.color.color_2CC5FF))
                            viewTwo.setBackgroundColor(getColor(R.color.color_2CC5FF))
                            viewThree.setBackgroundColor(getColor(R.color.color_BDE0EC))
                        }

                        in 120..Int.MAX_VALUE ->  binding.run {
                            ivMessage.setImageResource(R.drawable.ic_message_enable)

                            ivWifi.setImageResource(R.drawable.ic_wifi_enable)
                            ivGame.setImageResource(R.drawable.ic_game_enable)
                            ivVideo.setImageResource(R.drawable.ic_video_enable)
                            viewOne.setBackgroundColor(getColor(R.color.color_2CC5FF))
                            viewTwo.setBackgroundColor(getColor(R.color.color_2CC5FF))
                            viewThree.setBackgroundColor(getColor(R.color.color_2CC5FF))
                        }

                        else ->   binding.run {
                            ivMessage.setImageResource(R.drawable.ic_message_enable)

                            ivWifi.setImageResource(R.drawable.ic_wifi_disable)
                            ivGame.setImageResource(R.drawable.ic_game_disable)
                            ivVideo.setImageResource(R.drawable.ic_video_disable)

                            viewOne.setBackgroundColor(getColor(R.color.color_BDE0EC))
                            viewTwo.setBackgroundColor(getColor(R.color.color_BDE0EC))
                            viewThree.setBackgroundColor(getColor(R.color.color_BDE0EC))
                        }
                    }
                }
                // Integer division truncates the value. For example, 2,621,440 B/s shows as
                // "2MB/s" and 100,000 shows as "97KB/s". Exactly 1024 is not greater than 1024, so
                // it shows as "1024B/s".
                binding.tvSpeed.text = speed.run {
                    when {
                        this > 1024 -> {
                            if (this > 1024 * 1024) {
                                "${this / 1024 / 1024}MB/s"

                            } else {
                                "${(this / 1024).toInt()}KB/s"
                            }

                        }

                        else -> {
                            "${this}B/s"

                        }

                    }
                }

            }

        } else {
            binding.tvSpeed.text = "No network"
        }
    }

    /**
     * A null wifiInfo sets all three fields to unknownValue.
     */
    fun showWifiInfo(wifiInfo: WifiInfo?) {
        binding.apply {
            tvName.text = (wifiInfo?.ssid ?: unknownValue).let {
                // Android reports a UTF-8 SSID wrapped in double quotes, so a leading and trailing
                // quote are removed for display. Other values, and the unKnown fallback, are shown
                // as they are.
                if (it.isNotEmpty() && it[0] == '\"' && it[it.length - 1] == '\"') {
                    it.substring(1, it.length - 1)
                } else {
                    it
                }
            }
            tvLinkSpeed.text = wifiInfo?.let {
                "${it.linkSpeed}${WifiInfo.LINK_SPEED_UNITS}"
            } ?: unknownValue
            tvMac.text = wifiInfo?.bssid ?: unknownValue
        }
    }

    override fun onResume() {
        super.onResume()
        // Reads the live connection again, replacing the cached AppWiFi.connectedWifiInfo shown
        // in initView, since the network may have changed while stopped.
        val service: Any? = AppWiFi.instance.applicationContext.applicationContext.getSystemService(Context.WIFI_SERVICE)
        val connectionInfo = if (service is WifiManager) service.getConnectionInfo() else null
        connectionInfo.toString().let { Log.i("WifiPA", it) }
        showWifiInfo(connectionInfo)
        lifecycleScope.launch {
            // The true argument asks NetworkUtils for an IPv4 address.
            binding.tvIp.text = NetworkUtils.getIPAddress(true)
        }
        if (needsReload) {
            // needsReload is not cleared here, so the ad is refreshed on every resume for as long
            // as the flag stays true.
            lifecycleScope.launch { refreshNativeAd(this@SecurityResultActivity) }

        }
    }

    override fun onStop() {
        super.onStop()
        // Marks the ad for refresh on the next onResume, unless AppWiFi.isForeground is set.
        if (!AppWiFi.isForeground) {
            needsReload = true
        }
    }

}
