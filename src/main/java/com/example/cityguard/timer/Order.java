/*
 * Two alarm commands; TimerViewModel sends their ordinal as the code.
 */
package com.example.cityguard.timer;

import androidx.annotation.Keep;

@Keep
public enum Order {
    ON,
    OFF
}
