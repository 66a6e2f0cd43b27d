/*
 * Holds state for the settings screen: two LiveData outputs for the fragment to observe and the
 * config DAO for its tasks. The constructor starts checkPasswordSet at once, on the IO dispatcher
 * in the view model's own scope.
 */
package com.example.cityguard.settings;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.Dispatchers;

import com.example.cityguard.config.ConfigDao;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.settings.tasks.CheckPasswordSetContinuationKt;

import kotlin.jvm.internal.Intrinsics;

import app.di.PreferenceStore;

import com.example.cityguard.db.Resource;

public final class SettingsViewModel extends ViewModel {
    public final ConfigDao configDao;
    public final MutableLiveData<Resource<Boolean>> passwordResult;
    public final MutableLiveData<Boolean> savedResult = new MutableLiveData<>();

    public SettingsViewModel(PreferenceStore prefManager, ConfigDao configDao) {
        Intrinsics.checkNotNullParameter(prefManager, "prefManager");
        Intrinsics.checkNotNullParameter(configDao, "configDao");
        this.configDao = configDao;
        this.passwordResult = new MutableLiveData<>();

        // Launched last, after both LiveData fields are set, because the task is given this
        // instance.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, cont) -> CheckPasswordSetContinuationKt.checkPasswordSet(this, cont));
    }

}
