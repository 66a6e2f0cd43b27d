/*
 * Lets a view take part in nested scrolling as the child. startNestedScroll walks up the view
 * hierarchy to the first ancestor that accepts and remembers it per scroll type. The dispatch
 * methods then forward pre-scroll, scroll and fling deltas to that remembered parent until
 * stopNestedScroll notifies and forgets it. Parents implementing NestedScrollingParentCompat or
 * NestedScrollingParent3Compat are called directly; others are reached through ViewParentHelper
 * for touch scrolling only. A scroll of a type must be started before it is dispatched, and
 * nothing is dispatched while nestedScrollingEnabled is false.
 */
package app.view;

import android.util.Log;
import android.view.View;
import android.view.ViewParent;

/**
 * Helper for adding nested scrolling to a view. It finds the ancestor that accepts a nested scroll
 * and forwards scroll and fling events to it, keeping one parent for touch scrolling (type 0) and
 * one for non-touch scrolling (type 1).
 */
public class NestedScrollingChildHelper {
    /**
     * Ancestor that accepted a type 0 scroll; null when no touch nested scroll is active.
     */
    public ViewParent nestedScrollingParentTouch;
    /**
     * Ancestor that accepted a type 1 scroll; null when no non-touch nested scroll is active.
     */
    public ViewParent nestedScrollingParentNonTouch;
    /**
     * Defaults to false; while false, the dispatches return false and startNestedScroll accepts no
     * new parent.
     */
    public boolean nestedScrollingEnabled;
    public final View view;
    /**
     * Scratch array lazily allocated and reused by both scroll dispatches when the caller passes
     * no consumed array, so its contents are overwritten by the next dispatch.
     */
    public int[] tempNestedScrollConsumed;

    /**
     * Construct a new helper for nested scrolling.
     */
    public NestedScrollingChildHelper(View view) {
        this.view = view;
    }

    /**
     * Returns true if a parent is already stored for this type or a new one accepts; otherwise
     * false, including when nesting is disabled.
     */
    public boolean startNestedScroll(int axes, int type) {
        if (hasNestedScrollParent(type)) {
            // Already in progress
            return true;
        }
        if (nestedScrollingEnabled) {
            // Walk up the hierarchy looking for a ViewParent to handle the nested scroll
            ViewParent p = this.view.getParent();
            // child is always the direct child of p on the path down to this view, which the
            // parent callbacks take as their first argument.
            View child = this.view;
            while (p != null) {
                boolean result = false;
                if (p instanceof NestedScrollingParentCompat) {
                    result = ((NestedScrollingParentCompat) p).onStartNestedScroll(child, this.view, axes, type);
                }
                else if (type == 0) {
                    // Backward compatible for touch type
                    try {
                        // Parents without the compat interface are asked only for touch scrolls;
                        // an AbstractMethodError is logged and counts as a refusal.
                        result = ViewParentHelper.onStartNestedScroll(p, child, this.view, axes);
                    } catch (AbstractMethodError e) {
                        Log.e("ViewParentCompat", "ViewParent " + p + " does not implement interface " +
                                "method onStartNestedScroll", e);
                    }
                }
                // The first accepting ancestor wins, and the ancestors above it are never asked.
                if (result) {
                    if (type == 0) {
                        this.nestedScrollingParentTouch = p;
                    }
                    else if (type == 1) {
                        this.nestedScrollingParentNonTouch = p;
                    }

                    // The accepting parent is told at once, before the method returns true.
                    if (p instanceof NestedScrollingParentCompat) {
                        ((NestedScrollingParentCompat) p).onNestedScrollAccepted(child, this.view, axes, type);
                    }
                    else if (type == 0) {
                        // Backward compatible for touch type
                        try {
                            ViewParentHelper.onNestedScrollAccepted(p, child, this.view, axes);
                        } catch (AbstractMethodError e) {
                            Log.e("ViewParentCompat", "ViewParent " + p + " does not implement interface " +
                                    "method onNestedScrollAccepted", e);
                        }
                    }

                    return true;
                }
                // A parent that is not a View cannot become the next child, so child keeps its
                // value while the walk continues upward.
                if (p instanceof View) {
                    child = (View) p;
                }
                p = p.getParent();
            }
        }
        return false;
    }

