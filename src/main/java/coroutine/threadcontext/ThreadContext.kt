/*
 * Installs a coroutine context's ThreadContextElements on the current thread and later puts the
 * previous values back. updateThreadContext returns the state to hand to restoreThreadContext with
 * the same context. That state is a marker when there are no elements, the single element's old
 * value, or a ThreadContextState holding every element and its old value.
 */
package coroutine.threadcontext

import coroutine.internal.Symbol
import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

internal val NO_THREAD_ELEMENTS_MARKER = Symbol("NO_THREAD_ELEMENTS")

internal fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if(oldState===NO_THREAD_ELEMENTS_MARKER) return
    if(oldState is ThreadContextState) {
        val elements=oldState.elements
        // Elements are restored in reverse of their update order, so the last one changed is
        // undone first.
        for(index in elements.indices.reversed()) {
            elements[index]!!.restoreThreadContext(context,oldState.values.get(index))
        }
    }else{
        @Suppress("UNCHECKED_CAST")
        val element=context.fold<ThreadContextElement<*>?>(null) {acc, element -> acc?:(element as? ThreadContextElement<*>)} as ThreadContextElement<Any?>
        element.restoreThreadContext(context,oldState)
    }
}

internal fun countThreadElements(context: CoroutineContext): Any=context.fold<Any?>(0) { acc, element ->
    if (element is ThreadContextElement<*>) {
        // With acc at 0, the first element becomes acc itself. The second element sees a non-Int
        // acc, so 1+1 gives 2, and each later element adds one.
        val count = acc as? Int ?: 1
        if (count == 0) element else count + 1
    } else {
        acc
    }
}!!


internal fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    val countOrElement=oldState?:countThreadElements(context)
    return when{
        countOrElement===0 -> NO_THREAD_ELEMENTS_MARKER
        countOrElement is Int -> context.fold(ThreadContextState(context, countOrElement)) {st, element ->
            if(element is ThreadContextElement<*>) {
                @Suppress("UNCHECKED_CAST")
                element as ThreadContextElement<Any?>
                st.values[st.index]=element.updateThreadContext(st.context)
                st.elements[st.index]=element
                st.index++
            }
            st
        }
        else ->{
            @Suppress("UNCHECKED_CAST")
            (countOrElement as ThreadContextElement<Any?>).updateThreadContext(context)
        }
    }
}
