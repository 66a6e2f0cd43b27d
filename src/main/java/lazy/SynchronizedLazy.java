/*
 * Lazily computes a value once under a lock, using double-checked locking so reads after
 * initialization skip the lock.
 */
package lazy;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class SynchronizedLazy<T> implements Lazy<T>, Serializable {
    public ActionCallback<? extends T> initializer;
    public volatile Object value;
    /**
     * The lock is the lazy itself, so outside code that synchronizes on this instance contends
     * with initialization.
     */
    public final Object lock;

    public SynchronizedLazy(ActionCallback initializer, Object obj, int i) {
        this.initializer = initializer;
        this.value = UninitializedValue.INSTANCE;
        this.lock = this;
    }

    @Override
    public T getValue() {
        Object t = this.value;
        UninitializedValue uninitializedValue = UninitializedValue.INSTANCE;
        // Fast path: the volatile read sees a value stored by another thread's finished
        // initialization.
        if (t != uninitializedValue) {
            return (T) t;
        }
        synchronized (this.lock) {
            // Rechecked under the lock because another thread may have stored a value while this
            // one waited.
            t = this.value;
            if (t == uninitializedValue) {
                ActionCallback<? extends T> actionCallback = this.initializer;
                Intrinsics.checkNotNull(actionCallback);
                // If invoke throws, value stays uninitialized and the initializer is kept, so the
                // next call runs it again.
                t = actionCallback.invoke();
                this.value = t;
                this.initializer = null;
            }
        }
        return (T) t;
    }

    @Override
    public String toString() {
        return this.value != UninitializedValue.INSTANCE ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