    /**
     * Does nothing when no parent is stored for the type; otherwise it notifies the parent first
     * and then clears it, so a later start searches again.
     */
    public void stopNestedScroll(int type) {
        ViewParent parent = getNestedScrollParent(type);
        if (parent != null) {
            if (parent instanceof NestedScrollingParentCompat) {
                ((NestedScrollingParentCompat) parent).onStopNestedScroll(this.view, type);
            }
            else if (type == 0) {
                // Backward compatible for touch type
                try {
                    ViewParentHelper.onStopNestedScroll(parent, this.view);
                } catch (AbstractMethodError e) {
                    Log.e("ViewParentCompat", "ViewParent " + parent + " does not implement interface " +
                            "method onStopNestedScroll", e);
                }
            }
            if (type == 0) {
                this.nestedScrollingParentTouch = null;
            }
            else if (type == 1) {
                this.nestedScrollingParentNonTouch = null;
            }
        }
    }

    public boolean hasNestedScrollParent(int type) {
        return getNestedScrollParent(type) != null;
    }

    /**
     * Only types 0 and 1 map to a stored parent; any other type yields null, so
     * hasNestedScrollParent reports false for it.
     */
    public final ViewParent getNestedScrollParent(int type) {
        switch (type) {
            case 1:
                return this.nestedScrollingParentNonTouch;

            case 0:
                return this.nestedScrollingParentTouch;

            default:
                return null;
        }
    }

