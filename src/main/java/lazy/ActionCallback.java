package lazy;

import kotlin.jvm.functions.Function0;

/**
 * The initializer of a lazy value: invoke computes it.
 */
public interface ActionCallback<T> extends Function0<T> {
}
