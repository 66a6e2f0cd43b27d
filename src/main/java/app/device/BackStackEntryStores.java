/*
 * Returns the ViewModelStore of the owner held by a Kotlin Lazy, resolving the Lazy first;
 * getViewModelStore forwards to viewModelStoreOf, and neither method reads the expression
 * argument.
 */
package app.device;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class BackStackEntryStores {
    public static ViewModelStore viewModelStoreOf(kotlin.Lazy lazy, String expression) {
        // getValue() forces the Lazy, and the cast throws ClassCastException if the value is not a
        // ViewModelStoreOwner.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();
        return viewModelStore;
    }

    public static ViewModelStore getViewModelStore(kotlin.Lazy lazy, String expression) {
        return viewModelStoreOf(lazy, expression);
    }
}
