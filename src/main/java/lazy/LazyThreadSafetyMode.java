/*
 * Because the implementation is chosen by ordinal, reordering these constants changes which guard
 * each mode gets.
 */
package lazy;

/**
 * How a lazy value guards its initializer; LazyKt.lazy picks the implementation by ordinal.
 */
public enum LazyThreadSafetyMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE
}
