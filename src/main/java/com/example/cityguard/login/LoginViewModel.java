/*
 * Holds what the login screen needs: the application, a config DAO, a preference store and a
 * LiveData of the config resource that the login fragment observes.
 */
package com.example.cityguard.login;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import com.example.cityguard.config.Config;

import com.example.cityguard.config.ConfigDao;

import com.example.cityguard.db.Resource;

import app.di.PreferenceStore;

public final class LoginViewModel extends AndroidViewModel {
    public final Application application;
    public final ConfigDao configDao;
    public final PreferenceStore prefManager;
    public final MutableLiveData<Resource<Config>> configLiveData;

    public LoginViewModel(Application application, ConfigDao configDao, PreferenceStore prefManager) {
        super(application);
        Intrinsics.checkNotNullParameter(configDao, "configDao");
        Intrinsics.checkNotNullParameter(prefManager, "prefManager");
        this.application = application;
        this.configDao = configDao;
        this.prefManager = prefManager;
        // Starts empty, so the fragment's config observer is not called until a value is set.
        this.configLiveData = new MutableLiveData<>();
    }
}
