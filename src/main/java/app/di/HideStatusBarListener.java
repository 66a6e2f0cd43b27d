package app.di;

import android.view.View;

/**
 * Reapplies the flags each time system UI visibility changes, but only when the F() check on the
 * held fragment passes.
 */
public final class HideStatusBarListener implements View.OnSystemUiVisibilityChangeListener {
    public final androidx.fragment.app.n_2 activity;

    public HideStatusBarListener(androidx.fragment.app.n_2 fragment) {
        this.activity = fragment;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        androidx.fragment.app.n_2 this_hideStatusBar = this.activity;
        if (this_hideStatusBar.F()) {
            // Re-applies the immersive full-screen flags.
            this_hideStatusBar.c0().getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }
}
