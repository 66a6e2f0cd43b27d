/*
 * Handles a timer alarm broadcast. It reads the target number, order, SIM id and alarm id from the
 * intent extras, sends one of two SMS codes through smsHandler, then asks alarmHandler to book the
 * same alarm again one day later. It returns early, scheduling nothing further, when the intent or
 * its extras are missing or TIMER_IS_ENABLE is false.
 */
package com.example.cityguard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.example.cityguard.timer.Order;

import alarm.AlarmReceiverBase;
import alarm.AlarmScheduler;

import app.di.PreferenceStore;
import app.di.SmsSender;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

/**
 *  Timer receiver
 * */
public final class AlarmReceiver extends AlarmReceiverBase {
    public String phoneNumber = "";
    public int order = Order.ON.ordinal();
    public int simId;
    public long alarmId;

    public SmsSender smsHandler;
    public AlarmScheduler alarmHandler;
    public PreferenceStore prefManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (intent == null) return;
        // A missing key counts as enabled, so the timer runs until the preference is stored as
        // false.
        if (!prefManager.preferences.getBoolean("TIMER_IS_ENABLE", true)) return;
        Bundle extras = intent.getExtras();
        if(extras == null) return;
        String temp = extras.getString("NUMBER", "");
        Intrinsics.checkNotNullExpressionValue(temp, "extras.getString(\"NUMBER\", \"\")");
        this.phoneNumber = temp;
        this.order = extras.getInt("ORDER");
        this.simId = extras.getInt("SIM_ID");
        this.alarmId = extras.getLong("ID");

        String orderName = "Not Found1";
        if (order == Order.ON.ordinal() ) {
            orderName = "ON";
        } else if(order == Order.OFF.ordinal()) {
            orderName = " OFF";
        }

        // Only an order equal to Order.ON's ordinal sends *16#; OFF and any unrecognised value
        // both send *17#.
        if (Intrinsics.areEqual(orderName, "ON")) {
            smsHandler.sendSms("*16#", phoneNumber, simId);
        } else {
            smsHandler.sendSms("*17#", phoneNumber, simId);
        }

        Log.d("HSH", "Send message to " + this.phoneNumber);
        Log.d("HSH", "ORDER: " + orderName);

        Calendar calendar = Calendar.getInstance();
        // Adds one day to the current time, so an alarm handled at 07:00 is rebooked for 07:00
        // tomorrow under the same alarmId.
        calendar.add(Calendar.DATE, 1);
        alarmHandler.scheduleAlarm(alarmId, this.phoneNumber, order, this.simId, calendar);
    }
}
