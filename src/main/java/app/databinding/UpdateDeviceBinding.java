/*
 * Holds typed references to the add or edit device screen's views and builds them from an inflated
 * view through bind. bind looks each child up by id in a fixed order and fails on the first one it
 * cannot find, so any binding it returns has every field non-null. Callers such as
 * UpdateDeviceObserver call bind on the fragment's current view whenever they need a widget.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.cityguard.R;
import com.google.android.material.button.MaterialButton;

/** Views of fragment_update_device, the add or edit device screen. */
public final class UpdateDeviceBinding implements ViewBinding {
    public final View rootView;
    public final MaterialButton btnEditDevice;
    public final MaterialButton btnUpdateDevice;
    public final LinearLayout containerIcons;
    public final EditText edtNameDevice;
    public final EditText edtSimNumber;
    public final Spinner spinnerSimTypeDevice;
    public final Toolbar toolbar;

    public UpdateDeviceBinding(View rootView, MaterialButton btnEditDevice, MaterialButton btnUpdateDevice,
            LinearLayout containerIcons, EditText edtNameDevice, EditText edtSimNumber, Spinner spinnerSimTypeDevice,
            Toolbar toolbar) {
        this.rootView = rootView;
        this.btnEditDevice = btnEditDevice;
        this.btnUpdateDevice = btnUpdateDevice;
        this.containerIcons = containerIcons;
        this.edtNameDevice = edtNameDevice;
        this.edtSimNumber = edtSimNumber;
        this.spinnerSimTypeDevice = spinnerSimTypeDevice;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /** Looks up every view; the first one missing is named in the exception. */
    public static UpdateDeviceBinding bind(View view) {
        // id is updated before every lookup, so at the throw it still holds the id of the view
        // that was missing. For example, if the spinner is absent, every earlier lookup succeeded
        // and id equals R.id.spinnerSimTypeDevice.
        int id = R.id.btnEditDevice;
        MaterialButton btnEditDevice = ViewBindings.findChildViewById(view, id);
        if (btnEditDevice != null) {
            id = R.id.btnUpdateDevice;
            MaterialButton btnUpdateDevice = ViewBindings.findChildViewById(view, id);
            if (btnUpdateDevice != null) {
                id = R.id.containerIcons;
                LinearLayout containerIcons = ViewBindings.findChildViewById(view, id);
                if (containerIcons != null) {
                    id = R.id.edtNameDevice;
                    EditText edtNameDevice = ViewBindings.findChildViewById(view, id);
                    if (edtNameDevice != null) {
                        id = R.id.edtSimNumber;
                        EditText edtSimNumber = ViewBindings.findChildViewById(view, id);
                        if (edtSimNumber != null) {
                            id = R.id.spinnerSimTypeDevice;
                            Spinner spinnerSimTypeDevice = ViewBindings.findChildViewById(view, id);
                            if (spinnerSimTypeDevice != null) {
                                id = R.id.toolbar;
                                Toolbar toolbar = ViewBindings.findChildViewById(view, id);
                                if (toolbar != null) {
                                    // rootView is the view passed in, not a child found by id, so
                                    // whatever view the caller gives becomes the root.
                                    return new UpdateDeviceBinding(view, btnEditDevice, btnUpdateDevice,
                                            containerIcons, edtNameDevice, edtSimNumber, spinnerSimTypeDevice, toolbar);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the stored id into
        // its full package:id/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
