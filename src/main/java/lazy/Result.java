/*
 * Represents a failed result as a Failure wrapper around a Throwable, so a raw result value can be
 * tested for failure and its exception extracted.
 */
package lazy;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class Result<T> implements Serializable {

    /**
     * Two failures are equal when their exceptions are equal; hashing and printing go through the
     * exception.
     */
    public static final class Failure implements Serializable {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }

        @Override
        public boolean equals(Object other) {
            return (other instanceof Failure) && Intrinsics.areEqual(this.exception, ((Failure) other).exception);
        }

        @Override
        public int hashCode() {
            return this.exception.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("Failure(");
            builder.append(this.exception);
            builder.append(')');
            return builder.toString();
        }
    }

    /**
     * Takes any stored result value and returns the wrapped exception when it is a Failure, or
     * null for every other value, including null.
     */
    public static final Throwable exceptionOrNull(Object obj) {
        if (obj instanceof Failure) {
            return ((Failure) obj).exception;
        }
        return null;
    }
}
