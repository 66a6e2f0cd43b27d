/*
 * Defines the single accessor through which a lazily computed value is read.
 */
package lazy;

/**
 * A value computed on first access by getValue and kept for every later call.
 */
public interface Lazy<T> {
    T getValue();
}
