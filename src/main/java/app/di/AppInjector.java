/*
 * Declares the single call that injects the fields of the G application.
 */
package app.di;

import com.example.cityguard.utils.G;

public interface AppInjector {
    void inject(G application);
}
