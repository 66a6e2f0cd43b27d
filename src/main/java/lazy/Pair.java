/*
 * Immutable pair of two values, compared, hashed and printed by both components, with null allowed
 * in either.
 */
package lazy;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class Pair<A, B> implements Serializable {
    public final A first;
    public final B second;

    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Pair)) {
            return false;
        }
        Pair pair = (Pair) other;
        // areEqual treats two nulls as equal and otherwise calls equals on this pair's value.
        if (!Intrinsics.areEqual(this.first, pair.first)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.second, pair.second)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        A a = this.first;
        // The hash is 31 times the first hash plus the second, with nulls counting as 0. A null
        // first and a second with hash 5 gives 5; a first with hash 2 and a null second gives 62.
        int hashCode = (a == null ? 0 : a.hashCode()) * 31;
        B b = this.second;
        return hashCode + (b != null ? b.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints as "(a, b)", showing null as null.
        return "(" + this.first + ", " + this.second + ')';
    }
}
