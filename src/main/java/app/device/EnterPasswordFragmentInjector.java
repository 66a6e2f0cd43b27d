/*
 * Contract through which the generated component injects an EnterPasswordFragment.
 */
package app.device;

import com.example.cityguard.device.EnterPasswordFragment;

public interface EnterPasswordFragmentInjector {
    void inject(EnterPasswordFragment enterPasswordFragment);
}
