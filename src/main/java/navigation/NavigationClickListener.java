/*
 * Navigates up from the held fragment on each click, looking up its NavController at click time
 * rather than at construction.
 */
package navigation;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Toolbar back button: goes up one screen from the fragment.
 */
public class NavigationClickListener implements View.OnClickListener {
    public final Fragment fragment;

    public NavigationClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    public NavigationClickListener(Fragment fragment, int type) {
        this(fragment);
    }

    @Override
    public void onClick(View view) {
        // The lookup happens here, so the fragment must still be inside a navigation host when the
        // click arrives.
        NavHostFragment.findNavController(fragment).navigateUp();
    }
}
