package app.di;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Reapplies the flags each time system UI visibility changes, but only when isAdded() on the
 * held fragment passes.
 */
public final class HideStatusBarListener implements View.OnSystemUiVisibilityChangeListener {
    public final Fragment fragment;

    public HideStatusBarListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        if (fragment.isAdded()) {
            // Re-applies the immersive full-screen flags.
            fragment.requireActivity().getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }
}
