/*
 * Returns the ContentInfoCompat it receives, unchanged, through one shared stateless instance.
 */
package app.view;

import androidx.core.view.ContentInfoCompat;

/** Hands the given content back unchanged. */
public final class NoOpInsetsListener implements OnApplyWindowInsetsListener {
    public static final NoOpInsetsListener INSTANCE = new NoOpInsetsListener();

    @Override
    public final ContentInfoCompat onApplyWindowInsets(ContentInfoCompat insets) {
        // No copy is made; the same object goes back.
        return insets;
    }
}
