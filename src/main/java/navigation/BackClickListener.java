/*
 * Adds no behaviour of its own: a click navigates up just as NavigationClickListener does.
 */
package navigation;

import androidx.fragment.app.Fragment;

/** The toolbar back button, as MessagesFragment names it. */
public class BackClickListener extends NavigationClickListener {
    public BackClickListener(Fragment fragment) {
        super(fragment);
    }
}
