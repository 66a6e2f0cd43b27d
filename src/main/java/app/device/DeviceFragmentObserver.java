/*
 * Connects one DeviceFragment to two events. As an Observer, onChanged passes each emitted list to
 * the fragment's adapter. As an Action, run starts deleteDevice on the fragment's view model in a
 * coroutine.
 */
package app.device;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;

import alarm.Action;

import com.example.cityguard.device.DeviceFragment;
import com.example.cityguard.device.DeviceViewModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.List;

public final class DeviceFragmentObserver implements Observer, Action {
    public final DeviceFragment fragment;

    public DeviceFragmentObserver(DeviceFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        DeviceFragment fragment = this.fragment;
        DeviceViewModel model = fragment.getViewModel();
        // Launching in viewModelScope cancels the job when the view model is cleared. The IO
        // dispatcher keeps deleteDevice off the main thread, and the returned Job is not kept.
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(model), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, cont) -> DeleteDeviceCoroutineKt.deleteDevice(model, cont));
    }

    @Override
    public void onChanged(Object obj) {
        DeviceFragment fragment = this.fragment;
        List list = (List) obj;
        ListAdapter deviceAdapter = fragment.adapter;
        // submitList diffs the new list against the current one with the adapter's item callback.
        // The cast above throws if the emitted value is not a List.
        deviceAdapter.submitList(list);
    }
}
