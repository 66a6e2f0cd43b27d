/*
 * One-method interface that receives each MoreFragment to be injected and returns nothing.
 */
package app.more;

import com.example.cityguard.more.MoreFragment;

/**
 * Called once per fragment instance, from n2.BaseFragment.inject.
 */
public interface MoreFragmentInjector {
    void injectMoreFragment(MoreFragment fragment);
}
