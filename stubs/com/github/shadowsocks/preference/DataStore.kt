// Stand-in for shadowsocks-android's stored settings (DataStore; not served): the id of the profile the VPN
// service runs, kept in memory. 0 names no profile.
package com.github.shadowsocks.preference

object DataStore {
    var profileId = 0L
}
