/*
 * Starts loading the SIM list on the IO dispatcher as soon as it is constructed, inside the view
 * model's own coroutine scope, so the work is cancelled when the view model is cleared. Results
 * are published through the two MutableLiveData fields. Both are created before the launch, so the
 * loader can post to them.
 */
package com.example.cityguard.device;

import android.app.Application;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.example.cityguard.db.Resource;
import app.device.DeviceDao;
import app.device.DeviceStatusRepository;
import app.device.LoadSimListCoroutineKt;
import app.di.SmsSender;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Backs the add or edit device screen: the submit result, the SIM list and an edit flag.
 */
public final class UpdateDeviceViewModel extends AndroidViewModel {
    public final DeviceDao deviceDao;
    public final DeviceStatusRepository statusDao;
    public final Application application;
    /**
     * Starts false; nothing in this class changes it.
     */
    public boolean isEdit;
    public final MutableLiveData<Resource<Long>> submitResult;
    public final MutableLiveData<List<PhoneSim>> simList;

    public UpdateDeviceViewModel(DeviceDao deviceDao, DeviceStatusRepository statusDao, Application appContext, SmsSender smsHandler) {
        super(appContext);
        Intrinsics.checkNotNullParameter(deviceDao,"deviceDao");
        Intrinsics.checkNotNullParameter(statusDao,"statusDao");
        // smsHandler is null-checked but not stored.
        Intrinsics.checkNotNullParameter(smsHandler,"smsHandler");
        this.deviceDao = deviceDao;
        this.statusDao = statusDao;
        this.application = appContext;
        this.submitResult = new MutableLiveData<>();
        this.simList = new MutableLiveData<>();
        // CoroutineStart.DEFAULT schedules the work immediately; loadSimList receives this view
        // model and the continuation, and it runs after every field has been assigned.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, cont) -> LoadSimListCoroutineKt.loadSimList(this, cont));
    }

}
