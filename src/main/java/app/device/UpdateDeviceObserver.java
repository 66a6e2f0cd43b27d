/*
 * One observer class serves two LiveData streams of an UpdateDeviceFragment, chosen by kind when
 * it is built; any kind other than 0 is treated as the SIM list. The value arrives as Object and
 * is cast according to kind, so pairing a kind with the wrong stream fails with
 * ClassCastException.
 */
package app.device;

import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.lifecycle.Observer;

import app.databinding.UpdateDeviceBinding;
import app.di.UiUtilsKt;

import com.example.cityguard.db.LoadState;
import com.example.cityguard.db.Resource;
import com.example.cityguard.device.Device;
import com.example.cityguard.device.PhoneSim;
import com.example.cityguard.device.UpdateDeviceFragment;

import helpers.NavControllerHelper;

import java.util.List;

/**
 * Observes UpdateDeviceViewModel. Kind 0: submitResult; an error shows its message, a saved
 * device goes back to the list. Kind 1: simList fills the SIM spinner, on the edited device's SIM
 * if it has one.
 */
public final class UpdateDeviceObserver implements Observer<Object> {
    public final UpdateDeviceFragment fragment;
    public final int kind;

    public UpdateDeviceObserver(UpdateDeviceFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 0) {
            Resource<?> resource = (Resource<?>) value;
            // A status other than ERROR or SUCCESS changes nothing.
            if (resource.status == LoadState.ERROR) {
                UiUtilsKt.showMessage(fragment, resource.message);
            } else if (resource.status == LoadState.SUCCESS) {
                NavControllerHelper.findNavController(fragment).navigateUp();
            }
            return;
        }
        List<PhoneSim> sims = (List<PhoneSim>) value;
        // The binding is rebuilt from the current view on every call, so the fragment must have a
        // view when this runs.
        Spinner spinner = UpdateDeviceBinding.bind(fragment.requireView()).spinnerSimTypeDevice;
        spinner.setAdapter(new ArrayAdapter<>(fragment.requireContext(), android.R.layout.simple_spinner_dropdown_item, sims));
        // Reads the same navigation argument the fragment was opened with. A null device means a
        // new one, so the loop is skipped and the spinner keeps its default first item.
        Device device = UpdateDeviceFragmentArgs.fromBundle(fragment.requireArguments()).device;
        // The loop does not stop at a match, so if several SIMs share the device's subscription
        // id, the last one ends up selected.
        for (int i = 0; device != null && i < sims.size(); i++) {
            if (sims.get(i).getSubscriptionId() == device.getSimId()) {
                spinner.setSelection(i);
            }
        }
    }
}
