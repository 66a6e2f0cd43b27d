/*
 * Lazily computes a value without locking. A compare-and-set on the volatile field makes the first
 * stored result the one every caller sees, though several threads may run the initializer at the
 * same time.
 */
package lazy;


import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicLazy<T> implements Lazy<T>, Serializable {
    // The updater looks up the value field by its name "f".
    public static final AtomicReferenceFieldUpdater<AtomicLazy<?>, Object> valueUpdater = (AtomicReferenceFieldUpdater) AtomicReferenceFieldUpdater.newUpdater(AtomicLazy.class, Object.class, "f");
    /**
     * Cleared after a successful store so the initializer and what it captures can be released;
     * null also tells later callers to read the field.
     */
    public volatile ActionCallback<? extends T> initializer;
    public volatile Object f;

    public AtomicLazy(ActionCallback<? extends T> initializer) {
        this.initializer = initializer;
        this.f = UninitializedValue.INSTANCE;
    }

    @Override
    public T getValue() {
        Object value = this.f;
        UninitializedValue uninitializedValue = UninitializedValue.INSTANCE;
        if (value != uninitializedValue) {
            return (T) value;
        }
        ActionCallback<? extends T> actionCallback = this.initializer;
        if (actionCallback != null) {
            T t = actionCallback.invoke();
            // Only the thread whose set succeeds clears the initializer and returns its own
            // result. A losing thread, for example one that computed 7 while another already
            // stored 5, discards 7 and returns 5.
            if (valueUpdater.compareAndSet(this, uninitializedValue, t)) {
                this.initializer = null;
                return t;
            }
        }
        return (T) this.f;
    }

    @Override
    public String toString() {
        // Reads the field first so toString never triggers initialization.
        return this.f != UninitializedValue.INSTANCE ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
