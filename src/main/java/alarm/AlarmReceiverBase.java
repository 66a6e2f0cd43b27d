/*
 * Injects the receiver's dependencies on its first broadcast, using an injector obtained from the
 * context, and skips injection on every later broadcast.
 */
package alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.cityguard.AlarmReceiver;

import helpers.NavControllerHelper;

public abstract class AlarmReceiverBase extends BroadcastReceiver {

    public volatile boolean injected = false;
    public final Object lock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!injected) {
            synchronized (lock) {
                // The second check under the lock stops two concurrent broadcasts from both
                // injecting. The flag is set only after inject returns, so a failed injection is
                // retried on the next broadcast.
                if (!injected) {
                    ((AlarmReceiverInjector) NavControllerHelper.applicationEntryPoint(context)).inject(((AlarmReceiver) this));
                    injected = true;
                }
            }
        }
    }
}
