package app.di;

import alarm.AlarmReceiverInjector;
import alarm.SmsReceiverInjector;

/**
 * Extended by AppComponentImpl, which implements the receiver and application inject methods these
 * interfaces declare.
 */
public abstract class ComponentBase implements AlarmReceiverInjector, SmsReceiverInjector, AppInjector, f4.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.a_2, j4.a_2 {
}
