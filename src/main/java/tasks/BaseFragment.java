/*
 * Routes injection for settings screens through the overridden inject hook; both constructors
 * simply forward to InjectedFragment.
 */
package tasks;

import com.example.cityguard.settings.SettingsFragment;

import app.di.InjectedFragment;
import app.settings.SettingsFragmentInjector;

/**
 * Base Fragment that sets up Hilt injection for {@link SettingsFragment}.
 */
public abstract class BaseFragment extends InjectedFragment {
    public BaseFragment() {
        super();
    }

    public BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * The casts need a SettingsFragmentInjector component and a SettingsFragment instance;
     * anything else throws ClassCastException.
     */
    @Override
    protected void inject(Object component) {
        ((SettingsFragmentInjector) component).injectSettingsFragment((SettingsFragment) this);
    }
}
