/*
 * Base for a coroutine dispatcher that keeps pending tasks in a ring buffer and counts its users.
 * enqueue adds a task at the tail and doubles the buffer when it fills. processNextTask removes
 * one task from the head and runs it. The use counter is a single Long: each plain use adds 1, and
 * each use with unpark set adds 2^32. This keeps the two kinds apart in the high and low bits.
 */
package eventloop

import kotlinx.coroutines.CoroutineDispatcher
import coroutine.internal.ArrayQueue

abstract class BaseEventLoop : CoroutineDispatcher() {

    var queue: ArrayQueue<DispatchedTask<*>>? = null

    var useCount = INITIAL_COUNT

    var shutdownRequested = false

    fun enqueue(task: DispatchedTask<*>) {
        val queue = queue ?: ArrayQueue<DispatchedTask<*>>().also { this.queue = it }
        val elements = queue.elements
        val tail = queue.tail
        elements[tail] = task
        // Masking with length minus 1 wraps the index, for example length 16 and tail 15 gives 0.
        // This depends on the array length being a power of two, which doubling keeps.
        queue.tail = (elements.size - 1) and (tail + 1)
        val head = queue.head
        // Ring buffer is full: double its size and move the contents to the front
        if (queue.tail == head) {
            val size = elements.size
            val grown = arrayOfNulls<Any>(size shl 1)
            elements.copyInto(grown, 0, head)
            // With length 4 and head 2, slots 2 and 3 move to 0 and 1, then slots 0 and 1 move to
            // 2 and 3. The tail becomes 4.
            queue.elements.copyInto(grown, queue.elements.size - queue.head, 0, queue.head)
            queue.elements = grown
            queue.head = 0
            queue.tail = size
        }
    }

    fun processNextTask(): Boolean {
        val queue = queue ?: return false
        var task: DispatchedTask<*>? = null
        val head = queue.head
        if (head != queue.tail) {
            val elements = queue.elements
            val element = elements[head]
            // Clearing the slot drops the buffer's reference to the task once it is taken.
            elements[head] = null
            queue.head = (head + 1) and (elements.size - 1)
            task = element as DispatchedTask<*>
        }
        if (task == null) return false
        task.run()
        return true
    }

    fun decrementUseCount(unpark: Boolean) {
        useCount -= useCountDelta(unpark)

        if (useCount > 0) return

        // Shutdown happens only when the count has fallen to zero or below and a plain
        // (non-unpark) increment has set shutdownRequested.
        if (shutdownRequested) {
            shutdown()
        }
    }

    open fun shutdown() {}

    fun useCountDelta(unpark: Boolean): Long {
        return if (unpark) PARKED_MASK else 1
    }

    fun incrementUseCount(unpark: Boolean) {
        useCount += useCountDelta(unpark)

        if (!unpark) {
            shutdownRequested = true
        }
    }

    fun hasDaemonUse(): Boolean {
        // True once at least one unpark use is counted, since each adds 2^32.
        return useCount >= PARKED_MASK
    }

    open fun nextTaskTime(): Long {
        // Running a task is a side effect here. The result 0 means a task ran and more may be
        // waiting. Long.MAX_VALUE means the queue was empty.
        return if (processNextTask()) 0 else Long.MAX_VALUE
    }

    companion object {

        const val INITIAL_COUNT = 0L

        private const val PARKED_MASK = 1L shl 32
    }
}
