package com.example.cityguard;

import androidx.lifecycle.ViewModel;

/**
 *  Main viewmodel
 * */
public final class MainViewModel extends ViewModel {

}
