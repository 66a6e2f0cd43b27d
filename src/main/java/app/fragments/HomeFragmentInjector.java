/*
 * Component contract Hilt uses to inject fields into a HomeFragment.
 */
package app.fragments;

import com.example.cityguard.home.HomeFragment;

public interface HomeFragmentInjector {
    void inject(HomeFragment homeFragment);
}
