package coroutine.internal

/**
 * A ring buffer of queued elements: a holds them (its size a power of two), b is the index of the
 * head and c the index of the next free slot. The event loop reads and moves these itself.
 */
class ArrayQueue<T : Any> {
    @JvmField
    var a: Array<Any?> = arrayOfNulls(16)

    @JvmField
    var b = 0

    @JvmField
    var c = 0
}
