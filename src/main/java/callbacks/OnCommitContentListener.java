/*
 * A single-method callback taking the wrapped content with the flags and options Bundle that came
 * with it.
 */
package callbacks;

import android.os.Bundle;

/**
 * Called when an input method commits content (an image, for example) into a view.
 */
public interface OnCommitContentListener {
    boolean onCommitContent(InputContentInfoWrapper inputContentInfo, int flags, Bundle opts);
}
