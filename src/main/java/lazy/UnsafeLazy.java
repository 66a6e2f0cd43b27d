/*
 * Lazily computes a value with no synchronization. Callers on different threads may each run the
 * initializer and see different results.
 */
package lazy;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class UnsafeLazy<T> implements Lazy<T>, Serializable {
    public ActionCallback<? extends T> initializer;
    public Object value;

    public UnsafeLazy(ActionCallback<? extends T> initializer) {
        this.initializer = initializer;
        this.value = UninitializedValue.INSTANCE;
    }

    @Override
    public T getValue() {
        if (this.value == UninitializedValue.INSTANCE) {
            ActionCallback<? extends T> actionCallback = this.initializer;
            Intrinsics.checkNotNull(actionCallback);
            this.value = actionCallback.invoke();
            // Dropping the initializer after storing lets it be released; if invoke throws,
            // nothing changes and the next call retries.
            this.initializer = null;
        }
        return (T) this.value;
    }

    @Override
    public String toString() {
        // Checks the field first so toString never triggers initialization.
        return this.value != UninitializedValue.INSTANCE ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
