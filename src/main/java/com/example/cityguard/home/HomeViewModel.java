/*
 * Gives the home screen a device status repository and an SMS sender, and sends text messages
 * through that sender; sendCommand only forwards to sendSms, so both behave the same.
 */
package com.example.cityguard.home;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.device.DeviceStatusRepository;

import app.di.SmsSender;

public final class HomeViewModel extends ViewModel {
    public final DeviceStatusRepository statusDao;
    public final SmsSender smsHandler;

    public HomeViewModel(DeviceStatusRepository statusDao, SmsSender smsHandler) {
        Intrinsics.checkNotNullParameter(statusDao, "statusDao");
        Intrinsics.checkNotNullParameter(smsHandler, "smsHandler");
        this.statusDao = statusDao;
        this.smsHandler = smsHandler;
    }

    public final void sendSms(String message) {
        // Static call with this model's sender first; the null, 0 and 6 after the message are
        // passed unchanged on every call.
        SmsSender.send(smsHandler, message, null, 0, 6);
    }

    /** The home screen's name for sendSms. */
    public final void sendCommand(String message) {
        sendSms(message);
    }
}
