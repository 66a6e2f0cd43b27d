package app.di;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Reapplies the flags each time system UI visibility changes, but only when the F() check on the
 * held fragment passes.
 */
public final class HideStatusBarListener implements View.OnSystemUiVisibilityChangeListener {
    public final Fragment activity;

    public HideStatusBarListener(Fragment fragment) {
        this.activity = fragment;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        Fragment this_hideStatusBar = this.activity;
        if (this_hideStatusBar.isAdded()) {
            // Re-applies the immersive full-screen flags.
            this_hideStatusBar.requireActivity().getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }
}
