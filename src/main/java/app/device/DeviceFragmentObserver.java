package app.device;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;

import app.common.ActionCallback;

import com.example.cityguard.device.DeviceFragment;
import com.example.cityguard.device.DeviceViewModel;

import eventloop.h0_2;

import java.util.List;

/**
 * Acts as both the device list observer and the action callback for DeviceFragment. The kind
 * argument is ignored.
 */
public final class DeviceFragmentObserver implements Observer, ActionCallback {
    public final DeviceFragment fragment;

    public DeviceFragmentObserver(DeviceFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void onAction() {
        DeviceFragment fragment = this.fragment;
        DeviceViewModel model = fragment.getViewModel();
        r2.b_2.k(androidx.activity.m_2.h(model), h0_2.b, 0, new DeviceViewModelJob(model, null), 2, null);
    }

    @Override
    public void onChanged(Object obj) {
        DeviceFragment fragment = this.fragment;
        List list = (List) obj;
        ListAdapter deviceAdapter = fragment.deviceAdapter;
        // Each emitted list replaces the adapter contents, diffed against the previous list.
        deviceAdapter.submitList(list);
    }
}
