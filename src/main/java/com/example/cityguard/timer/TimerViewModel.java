/*
 * Schedules the daily on and off alarms for the current device from times saved in preferences.
 * Each method reads a Time stored as JSON under its key, falling back to 20:00 for start and 23:00
 * for end. It sets today's Calendar to that hour and minute, moves it one day ahead if the moment
 * has passed, and hands it to AlarmScheduler. With it go the device ID, SIM number, SIM ID and the
 * Order ordinal as code. The device comes from the shared G.instance and must have a non-null ID.
 */
package com.example.cityguard.timer;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import alarm.AlarmScheduler;

import app.di.PreferenceStore;

import com.example.cityguard.utils.G;

import java.util.Calendar;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;

public final class TimerViewModel extends AndroidViewModel {
    public final AlarmScheduler alarmHandler;
    public final PreferenceStore prefManager;

    public TimerViewModel(PreferenceStore prefManager, Application app, AlarmScheduler alarmHandler) {
        super(app);
        Intrinsics.checkNotNullParameter(prefManager, "prefManager");
        Intrinsics.checkNotNullParameter(alarmHandler, "alarmHandler");
        this.prefManager = prefManager;
        this.alarmHandler = alarmHandler;
    }

    /**
     * Off alarm: reads END_TIME, defaults to 23:00 and sends Order.OFF.ordinal(), which is 1.
     */
    public final void scheduleEndAlarm() {
        Calendar currentCal = Calendar.getInstance();

        PreferenceStore preferenceStore = this.prefManager;
        Objects.requireNonNull(preferenceStore);
        String string = preferenceStore.prefs.getString("END_TIME", null);
        if (string == null) {
            // The default is turned into JSON and parsed again, so stored and default times take
            // the same decoding path.
            string = new Gson().toJson(new Time(23, 0));
        }
        // A stored string that is not valid Time JSON makes Gson throw here.
        Time time = (Time) new Gson().fromJson(string, Time.class);

        // Only hour and minute are set; seconds and milliseconds stay at the time of this call,
        // which comes after currentCal, so a saved time in the current minute is not moved to
        // tomorrow.
        Calendar customCal = Calendar.getInstance();
        customCal.set(Calendar.HOUR_OF_DAY, time.getHour());
        customCal.set(Calendar.MINUTE, time.getMinute());

        // A time that has already passed today is scheduled for tomorrow.
        if (customCal.compareTo(currentCal) < 0) {
            // For example, at 23:30 an END_TIME of 23:00 gives 23:00 today, which compares
            // earlier, so the alarm is set for 23:00 tomorrow.
            customCal.add(Calendar.DATE, 1);
        }

        AlarmScheduler alarmScheduler = this.alarmHandler;
        Long id = G.instance.getDevice().getId();
        // Throws if the device has no ID yet.
        Intrinsics.checkNotNull(id);
        long longValue = id.longValue();
        String simNo = G.instance.getDevice().getSimNumber();
        int code = Order.OFF.ordinal();
        int simId = G.instance.getDevice().getSimId();
        alarmScheduler.scheduleAlarm(longValue, simNo, code, simId, customCal);
    }

    /**
     * On alarm: reads START_TIME, defaults to 20:00 and sends Order.ON.ordinal(), which is 0.
     */
    public final void scheduleStartAlarm() {
        Calendar currentCal = Calendar.getInstance();

        PreferenceStore preferenceStore = this.prefManager;
        Objects.requireNonNull(preferenceStore);
        String string = preferenceStore.prefs.getString("START_TIME", null);
        if (string == null) {
            string = new Gson().toJson(new Time(20, 0));
        }
        Time time = (Time) new Gson().fromJson(string, Time.class);

        Calendar customCal = Calendar.getInstance();
        customCal.set(Calendar.HOUR_OF_DAY, time.getHour());
        customCal.set(Calendar.MINUTE, time.getMinute());

        // A time that has already passed today is scheduled for tomorrow.
        if (customCal.compareTo(currentCal) < 0) {
            // For example, at 19:00 a START_TIME of 20:00 is still ahead, so this step is skipped
            // and the alarm fires today at 20:00.
            customCal.add(Calendar.DATE, 1);
        }

        AlarmScheduler alarmScheduler = this.alarmHandler;
        Long id = G.instance.getDevice().getId();
        Intrinsics.checkNotNull(id);
        long longValue = id.longValue();
        String simNo = G.instance.getDevice().getSimNumber();
        // The scheduler gets the ordinal, not the enum, so reordering the constants in Order would
        // change the codes it receives.
        int code = Order.ON.ordinal();
        int simId = G.instance.getDevice().getSimId();
        alarmScheduler.scheduleAlarm(longValue, simNo, code, simId, customCal);
    }
}
