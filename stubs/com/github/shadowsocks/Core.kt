// Stand-in for shadowsocks-android's Core (not served): the app the service runs in, package lookups, and
// start/stop of the VPN service. The service is in this process and opens no tunnel: startService() moves
// straight to Connected and stopService() to Stopped, each posted to the main thread as stateChanged(state,
// name of the profile DataStore.profileId names, null) to every callback bound through
// ShadowsocksConnection.connect. The state starts as Stopped. app is the Application of the last connect's
// Context.
package com.github.shadowsocks

import android.app.Application
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.github.shadowsocks.aidl.IShadowsocksService
import com.github.shadowsocks.aidl.ShadowsocksConnection
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.database.ProfileManager
import com.github.shadowsocks.preference.DataStore

object Core {

    lateinit var app: Application

    internal val callbacks = LinkedHashSet<ShadowsocksConnection.Callback>()

    private var state = BaseService.State.Stopped

    internal val service = object : IShadowsocksService {
        override val state: Int get() = this@Core.state.ordinal
    }

    fun getPackageInfo(packageName: String): PackageInfo = app.packageManager.getPackageInfo(
        packageName,
        if (Build.VERSION.SDK_INT >= 28) PackageManager.GET_SIGNING_CERTIFICATES else PackageManager.GET_SIGNATURES
    )

    fun startService() {
        moveTo(BaseService.State.Connected)
    }

    fun stopService() {
        moveTo(BaseService.State.Stopped)
    }

    private fun moveTo(newState: BaseService.State) {
        state = newState
        val profileName = ProfileManager.getProfile(DataStore.profileId)?.name
        Handler(Looper.getMainLooper()).post {
            for (callback in callbacks.toList()) callback.stateChanged(newState, profileName, null)
        }
    }
}
