/*
 * Copies a collection's elements into an array by walking its iterator. It treats size only as a
 * first guess, so a collection that grows or shrinks during the copy still yields exactly the
 * elements seen. Both functions share one loop: fill the array, grow it by about half when it is
 * full and more elements remain, and trim or terminate it when the iterator ends early. The second
 * variant reuses the caller's array when it is large enough; otherwise it allocates a new array of
 * the same component type.
 */
package app.collections

fun Collection<*>.toArray(): Array<Any?> {
    val size = this.size
    if (size == 0) return EMPTY_ARRAY
    var it = iterator()
    if (!it.hasNext()) return EMPTY_ARRAY
    var result = arrayOfNulls<Any?>(size)
    var i = 0
    while (true) {
        result[i++] = it.next()
        if (i >= result.size) {
            if (!it.hasNext()) return result
            // Grows by about 1.5x, rounded up: i = 10 gives 31 ushr 1 = 15. Because ushr treats a
            // wrapped product as unsigned, a growth that fails to exceed i is caught by the check
            // below.
            var newSize = (i * 3 + 1).ushr(1)
            if (newSize <= i) {
                // growth overflowed: cap the size at Int.MAX_VALUE - 2
                if (i >= 2147483645) throw OutOfMemoryError()
                newSize = 2147483645
            }
            result = result.copyOf(newSize)
        } else {
            // The iterator ran out before the array filled because the collection shrank, so the
            // array is trimmed to the i elements written.
            if (!it.hasNext()) return result.copyOf(i)
        }
    }
}

val EMPTY_ARRAY = arrayOfNulls<Any?>(0)

fun Collection<*>.toArray(array: Array<Any?>): Array<Any?> {
    val size = this.size
    if (size == 0) {
        if (array.size > 0) array[0] = null // null-terminate array
        return array
    }
    var it = iterator()
    if (!it.hasNext()) {
        if (array.size > 0) array[0] = null // null-terminate array
        return array
    }
    // collection is not empty

    @Suppress("UNCHECKED_CAST")
    var result = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    var i = 0
    while (true) {
        result[i++] = it.next()
        if (i >= result.size) {
            if (!it.hasNext()) return result
            var newSize = (i * 3 + 1).ushr(1)
            if (newSize <= i) {
                // growth overflowed: cap the size at Int.MAX_VALUE - 2
                if (i >= 2147483645) throw OutOfMemoryError()
                newSize = 2147483645
            }
            result = result.copyOf(newSize)
        } else {
            if (!it.hasNext()) {
                // The caller's array keeps its length, and the slot just after the last element is
                // set to null. For example, 3 elements in a 5-slot array set slot 3 to null.
                if (result === array) {
                    result[i] = null // null-terminate
                    return result
                }
                return result.copyOf(i)
            }
        }
    }
}
