package app.collections

@JvmField
val EMPTY_ARRAY: Array<Any?> = arrayOfNulls<Any?>(0)

fun Collection<*>.toArray(): Array<Any?> {
    val size = this.size
    if (size != 0) {
        val iterator = iterator()
        if (iterator.hasNext()) {
            var result = arrayOfNulls<Any?>(size)
            var i = 0
            while (true) {
                val next = i + 1
                result[i] = iterator.next()
                if (next >= result.size) {
                    if (!iterator.hasNext()) return result
                    // The collection yielded more elements than its size reported: grow by about half
                    var newSize = (next * 3 + 1) ushr 1
                    // When next * 3 + 1 overflows Int, newSize is not larger, so it is capped at
                    // the maximum array size.
                    if (newSize <= next) {
                        if (next >= 2147483645) throw OutOfMemoryError()
                        newSize = 2147483645
                    }
                    result = result.copyOf(newSize)
                } else if (!iterator.hasNext()) {
                    // Fewer elements than reported: trim to the actual count
                    return result.copyOf(next)
                }
                i = next
            }
        }
    }
    return EMPTY_ARRAY
}

fun Collection<*>.toArrayInto(array: Array<Any?>?): Array<Any?> {
    // A null target array always fails, even for an empty collection.
    if (array == null) throw NullPointerException()
    val size = this.size
    if (size == 0) {
        if (array.size > 0) {
            // A null right after the last element lets callers find the end.
            array[0] = null
        }
        return array
    }
    val iterator = iterator()
    if (iterator.hasNext()) {
        // Fill the given array when it is large enough, otherwise allocate one of the same component type
        var result = if (size <= array.size) array
        else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
        var i = 0
        while (true) {
            val next = i + 1
            result[i] = iterator.next()
            if (next >= result.size) {
                if (!iterator.hasNext()) return result
                // The collection yielded more elements than its size reported: grow by about half
                var newSize = (next * 3 + 1) ushr 1
                if (newSize <= next) {
                    if (next >= 2147483645) throw OutOfMemoryError()
                    newSize = 2147483645
                }
                result = result.copyOf(newSize)
            } else if (!iterator.hasNext()) {
                // Mark the end of the elements in the caller's array
                if (result === array) {
                    // next is below the array length here, so this slot exists.
                    array[next] = null
                    return array
                }
                return result.copyOf(next)
            }
            i = next
        }
    }
    // Reached when size was nonzero but the iterator was already empty.
    if (array.size > 0) {
        array[0] = null
    }
    return array
}
