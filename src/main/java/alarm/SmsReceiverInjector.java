/*
 * Declares the hook that injects dependencies into an SmsReceiver.
 */
package alarm;

import com.example.cityguard.SmsReceiver;

public interface SmsReceiverInjector {
    void inject(SmsReceiver receiver);
}
