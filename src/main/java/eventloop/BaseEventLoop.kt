package eventloop

import eventloop.DispatchedTask as f0_2
import kotlinx.coroutines.CoroutineDispatcher as t_2
import coroutine.internal.ArrayQueue as a_2

abstract class BaseEventLoop : t_2() {

    var queue: a_2<f0_2<*>>? = null

    var useCount = INITIAL_COUNT

    var shutdownRequested = false

    /**
     * Indices wrap with a mask of size - 1, so the array size must stay a power of two: size 8,
     * tail 7 gives (7 + 1) and 7 = 0.
     */
    fun enqueue(task: f0_2<*>) {
        val queue = queue ?: a_2<f0_2<*>>().also { this.queue = it }
        val elements = queue.a
        val tail = queue.c
        elements[tail] = task
        queue.c = (elements.size - 1) and (tail + 1)
        val head = queue.b
        // Ring buffer is full: double its size and move the contents to the front
        if (queue.c == head) {
            val size = elements.size
            val grown = arrayOfNulls<Any>(size shl 1)
            elements.copyInto(grown, 0, head)
            // Copies the wrapped part, indices 0 until head, in after the older elements.
            queue.a.copyInto(grown, queue.a.size - queue.b, 0, queue.b)
            queue.a = grown
            queue.b = 0
            queue.c = size
        }
    }

    fun processNextTask(): Boolean {
        val queue = queue ?: return false
        var task: f0_2<*>? = null
        val head = queue.b
        // Head equal to tail means the queue is empty.
        if (head != queue.c) {
            val elements = queue.a
            val element = elements[head]
            elements[head] = null
            queue.b = (head + 1) and (elements.size - 1)
            task = element as f0_2<*>
        }
        if (task == null) return false
        task.run()
        return true
    }

    fun decrementUseCount(unpark: Boolean) {
        useCount -= useCountDelta(unpark)

        // Shutdown happens only once the count reaches zero and shutdownRequested is set.
        if (useCount > 0) return

        if (shutdownRequested) {
            shutdown()
        }
    }

    open fun shutdown() {}

    /**
     * Counts for unpark go in the high 32 bits and the others in the low bits, so hasDaemonUse()
     * checks only the high part.
     */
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
        return useCount >= PARKED_MASK
    }

    /**
     * Runs one queued task as a side effect; returns 0 when it ran one, otherwise Long.MAX_VALUE.
     */
    open fun nextTaskTime(): Long {
        return if (processNextTask()) 0 else Long.MAX_VALUE
    }

    companion object {

        const val INITIAL_COUNT = 0L

        private const val PARKED_MASK = 1L shl 32
    }
}
