/*
 * Sends SMS codes for the More screen. The fragment's confirmed actions call sendCode, which
 * forwards each code once to the injected SmsSender through its defaults helper.
 */
package com.example.cityguard.more;

import androidx.lifecycle.ViewModel;

import app.device.DeviceStatusRepository;

import app.di.SmsSender;

public final class MoreViewModel extends ViewModel {
    public final DeviceStatusRepository statusDao;
    public final SmsSender smsHandler;

    public MoreViewModel(DeviceStatusRepository statusDao, SmsSender smsHandler) {
        this.statusDao = statusDao;
        this.smsHandler = smsHandler;
    }

    public final void sendCode(String code) {
        // Mask 6: the second and third arguments take their default values.
        SmsSender.sendSmsWithDefaults(this.smsHandler, code, null, 0, 6);
    }
}
