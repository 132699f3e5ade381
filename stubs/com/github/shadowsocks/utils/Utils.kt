// Stand-in for shadowsocks-android's utils (not served). signaturesCompat: a package's signing certificates
// (signing info from API 28, the old signatures field before). parseNumericAddress: the address a numeric IPv4
// (a.b.c.d) or IPv6 literal (with "::" and a trailing a.b.c.d allowed) stands for, or null for anything else.
// It never looks a name up: the address is built from the parsed bytes.
package com.github.shadowsocks.utils

import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Build
import java.net.InetAddress

val PackageInfo.signaturesCompat: Array<Signature>
    get() = if (Build.VERSION.SDK_INT >= 28) signingInfo!!.apkContentsSigners else signatures!!

fun String?.parseNumericAddress(): InetAddress? {
    if (this == null) return null
    val bytes = (if (contains(':')) parseIpv6(this) else parseIpv4(this)) ?: return null
    return InetAddress.getByAddress(bytes)
}

private fun parseIpv4(text: String): ByteArray? {
    val parts = text.split('.')
    if (parts.size != 4) return null
    val bytes = ByteArray(4)
    for (i in 0 until 4) {
        val part = parts[i]
        if (part.length !in 1..3 || !part.all { it in '0'..'9' }) return null
        val value = part.toInt()
        if (value > 255) return null
        bytes[i] = value.toByte()
    }
    return bytes
}

private fun parseIpv6(text: String): ByteArray? {
    var groupsText = text
    var ipv4: ByteArray? = null
    // A trailing dotted IPv4 part fills the last two 16-bit groups.
    val lastColon = text.lastIndexOf(':')
    if (text.indexOf('.', lastColon) >= 0) {
        ipv4 = parseIpv4(text.substring(lastColon + 1)) ?: return null
        groupsText = text.substring(0, lastColon + 1) + "0:0"
    }
    val halves = groupsText.split("::")
    if (halves.size > 2) return null
    val head = parseGroups(halves[0]) ?: return null
    val tail = if (halves.size == 2) parseGroups(halves[1]) ?: return null else emptyList()
    if (halves.size == 1 && head.size != 8 || halves.size == 2 && head.size + tail.size > 7) return null
    val groups = head + List(8 - head.size - tail.size) { 0 } + tail
    val bytes = ByteArray(16)
    for (i in 0 until 8) {
        bytes[2 * i] = (groups[i] shr 8).toByte()
        bytes[2 * i + 1] = groups[i].toByte()
    }
    if (ipv4 != null) ipv4.copyInto(bytes, 12)
    return bytes
}

private fun parseGroups(text: String): List<Int>? {
    if (text.isEmpty()) return emptyList()
    return text.split(':').map { group ->
        if (group.length !in 1..4 || !group.all { it.digitToIntOrNull(16) != null }) return null
        group.toInt(16)
    }
}
