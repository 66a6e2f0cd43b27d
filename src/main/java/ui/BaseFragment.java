/*
 * Routes injection for timer screens through the overridden inject hook; both constructors simply
 * forward to InjectedFragment.
 */
package ui;

import com.example.cityguard.timer.TimerFragment;

import app.di.InjectedFragment;
import app.timer.TimerFragmentInjector;

/**
 * Base Fragment that sets up Hilt injection for {@link TimerFragment}.
 */
public abstract class BaseFragment extends InjectedFragment {
    public BaseFragment() {
        super();
    }

    public BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Needs a TimerFragmentInjector component and a TimerFragment instance, else
     * ClassCastException.
     */
    @Override
    protected void inject(Object component) {
        ((TimerFragmentInjector) component).injectTimerFragment((TimerFragment) this);
    }
}
