/*
 * One-method interface that receives each TimerFragment to be injected and returns nothing.
 */
package app.timer;

import com.example.cityguard.timer.TimerFragment;

/**
 * Called once per fragment instance, from ui.BaseFragment.inject.
 */
public interface TimerFragmentInjector {
    void injectTimerFragment(TimerFragment fragment);
}
