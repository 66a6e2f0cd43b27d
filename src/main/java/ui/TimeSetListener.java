/*
 * Remembers which time the picker was opened for and the fragment whose view model and views it
 * updates; each call reads both of those freshly from the fragment.
 */
package ui;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.example.cityguard.timer.Time;
import com.example.cityguard.timer.TimerFragment;
import com.example.cityguard.timer.TimerType;
import com.example.cityguard.timer.TimerViewModel;
import com.google.gson.Gson;

import databinding.FragmentTimerBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * The time picker's listener: saves the picked start or end time, shows it as HH:MM and, while the
 * timer is on, schedules that alarm again for the new time.
 */
public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final TimerType timerType;
    public final TimerFragment fragment;

    public TimeSetListener(TimerType timerType, TimerFragment fragment) {
        this.timerType = timerType;
        this.fragment = fragment;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        TimerViewModel viewModel = fragment.getViewModel();
        String json = new Gson().toJson(new Time(hourOfDay, minute));
        // Pads both parts to two digits: hour 7 and minute 5 become "07:05", and 13 and 30 become
        // "13:30".
        String text = String.format("%02d:%02d", hourOfDay, minute);
        // A flag that was never stored reads as false, and then nothing is rescheduled.
        boolean enabled = viewModel.prefManager.prefs.getBoolean("TIMER_IS_ENABLE", false);
        FragmentTimerBinding binding = fragment.getBinding();
        Intrinsics.checkNotNull(binding);
        // Any type other than START takes the end-time branch.
        if (timerType == TimerType.START) {
            viewModel.prefManager.saveString("START_TIME", json);
            binding.txtStartTime.setText(text);
            // The new time is saved before the alarm is scheduled again.
            if (enabled) viewModel.scheduleStartAlarm();
        } else {
            viewModel.prefManager.saveString("END_TIME", json);
            binding.txtEndTime.setText(text);
            if (enabled) viewModel.scheduleEndAlarm();
        }
    }
}
