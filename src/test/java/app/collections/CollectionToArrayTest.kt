package app.collections

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

class CollectionToArrayTest {

    /** A collection whose size() reports [size] while its iterator yields [items]. */
    private fun lying(size: Int, vararg items: Any?): Collection<Any?> = object : AbstractCollection<Any?>() {
        override val size = size
        override fun iterator() = items.iterator()
    }

    @Test
    fun toArrayCopiesElements() {
        assertArrayEquals(arrayOf<Any?>(1, 2, 3), listOf(1, 2, 3).toArray())
        assertSame(EMPTY_ARRAY, emptyList<Int>().toArray())
    }

    @Test
    fun toArrayGrowsAndTrimsWhenSizeIsWrong() {
        // Grows 2 -> 3 -> 5 and returns the exactly filled array.
        assertArrayEquals(arrayOf<Any?>(1, 2, 3, 4, 5), lying(2, 1, 2, 3, 4, 5).toArray())
        // Grows 2 -> 3 -> 5, then trims to the four elements seen.
        assertArrayEquals(arrayOf<Any?>(1, 2, 3, 4), lying(2, 1, 2, 3, 4).toArray())
        // Fewer elements than reported: trimmed.
        assertArrayEquals(arrayOf<Any?>(1, 2), lying(5, 1, 2).toArray())
        assertSame(EMPTY_ARRAY, lying(3).toArray())
    }

    @Test
    fun toArrayIntoFillsGivenArrayAndMarksTheEndWithNull() {
        val target = arrayOf<Any?>("a", "b", "c", "d", "e")
        assertSame(target, listOf(1, 2, 3).toArrayInto(target))
        assertArrayEquals(arrayOf<Any?>(1, 2, 3, null, "e"), target)
        val exact = arrayOf<Any?>("a", "b")
        assertSame(exact, listOf(1, 2).toArrayInto(exact))
        assertArrayEquals(arrayOf<Any?>(1, 2), exact)
        // Empty collection, or a size that lies about an empty iterator: null in the first slot.
        val empty = arrayOf<Any?>("a", "b")
        assertSame(empty, emptyList<Int>().toArrayInto(empty))
        assertArrayEquals(arrayOf<Any?>(null, "b"), empty)
        val none = arrayOf<Any?>("a")
        assertSame(none, lying(4).toArrayInto(none))
        assertArrayEquals(arrayOf<Any?>(null), none)
        assertThrows(NullPointerException::class.java) { emptyList<Int>().toArrayInto(null) }
    }

    @Test
    fun toArrayIntoAllocatesSameComponentTypeWhenTooSmall() {
        @Suppress("UNCHECKED_CAST")
        val small = arrayOfNulls<Number>(1) as Array<Any?>
        val grown = listOf(1, 2, 3).toArrayInto(small)
        assertNotSame(small, grown)
        assertEquals(Number::class.java, grown.javaClass.componentType)
        assertArrayEquals(arrayOf<Any?>(1, 2, 3), grown)
        // Reported 5, given 2: a new array trimmed to the two elements seen; given 1 for 3 elements: grown.
        assertArrayEquals(arrayOf<Any?>(1, 2), lying(5, 1, 2).toArrayInto(arrayOfNulls(2)))
        assertArrayEquals(arrayOf<Any?>(1, 2, 3), lying(1, 1, 2, 3).toArrayInto(arrayOfNulls(1)))
    }
}
