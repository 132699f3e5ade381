// Stand-in for shadowsocks-android's BaseService (the VPN service the app binds to; not served): only its
// State enum. The order matters: IShadowsocksService.state is an ordinal of it.
package com.github.shadowsocks.bg

object BaseService {
    enum class State {
        Idle,
        Connecting,
        Connected,
        Stopping,
        Stopped,
    }
}
