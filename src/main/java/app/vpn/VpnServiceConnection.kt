/*
 * Receives the callbacks of a Shadowsocks service binding and reduces them to a single stream of
 * BaseService.State values through onStateChanged. A disconnect reports Idle, and a new connection
 * reports the service's current state. Traffic callbacks are ignored. When the binder dies, the
 * connection is dropped and rebound, with this object again as callback.
 */
package app.vpn

import android.content.Context
import android.os.RemoteException
import android.util.Log
import com.github.shadowsocks.aidl.IShadowsocksService
import com.github.shadowsocks.aidl.ShadowsocksConnection
import com.github.shadowsocks.aidl.TrafficStats
import com.github.shadowsocks.bg.BaseService

class VpnServiceConnection(
    val context: Context
) : ShadowsocksConnection.Callback {

    val connection = ShadowsocksConnection(true)

    var onStateChanged: (BaseService.State) -> Unit = {}


    override fun trafficPersisted(trafficId: Long) {}

    override fun trafficUpdated(trafficId: Long, stats: TrafficStats) {}

    override fun stateChanged(state: BaseService.State, profileName: String?, msg: String?) {
        Log.i("WifiPA", "stateChanged -->${state} -->${profileName} -->${msg}")
        onStateChanged(state)
    }

    override fun onServiceDisconnected() {
        onStateChanged(BaseService.State.Idle)
    }

    override fun onServiceConnected(service: IShadowsocksService) {
        try {
            // The service gives the state as an int that indexes State.values(); a failed remote
            // call reports Idle instead.
            onStateChanged(BaseService.State.values()[service.state])
        } catch (e: RemoteException) {
            onStateChanged(BaseService.State.Idle)
        }
    }

    override fun onBinderDied() {
        connection.disconnect(context)
        connection.connect(context, this)
    }

}
