/*
 * A clickable text span that, when tapped, calls performAction on the host's info object with a
 * fixed action and a Bundle carrying its own span id, so the handler can tell which span fired.
 */
package accessibility.span;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibilityClickableSpan extends ClickableSpan {
    public AccessibilityClickableSpan(int spanId, AccessibilityNodeHost host, int action) {
        this.spanId = spanId;
        this.host = host;
        this.action = action;
    }

    public final int action;
    public final AccessibilityNodeHost host;
    public final int spanId;

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", spanId);
        host.info.performAction(action, bundle);
    }
}
