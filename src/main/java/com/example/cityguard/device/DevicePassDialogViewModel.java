/*
 * Holds the password dialog's result as LiveData that the dialog observes; the preference store is
 * null-checked but not kept.
 */
package com.example.cityguard.device;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.di.PreferenceStore;

public final class DevicePassDialogViewModel extends ViewModel {
    public final MutableLiveData<Boolean> passResult = new MutableLiveData<>();

    public DevicePassDialogViewModel(PreferenceStore prefManager) {
        super();
        Intrinsics.checkNotNullParameter(prefManager,"prefManager");
    }
}
