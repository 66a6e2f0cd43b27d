/*
 * Handles two home-screen events. run() places a phone call, and onChanged(Object) renders a
 * Status into the HomeFragment's binding. Each boolean in the status sets a status view's
 * activated state and picks one of two fixed labels. The status type's ordinal picks the type
 * button's label and its icon level.
 */
package app.fragments;

import android.content.Intent;
import android.net.Uri;
import android.widget.Button;

import alarm.Action;
import androidx.lifecycle.Observer;

import com.example.cityguard.device.Status;
import com.example.cityguard.home.HomeFragment;
import com.example.cityguard.utils.G;

/** Calls the device's SIM number and shows the observed device status on the home screen. */
public final class HomeStatusHandler implements Action, Observer {

    /**
     * Fragment whose binding views are updated and which starts the call activity.
     */
    public final HomeFragment fragment;

    public HomeStatusHandler(HomeFragment fragment, int id) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        HomeFragment fragment = this.fragment;
        // ACTION_CALL dials directly; Android requires the CALL_PHONE permission for it, otherwise
        // startActivity throws a SecurityException.
        Intent intent = new Intent(Intent.ACTION_CALL);
        // The tel: URI is built from getSimNumber() of the device held by G.instance, read each
        // time run() is called.
        intent.setData(Uri.parse("tel:" + G.instance.getDevice().getSimNumber()));
        fragment.startActivity(intent);
    }

    @Override
    public void onChanged(Object obj) {
        HomeFragment fragment = this.fragment;
        // The cast assumes every observed value is a Status.
        Status status = (Status) obj;
        Boolean light;
        if (status != null) {
            light = status.getLight();
        } else {
            light = null;
        }
        // A missing status or light state fails here
        boolean lightOn = light;
        boolean report = status.getReport();
        boolean power = status.getPower();
        // Activated state and label always agree, because both come from the same boolean.
        fragment.binding.lightStatus.setActivated(lightOn);
        fragment.binding.lightStatus.setText(lightOn
                ? "\u0631\u0644\u0647 \u0644\u0627\u0645\u067e \u0631\u0648\u0634\u0646"
                : "\u0631\u0644\u0647 \u0644\u0627\u0645\u067e \u062e\u0627\u0645\u0648\u0634");
        fragment.binding.reportStatus.setActivated(report);
        fragment.binding.reportStatus.setText(report
                ? "\u06af\u0632\u0627\u0631\u0634\u0627\u062a \u0631\u0648\u0634\u0646"
                : "\u06af\u0632\u0627\u0631\u0634\u0627\u062a \u062e\u0627\u0645\u0648\u0634");
        fragment.binding.powerStatus.setActivated(power);
        fragment.binding.powerStatus.setText(power
                ? "\u0648\u0635\u0644 \u0628\u0631\u0642" : "\u0642\u0637\u0639 \u0628\u0631\u0642");
        Button typeButton = fragment.binding.typeButton;
        // Ordinal 0 picks the last-written label, 1 the middle one, and any other value, such as
        // 2, the first-written one.
        int ordinal = status.getType().ordinal();
        typeButton.setText(ordinal != 0
                ? ordinal != 1 ? "\u0646\u06cc\u0645\u0647 \u0641\u0639\u0627\u0644" : "\u0641\u0639\u0627\u0644"
                : "\u063a\u06cc\u0631\u0641\u0639\u0627\u0644");
        // The icon's level follows the device type
        fragment.binding.typeButton.getIcon().setLevel(status.getType().ordinal());
    }
}
