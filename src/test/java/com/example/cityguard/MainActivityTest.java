/*
 * Checks that a fresh start injects configDao and smsReceiver and lands on the device destination,
 * then waits for that screen's add button.
 */
package com.example.cityguard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsThroughTheGraphOnTheDeviceList() {
        MainActivity activity = TestSupport.start();
        assertNotNull(activity.configDao);
        assertNotNull(activity.smsReceiver);
        assertEquals(R.id.device, TestSupport.nav(activity).getCurrentDestination().getId());
        // The destination is set before this view necessarily exists, hence the wait.
        TestSupport.waitFor(() -> activity.findViewById(R.id.btnAddDevice) != null);
    }
}
