package app.di;

import alarm.MainActivityInjector;

/**
 * Extended by ActivityCImpl; it collects the activity-level injector interfaces in one type.
 */
public abstract class ActivityBase implements MainActivityInjector, h4.a_2.a_3,
        dagger.hilt.android.internal.managers.f_2.a_2, j4.a_2 {
}
