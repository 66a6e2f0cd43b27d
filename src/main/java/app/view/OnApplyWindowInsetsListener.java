/*
 * A single-method callback, so it can be written as a lambda.
 */
package app.view;

import androidx.core.view.ContentInfoCompat;

/**
 * Takes content offered to a view and returns the part it did not handle, or null.
 */
public interface OnApplyWindowInsetsListener {
    ContentInfoCompat onApplyWindowInsets(ContentInfoCompat insets);
}
