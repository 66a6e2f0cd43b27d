/*
 * Lets MoreFragment receive its dependencies: inject casts the component to MoreFragmentInjector
 * and this to MoreFragment, so any other subclass fails there with ClassCastException.
 */
package n2;

import com.example.cityguard.more.MoreFragment;

import app.di.InjectedFragment;
import app.more.MoreFragmentInjector;

/**
 * Base Fragment that sets up Hilt injection for {@link MoreFragment}.
 */
public abstract class BaseFragment extends InjectedFragment {
    public BaseFragment() {
        super();
    }

    public BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    protected void inject(Object component) {
        ((MoreFragmentInjector) component).injectMoreFragment((MoreFragment) this);
    }
}
