/*
 * One shared marker object, compared by reference; the private constructor makes INSTANCE the only
 * one.
 */
package lazy;

/**
 * Marks a lazy value that has not been computed yet, so that null stays a valid value.
 */
public final class UninitializedValue {
    public static final UninitializedValue INSTANCE = new UninitializedValue();

    private UninitializedValue() {
    }
}
