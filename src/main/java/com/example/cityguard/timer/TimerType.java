/*
 * Two constants, START and END; @Keep keeps them through code shrinking.
 */
package com.example.cityguard.timer;

import androidx.annotation.Keep;

@Keep
public enum TimerType {
    START,
    END
}
