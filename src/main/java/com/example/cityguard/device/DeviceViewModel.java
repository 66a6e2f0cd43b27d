/*
 * Exposes every stored device as LiveData from the DAO, along with the device picked for deletion.
 */
package com.example.cityguard.device;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.device.DeviceDao;
import app.device.DeviceStatusRepository;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceViewModel extends ViewModel {
    public final DeviceDao deviceDao;
    public final DeviceStatusRepository statusDao;
    /**
     * Set by the list screen before its delete confirmation is shown.
     */
    public Device selectedDevice;
    public final LiveData<List<Device>> devices;

    public DeviceViewModel(DeviceDao deviceDao, DeviceStatusRepository statusDao) {
        super();
        Intrinsics.checkNotNullParameter(deviceDao,"deviceDao");
        Intrinsics.checkNotNullParameter(statusDao,"statusDao");
        this.deviceDao = deviceDao;
        this.statusDao = statusDao;
        // Fetched once at construction; every observer of this view model shares the same
        // LiveData.
        this.devices = deviceDao.getAll();
    }

}
