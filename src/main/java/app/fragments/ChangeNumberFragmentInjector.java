/*
 * Component contract Hilt uses to inject fields into a ChangeNumberFragment.
 */
package app.fragments;

import com.example.cityguard.home.ChangeNumberFragment;

public interface ChangeNumberFragmentInjector {
    void inject(ChangeNumberFragment changeNumberFragment);
}
