/*
 * Holds the SMS sender used by the change-number screen and a LiveData that carries the outcome of
 * a number change.
 */
package com.example.cityguard.home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.di.SmsSender;

public final class ChangeNumberViewModel extends ViewModel {
    public final SmsSender smsHandler;
    public final MutableLiveData<Boolean> changeResult;

    public ChangeNumberViewModel(SmsSender smsHandler) {
        Intrinsics.checkNotNullParameter(smsHandler, "smsHandler");
        this.smsHandler = smsHandler;
        // Starts with no value, so observers see nothing until a result is set.
        this.changeResult = new MutableLiveData<>();
    }

    /** The fragment reads smsHandler as smsSender. */
    public final SmsSender getSmsSender() {
        return smsHandler;
    }
}
