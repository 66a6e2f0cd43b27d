/*
 * Holds only a Delegate; every read of the content and the permission request go through it.
 */
package callbacks;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Content committed by an input method; the delegate gives its parts and asks for read permission.
 */
public final class InputContentInfoWrapper {
    public final Delegate delegate;

    public InputContentInfoWrapper(Delegate delegate) {
        this.delegate = delegate;
    }

    public interface Delegate {
        Uri getContentUri();

        ClipDescription getDescription();

        Uri getLinkUri();

        /** The platform InputContentInfo, on releases that have one. */
        Object getInputContentInfo();

        void requestPermission();
    }
}
