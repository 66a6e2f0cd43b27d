/*
 * Connects MessagesFragment to Hilt by handing it to its component's injector.
 */
package app.messages.ui;

import com.example.cityguard.messages.MessagesFragment;

import app.di.InjectedFragment;

/**
 * Base Fragment that sets up Hilt injection for {@link MessagesFragment}.
 */
public abstract class HiltBaseFragment extends InjectedFragment {
    public HiltBaseFragment() {
        super();
    }

    public HiltBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Because of the casts, only a MessagesFragment whose component implements
     * MessagesFragmentInjector can use this base; anything else throws ClassCastException.
     */
    @Override
    protected void inject(Object component) {
        ((MessagesFragmentInjector) component).injectMessagesFragment((MessagesFragment) this);
    }
}
