/*
 * Static shortcuts over the Navigation, view binding and Hilt libraries, shared by screens and
 * receivers; the private constructor keeps the class from being instantiated.
 */
package helpers;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBindings;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

/**
 * Navigation, view lookup and component access shared by the screens and receivers.
 */
public final class NavControllerHelper {
    private NavControllerHelper() {
    }

    /**
     * Walks up from the fragment to its NavHostFragment and throws IllegalStateException when the
     * fragment is not inside one.
     */
    public static NavController findNavController(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }

    /** The view with this id under view (or view itself), or null when there is none. */
    public static View findChildViewById(View view, int id) {
        return ViewBindings.findChildViewById(view, id);
    }

    public static View requireViewById(View view, int id) {
        return findChildViewById(view, id);
    }

    /** The application's component, which receivers cast to their injector. */
    public static Object applicationEntryPoint(Context context) {
        return BroadcastReceiverComponentManager.generatedComponent(context);
    }
}
