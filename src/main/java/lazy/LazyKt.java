/*
 * Picks a Lazy implementation from the mode's ordinal.
 */
package lazy;

import kotlin.NoWhenBranchMatchedException;

public class LazyKt {
    public static final <T> Lazy<T> lazy(LazyThreadSafetyMode mode, ActionCallback<? extends T> initializer) {
        // Ordinal 0 gives the locking SynchronizedLazy, 1 the compare-and-set AtomicLazy and 2 the
        // unsynchronized UnsafeLazy; any other ordinal throws NoWhenBranchMatchedException.
        int ordinal = mode.ordinal();
        Lazy<T> lazy;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                lazy = new UnsafeLazy<>(initializer);
            } else {
                lazy = new AtomicLazy<>(initializer);
            }
        } else {
            lazy = new SynchronizedLazy<>(initializer, null, 2);
        }
        return lazy;
    }

    /**
     * Gives the same result as calling lazy with an ordinal-0 mode.
     */
    public static final <T> Lazy<T> lazySynchronized(ActionCallback<? extends T> initializer) {
        return new SynchronizedLazy<>(initializer, null, 2);
    }
}
