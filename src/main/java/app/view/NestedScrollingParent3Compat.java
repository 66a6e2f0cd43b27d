/*
 * Adds an onNestedScroll overload with a trailing consumed array, so the parent can hand back what
 * it took instead of returning nothing.
 */
package app.view;

import android.view.View;

/**
 * A nested scrolling parent that reports through consumed how much of the unconsumed distance it
 * took.
 */
public interface NestedScrollingParent3Compat extends NestedScrollingParentCompat {
    void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
            int type, int[] consumed);
}
