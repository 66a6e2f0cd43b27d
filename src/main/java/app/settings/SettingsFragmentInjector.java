/*
 * One-method interface that receives each SettingsFragment to be injected and returns nothing.
 */
package app.settings;

import com.example.cityguard.settings.SettingsFragment;

/**
 * Called once per fragment instance, from tasks.BaseFragment.inject.
 */
public interface SettingsFragmentInjector {
    void injectSettingsFragment(SettingsFragment fragment);
}