    /**
     * Returns true only when nesting is enabled, a parent is stored for the type and at least one
     * delta is non-zero.
     */
    public final boolean dispatchNestedScrollInternal(int dxConsumed, int dyConsumed, int dxUnconsumed,
            int dyUnconsumed, int[] offsetInWindow, int type,
            int[] consumed) {
        boolean result = false;
        if (nestedScrollingEnabled) {
            ViewParent parent = getNestedScrollParent(type);
            if (parent == null) {
                // Nothing to do
                return false;
            }
            // All-zero deltas skip the parent and report a zero window offset.
            if (dxConsumed != 0 || dyConsumed != 0 || dxUnconsumed != 0 || dyUnconsumed != 0) {
                int startX = 0;
                int startY = 0;
                if (offsetInWindow != null) {
                    this.view.getLocationInWindow(offsetInWindow);
                    startX = offsetInWindow[0];
                    startY = offsetInWindow[1];
                }
                // Without a caller array, the shared scratch array is zeroed. A caller's array is
                // not cleared, so the parent's consumption adds to what it already holds.
                if (consumed == null) {
                    if (this.tempNestedScrollConsumed == null) {
                        this.tempNestedScrollConsumed = new int[2];
                    }
                    consumed = this.tempNestedScrollConsumed;
                    consumed[0] = 0;
                    consumed[1] = 0;
                }

                if (parent instanceof NestedScrollingParent3Compat) {
                    ((NestedScrollingParent3Compat) parent).onNestedScroll(this.view, dxConsumed,
                            dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
                }
                else {
                    // Parents older than NestedScrollingParent3Compat cannot report consumption,
                    // so all unconsumed distance is counted as consumed; for example, dyUnconsumed
                    // 15 adds 15 to consumed[1].
                    consumed[0] += dxUnconsumed;
                    consumed[1] += dyUnconsumed;
                    if (parent instanceof NestedScrollingParentCompat) {
                        ((NestedScrollingParentCompat) parent).onNestedScroll(this.view, dxConsumed,
                                dyConsumed, dxUnconsumed, dyUnconsumed, type);
                    }
                    else if (type == 0) {
                        // Backward compatible for touch type
                        try {
                            ViewParentHelper.onNestedScroll(parent, this.view, dxConsumed, dyConsumed,
                                    dxUnconsumed, dyUnconsumed);
                        } catch (AbstractMethodError e) {
                            Log.e("ViewParentCompat", "ViewParent " + parent + " does not implement interface " +
                                    "method onNestedScroll", e);
                        }
                    }
                }
                if (offsetInWindow != null) {
                    this.view.getLocationInWindow(offsetInWindow);
                    // The offset becomes how far the view moved in its window during the dispatch;
                    // for example, a y of 300 before and 280 after gives -20.
                    offsetInWindow[0] -= startX;
                    offsetInWindow[1] -= startY;
                }
                return true;
            }
            else if (offsetInWindow != null) {
                offsetInWindow[0] = 0;
                offsetInWindow[1] = 0;
            }
        }
        return result;
    }

    /**
     * Touch-type dispatch whose consumed values land in the scratch array and are not handed back.
     */
    public boolean dispatchNestedScrollInWindow(int dxConsumed, int dyConsumed, int dxUnconsumed,
            int dyUnconsumed, int[] offsetInWindow) {
        return dispatchNestedScrollInternal(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed,
                offsetInWindow, 0, null);
    }

    public void dispatchNestedScrollWithConsumed(int dxConsumed, int dyConsumed, int dxUnconsumed,
            int dyUnconsumed, int[] offsetInWindow, int type,
            int[] consumed) {
        // The boolean result is dropped, so callers learn the outcome only through consumed and
        // offsetInWindow.
        dispatchNestedScrollInternal(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type,
                consumed);
    }

    /**
     * Returns true when the parent consumed any distance; for example, dy 30 with the parent
     * taking 10 leaves consumed[1] at 10 and returns true.
     */
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed,
            int[] offsetInWindow, int type) {
        boolean result = false;
        if (nestedScrollingEnabled) {
            ViewParent parent = getNestedScrollParent(type);
            if (parent == null) {
                // Nothing to do
                return false;
            }
            if (dx != 0 || dy != 0) {
                int startX = 0;
                int startY = 0;
                if (offsetInWindow != null) {
                    this.view.getLocationInWindow(offsetInWindow);
                    startX = offsetInWindow[0];
                    startY = offsetInWindow[1];
                }
                if (consumed == null) {
                    if (this.tempNestedScrollConsumed == null) {
                        this.tempNestedScrollConsumed = new int[2];
                    }
                    consumed = this.tempNestedScrollConsumed;
                }
                // Unlike the scroll dispatch, the array is always zeroed here, so consumed holds
                // only this parent's share.
                consumed[0] = 0;
                consumed[1] = 0;

                if (parent instanceof NestedScrollingParentCompat) {
                    ((NestedScrollingParentCompat) parent).onNestedPreScroll(this.view, dx, dy,
                            consumed, type);
                }
                else if (type == 0) {
                    // Backward compatible for touch type
                    try {
                        ViewParentHelper.onNestedPreScroll(parent, this.view, dx, dy, consumed);
                    } catch (AbstractMethodError e) {
                        Log.e("ViewParentCompat", "ViewParent " + parent + " does not implement interface " +
                                "method onNestedPreScroll", e);
                    }
                }
                if (offsetInWindow != null) {
                    this.view.getLocationInWindow(offsetInWindow);
                    offsetInWindow[0] -= startX;
                    offsetInWindow[1] -= startY;
                }
                return consumed[0] != 0 || consumed[1] != 0;
            }
            else if (offsetInWindow != null) {
                offsetInWindow[0] = 0;
                offsetInWindow[1] = 0;
            }
        }
        return result;
    }

    /**
     * Uses only the touch parent and always goes through ViewParentHelper, even for compat
     * parents; returns false when disabled, when no parent is stored, or on AbstractMethodError.
     */
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        boolean result = false;
        if (nestedScrollingEnabled) {
            ViewParent parent = getNestedScrollParent(0);
            if (parent != null) {
                try {
                    result = ViewParentHelper.onNestedFling(parent, this.view, velocityX, velocityY, consumed);
                } catch (AbstractMethodError e) {
                    Log.e("ViewParentCompat", "ViewParent " + parent + " does not implement interface " +
                            "method onNestedFling", e);
                }
            }
        }
        return result;
    }

    /**
     * Lets the touch parent claim the fling before the child flings, with the same fallbacks as
     * dispatchNestedFling.
     */
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        boolean result = false;
        if (nestedScrollingEnabled) {
            ViewParent parent = getNestedScrollParent(0);
            if (parent != null) {
                try {
                    result = ViewParentHelper.onNestedPreFling(parent, this.view, velocityX, velocityY);
                } catch (AbstractMethodError e) {
                    Log.e("ViewParentCompat", "ViewParent " + parent + " does not implement interface " +
                            "method onNestedPreFling", e);
                }
            }
        }
        return result;
    }
}
