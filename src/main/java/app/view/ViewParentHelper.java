/*
 * Static forwarders: each method passes its arguments unchanged to the ViewParentCompat method of
 * the same name and returns its result, with no logic of its own. None takes a scroll type, so
 * they reach ViewParentCompat's type-less forms, which androidx treats as touch scrolls.
 */
package app.view;

import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewParentCompat;

/**
 * Nested scroll calls on a parent that does not implement NestedScrollingParentCompat, passed on
 * to androidx.core's ViewParentCompat.
 */
public final class ViewParentHelper {
    /**
     * Private, so the class is used only through its static methods.
     */
    private ViewParentHelper() {
    }

    public static boolean onStartNestedScroll(ViewParent parent, View child, View target, int axes) {
        return ViewParentCompat.onStartNestedScroll(parent, child, target, axes);
    }

    public static void onNestedScrollAccepted(ViewParent parent, View child, View target, int axes) {
        ViewParentCompat.onNestedScrollAccepted(parent, child, target, axes);
    }

    public static void onStopNestedScroll(ViewParent parent, View target) {
        ViewParentCompat.onStopNestedScroll(parent, target);
    }

    public static void onNestedScroll(ViewParent parent, View target, int dxConsumed, int dyConsumed,
            int dxUnconsumed, int dyUnconsumed) {
        ViewParentCompat.onNestedScroll(parent, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }

    /**
     * consumed is passed through as is, so whatever the parent writes into it reaches the caller.
     */
    public static void onNestedPreScroll(ViewParent parent, View target, int dx, int dy, int[] consumed) {
        ViewParentCompat.onNestedPreScroll(parent, target, dx, dy, consumed);
    }

    /**
     * consumed tells the parent whether the child used the fling itself; the result is the
     * parent's answer.
     */
    public static boolean onNestedFling(ViewParent parent, View target, float velocityX, float velocityY,
            boolean consumed) {
        return ViewParentCompat.onNestedFling(parent, target, velocityX, velocityY, consumed);
    }

    public static boolean onNestedPreFling(ViewParent parent, View target, float velocityX, float velocityY) {
        return ViewParentCompat.onNestedPreFling(parent, target, velocityX, velocityY);
    }
}
