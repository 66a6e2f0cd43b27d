/*
 * Sets the static instance and appContext in onCreate, so they can be read only after the
 * application has been created. currentDevice lives in the companion and is shared by every
 * accessor here and by DeviceManager; the device getters throw when it is null. The SMS counter is
 * advanced by a Runnable on a main-looper Handler, so it changes on the main thread.
 */
package com.example.cityguard.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.hilt.work.HiltWorkerFactory
import app.di.BaseApplication
import com.example.cityguard.device.Device

/**
 * The application: holds the device the user opened and the wait between two SMS sends.
 */
class G : BaseApplication() {
    lateinit var workerFactory: HiltWorkerFactory

    override fun onCreate() {
        super.onCreate()
        instance = this
        appContext = applicationContext
    }

    /**
     * Throws NullPointerException when no device is open.
     */
    fun getDevice(): Device = currentDevice!!

    /** An edit of the opened device replaces it, so its new name and SIM are used at once. */
    fun onDeviceSaved(device: Device) {
        // Ids compare as Long?: open id 3 and saved id 3 replace the device, saved id 4 leaves it,
        // and null with null also matches.
        if (currentDevice != null && currentDevice!!.id == device.id) currentDevice = device
    }

    companion object {
        @JvmField val companion: Companion = this
        lateinit var instance: G
        lateinit var appContext: Context
        var currentDevice: Device? = null

        /** Seconds since the last SMS; starts full so the first send is allowed. */
        @JvmField var secondsSinceLastSms = 50
        @JvmField var waitToast: Toast? = null
        private val handler = Handler(Looper.getMainLooper())
        private val tick = object : Runnable {
            override fun run() {
                // Reposts itself while below 50, so starting from 0 it runs 50 times and stops
                // with the count at 50.
                secondsSinceLastSms++
                if (secondsSinceLastSms < 50) handler.postDelayed(this, 1000)
            }
        }

        /** Restarts the count; it then rises once a second until sending is allowed again. */
        fun setSecondsSinceLastSms(seconds: Int) {
            secondsSinceLastSms = seconds
            // Removing a pending tick first keeps a single chain running, so the count rises by
            // one a second, never faster.
            handler.removeCallbacks(tick)
            if (seconds < 50) handler.postDelayed(tick, 1000)
        }

        /**
         * All three companion getters return currentDevice and throw when it is null; getConfig
         * returns the Device as well.
         */
        fun device(): Device = currentDevice!!
        fun getDevice(): Device = currentDevice!!
        fun getConfig(): Device = currentDevice!!
        fun setDevice(device: Device) { currentDevice = device }
    }
}
