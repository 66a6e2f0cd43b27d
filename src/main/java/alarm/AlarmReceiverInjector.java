/*
 * Declares the injection hook that fills an AlarmReceiver's dependencies.
 */
package alarm;

import com.example.cityguard.AlarmReceiver;

public interface AlarmReceiverInjector {
    void inject(AlarmReceiver receiver);
}
