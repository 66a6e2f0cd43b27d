package com.example.cityguard.timer

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Kept from shrinking and renaming because TimerFragment passes Time::class.java to Gson.
 */
@Keep
@Parcelize
data class Time(val hour: Int,val minute: Int) : Parcelable
