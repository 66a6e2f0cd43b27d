/*
 * Plain state with two parallel arrays of length n, filled at the same index.
 */
package coroutine.threadcontext

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

/**
 * The n thread context elements of a context, in update order, with the old value each returned,
 * so they can be restored in reverse; index counts the elements filled in so far.
 */
internal class ThreadContextState(@JvmField val context: CoroutineContext, n: Int) {
    @JvmField
    val values = arrayOfNulls<Any>(n)

    @JvmField
    val elements = arrayOfNulls<ThreadContextElement<Any?>>(n)

    /**
     * Starts at 0; this slot of both arrays is the next to fill.
     */
    @JvmField
    var index = 0
}
