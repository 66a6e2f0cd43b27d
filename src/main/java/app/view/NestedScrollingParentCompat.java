/*
 * Every method carries the scroll type, so one parent handles touch and non-touch streams through
 * the same five calls.
 */
package app.view;

import android.view.View;

/**
 * A parent that takes nested scrolls of both types, 0 (touch) and 1 (non-touch).
 */
public interface NestedScrollingParentCompat {
    boolean onStartNestedScroll(View child, View target, int axes, int type);

    void onNestedScrollAccepted(View child, View target, int axes, int type);

    void onStopNestedScroll(View target, int type);

    void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
            int type);

    /**
     * consumed is an out array the parent fills with the share of dx and dy it takes.
     */
    void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type);
}
