package com.example.cityguard.settings;

import androidx.activity.m_2;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import eventloop.Dispatchers;

import data.ConfigDao;

import coroutines.BuildersKt;

import app.settings.tasks.CheckPasswordSetContinuation;

import checks.Intrinsics;

import app.di.PreferenceStore;

import result.Resource;

/**
 * Holds the results observed by the settings screen. Because it outlives view recreation, its
 * values survive rotation.
 */
public final class SettingsViewModel extends ViewModel {
    public final ConfigDao configDao;
    public final MutableLiveData<Resource<Boolean>> passwordResult;
    public final MutableLiveData<Boolean> savedResult = new MutableLiveData<>();

    public SettingsViewModel(PreferenceStore prefManager, ConfigDao configDao) {
        Intrinsics.checkNotNullParameter(prefManager, "prefManager");
        Intrinsics.checkNotNullParameter(configDao, "configDao");
        this.configDao = configDao;
        this.passwordResult = new MutableLiveData<>();

        // Launched once per view model instance, so recreating the view does not repeat the
        // password check.
        BuildersKt.launch$default(m_2.h(this), Dispatchers.b, 0, new CheckPasswordSetContinuation(this, null), 2, null);
    }

}
