/*
 * Gathers the interfaces an activity-level component must implement: main activity injection, view
 * model factory access, fragment component building and the Hilt activity component markers.
 * ActivityCImpl implements them.
 */
package app.di;

import alarm.MainActivityInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityBase implements MainActivityInjector, DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, ActivityComponent, GeneratedComponent {
}
