package com.sky.wifiv

import android.app.Application
import android.net.wifi.WifiInfo
import app.wifi2.ActivityLifecycleListener

/**
 * The application. Its companion holds the process-wide state the screens share; Java reads each
 * value as a static field.
 */
class AppWiFi : Application() {

    companion object {
        lateinit var instance: AppWiFi

        /**
         * True while at least one activity is started. Only ActivityLifecycleListener writes it.
         */
        @JvmField
        var isForeground = false

        @JvmField
        var isVpnConnected = false

        /**
         * The last connection info read while Wi-Fi is connected, otherwise null.
         */
        @JvmField
        var connectedWifiInfo: WifiInfo? = null

        /**
         * Cleared just before the app leaves for a system settings screen, so coming back from it
         * does not show the return-to-app ad. ActivityLifecycleListener sets it again on that return.
         */
        @JvmField
        var showResumeAd = true

        /**
         * On Android Q and above the app cannot join a network itself, so the user is sent to the
         * system settings to connect.
         */
        @JvmField
        var needManualConnect = true
    }

    override fun onCreate() {
        instance = this
        super.onCreate()
        registerActivityLifecycleCallbacks(ActivityLifecycleListener())
    }
}
