/*
 * Declares the hook that injects dependencies into MainActivity.
 */
package alarm;

import com.example.cityguard.MainActivity;

public interface MainActivityInjector {
    void inject(MainActivity activity);
}
