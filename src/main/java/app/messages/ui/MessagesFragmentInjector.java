/*
 * Injector contract a component implements to fill a MessagesFragment's dependencies.
 */
package app.messages.ui;

import com.example.cityguard.messages.MessagesFragment;

/**
 * Called once per fragment instance, from HiltBaseFragment.inject.
 */
public interface MessagesFragmentInjector {
    void injectMessagesFragment(MessagesFragment fragment);
}
