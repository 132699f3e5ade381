/*
 * Checks how IpPrefix.parse handles address literals with and without a /length suffix, how it
 * rejects names and out-of-range lengths, and how parsed prefixes sort. Each test parses strings
 * and compares toString, prefixSize, equality or order.
 */
package app.net

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class IpPrefixTest {

    @Test
    fun parsesLiteralsWithAndWithoutPrefix() {
        val net = IpPrefix.parse("10.0.0.0/8")!!
        assertEquals(8, net.prefixSize)
        assertEquals("10.0.0.0/8", net.toString())
        assertEquals("10.0.0.1", IpPrefix.parse("10.0.0.1")!!.toString())
        assertEquals(32, IpPrefix.parse("10.0.0.1")!!.prefixSize)
        // IPv6 prints uncompressed: "2001:db8::" comes back with all eight groups written out.
        assertEquals("2001:db8:0:0:0:0:0:0/32", IpPrefix.parse("2001:db8::/32").toString())
        // The second argument is a byte length. 16 matches an IPv6 address, so "::1" becomes a
        // 128-bit prefix.
        assertEquals(128, IpPrefix.parse("::1", 16)!!.prefixSize)
        assertEquals(net, IpPrefix.parse("10.0.0.0/8"))
        assertEquals(net.hashCode(), IpPrefix.parse("10.0.0.0/8").hashCode())
        assertNotEquals(net, IpPrefix.parse("10.0.0.0/9"))
    }

    @Test
    fun badInputGivesNullWithoutNameLookup() {
        // "localhost" would resolve to 127.0.0.1 if the address were looked up as a name.
        for (bad in listOf("localhost", "example.com/8", "10.0.0.1/33", "10.0.0.1/-1", "10.0.0.1/x", "::1/129")) {
            assertNull(bad, IpPrefix.parse(bad))
        }
        // A byte length that does not match the address fails instead of giving null.
        assertThrows(IllegalStateException::class.java) { IpPrefix.parse("10.0.0.1", 16) }
    }

    @Test
    fun sortsV4BeforeV6ThenUnsignedBytesThenPrefix() {
        // Expected order: every IPv4 address comes first, and bytes compare unsigned, so 128.x and
        // 255.x follow 10.x. When two addresses are equal, /8 sorts before /16.
        val sorted = listOf("::1", "128.0.0.0/1", "10.0.0.0/16", "255.255.255.255", "10.0.0.0/8", "9.255.255.255")
            .map { IpPrefix.parse(it)!! }.sorted().map { it.toString() }
        assertEquals(
            listOf("9.255.255.255", "10.0.0.0/8", "10.0.0.0/16", "128.0.0.0/1", "255.255.255.255", "0:0:0:0:0:0:0:1"),
            sorted
        )
    }
}
