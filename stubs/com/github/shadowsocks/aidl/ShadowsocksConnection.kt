// Stand-in for shadowsocks-android's ShadowsocksConnection (the binding to the VPN service; not served). The
// service is Core, in this process, with no tunnel: connect(context, callback) binds the callback and
// posts onServiceConnected(service) to the main thread, service.state being the current state (Stopped until
// Core.startService()). While bound, the callback gets Core's stateChanged reports; disconnect unbinds it.
// The stand-in reports no traffic and never dies, whatever bandwidthTimeout or listenForDeath say.
package com.github.shadowsocks.aidl

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.Core

class ShadowsocksConnection(listenForDeath: Boolean) {

    interface Callback {
        fun stateChanged(state: BaseService.State, profileName: String?, msg: String?)
        fun trafficUpdated(profileId: Long, stats: TrafficStats)
        fun trafficPersisted(profileId: Long)
        fun onServiceConnected(service: IShadowsocksService)
        fun onServiceDisconnected()
        fun onBinderDied()
    }

    var bandwidthTimeout = 0L

    private var callback: Callback? = null

    fun connect(context: Context, callback: Callback) {
        this.callback = callback
        Core.app = context.applicationContext as Application
        Core.callbacks.add(callback)
        Handler(Looper.getMainLooper()).post {
            if (callback in Core.callbacks) callback.onServiceConnected(Core.service)
        }
    }

    fun disconnect(context: Context) {
        Core.callbacks.remove(callback)
        callback = null
    }
}
