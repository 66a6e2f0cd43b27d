/*
 * One observer class serves two LiveData streams, told apart by kind: 0 receives a Boolean, any
 * other kind receives a Resource. Both cases report to the user through UiUtilsKt.showMessage, and
 * only a successful save also leaves the screen.
 */
package tasks;

import androidx.lifecycle.Observer;

import app.di.UiUtilsKt;

import com.example.cityguard.db.LoadState;
import com.example.cityguard.db.Resource;
import com.example.cityguard.settings.SettingsFragment;

import helpers.NavControllerHelper;

/**
 * Observes SettingsViewModel. Kind 0: savedResult, whether an app password is set; when none is,
 * the user is told so. Kind 1: passwordResult; an error shows its message, success says so and
 * goes back.
 */
public final class SettingsObserver implements Observer<Object> {
    public final SettingsFragment fragment;
    public final int kind;

    public SettingsObserver(SettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 0) {
            // Unboxing a null value throws NullPointerException; true shows nothing.
            if (!(Boolean) value) {
                UiUtilsKt.showMessage(fragment, "رمز عبور برنامه هنوز تعیین نشده است");
            }
            return;
        }
        Resource<?> resource = (Resource<?>) value;
        if (resource.status == LoadState.ERROR) {
            UiUtilsKt.showMessage(fragment, resource.message);
        } else if (resource.status == LoadState.SUCCESS) {
            UiUtilsKt.showMessage(fragment, "رمز عبور با موفقیت ذخیره شد");
            // The message is shown first, then the screen is left by navigating up.
            NavControllerHelper.findNavController(fragment).navigateUp();
        }
    }
}
