// Stand-in for shadowsocks-android's IShadowsocksService (the bound VPN service; not served): state is the
// ordinal of the service's current BaseService.State.
package com.github.shadowsocks.aidl

interface IShadowsocksService {
    val state: Int
}
