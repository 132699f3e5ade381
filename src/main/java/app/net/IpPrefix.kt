/*
 * Models an IP network prefix as an address plus a prefix length, checked against the address
 * width when built. Ordering compares address length, then unsigned bytes, then prefix length.
 * parse accepts either "addr/len" or a bare address and returns null on bad input.
 */
package app.net

import com.github.shadowsocks.utils.parseNumericAddress
import java.net.InetAddress
import java.util.Objects

class IpPrefix(val address: InetAddress, val prefixSize: Int) : Comparable<IpPrefix> {
    /**
     * Converts the byte length to bits: 4 bytes give 32 for IPv4, and 16 give 128 for IPv6.
     */
    val addressBits get() = address.address.size shl 3
    init {
        require(prefixSize in 0..addressBits) { "prefixSize $prefixSize not in 0..$addressBits" }
    }

    override fun compareTo(other: IpPrefix): Int {
        val me = address.address
        val them = other.address.address
        // Shorter arrays sort first, so every IPv4 prefix orders before any IPv6 prefix.
        return me.size.compareTo(them.size).let { bytes ->
            if (bytes != 0) bytes else {
                for (i in me.indices) {
                    // Masking makes the byte unsigned, so 0xC0 compares as 192 rather than -64.
                    val lhs = me[i].toInt() and 0xff
                    val rhs = them[i].toInt() and 0xff
                    val byte = lhs.compareTo(rhs)
                    if (byte != 0) return byte
                }
                prefixSize.compareTo(other.prefixSize)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        return other is IpPrefix && address == other.address && prefixSize == other.prefixSize
    }
    override fun hashCode(): Int = Objects.hash(address, prefixSize)
    override fun toString(): String = if (prefixSize == addressBits) {
        address.hostAddress
    } else {
        "${address.hostAddress}/$prefixSize"
    }

    companion object {
        fun parse(value: String, byteLength: Int = -1): IpPrefix? {
            val parts = value.split('/', limit = 2)
            val address = parts[0]
            val inetAddress = address.parseNumericAddress() ?: return null
            // Throws IllegalStateException when byteLength is given and does not match the parsed
            // address length.
            check(byteLength < 0 || inetAddress.address.size == byteLength)
            if (parts.size == 2) try {
                val prefixSize = parts[1].toInt()
                if (prefixSize in 0..(inetAddress.address.size shl 3))
                    return IpPrefix(inetAddress, prefixSize)
            } catch (e: NumberFormatException) {
            } else return IpPrefix(inetAddress, inetAddress.address.size shl 3)
            return null
        }
    }
}
