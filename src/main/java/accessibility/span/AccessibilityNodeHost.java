/*
 * Wraps one AccessibilityNodeInfo in a final field so a clickable span can reach the node it acts
 * on.
 */
package accessibility.span;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Holds the node whose actions a clickable span performs.
 */
public final class AccessibilityNodeHost {
    public final AccessibilityNodeInfo info;

    public AccessibilityNodeHost(AccessibilityNodeInfo info) {
        this.info = info;
    }
}
