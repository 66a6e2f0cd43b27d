/*
 * Has no methods; it is plain state shared with its users.
 */
package coroutine.internal

/**
 * A ring buffer of queued elements: elements holds them (its size a power of two), head is the
 * index of the head and tail the index of the next free slot. The event loop reads and moves these
 * itself.
 */
class ArrayQueue<T : Any> {
    /**
     * Starts with 16 slots, a power of two as the class requires.
     */
    @JvmField
    var elements: Array<Any?> = arrayOfNulls(16)

    @JvmField
    var head = 0

    @JvmField
    var tail = 0
}
