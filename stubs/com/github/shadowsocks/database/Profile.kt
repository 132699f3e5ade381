// Stand-in for shadowsocks-android's Profile (not served): one server's settings, as kept by ProfileManager.
package com.github.shadowsocks.database

class Profile {
    var id = 0L
    var name: String? = ""
    var host = ""
    var remotePort = 0
    var password = ""
    var method = ""

    override fun toString(): String =
        "Profile(id=$id, name=$name, host=$host, remotePort=$remotePort, method=$method)"
}
