/*
 * Performs the one-time field injection of MainActivity when its context becomes available, using
 * the activity's generated component as a MainActivityInjector.
 */
package alarm;

import android.content.Context;

import com.example.cityguard.MainActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public class MainActivityContextListener implements OnContextAvailableListener {

    public final HiltMainActivityBase activity;

    public MainActivityContextListener(HiltMainActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!(activity.injected)) {
            // Setting the flag before injecting keeps a repeated callback from injecting twice.
            activity.injected = true;
            ((MainActivityInjector) activity.generatedComponent()).inject(((MainActivity) activity));
        }
    }

}
