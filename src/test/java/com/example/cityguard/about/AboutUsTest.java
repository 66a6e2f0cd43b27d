/*
 * Robolectric tests for the About screen, which is reached from the device list's toolbar menu.
 * openAbout starts the app through TestSupport, waits for the toolbar, fires the About menu
 * action, then waits until both the destination and the address view exist. One test checks that
 * clicking an address starts a view intent whose data is the view's tag. The other clicks the
 * toolbar's navigation button and waits to land back on the device list.
 */
package com.example.cityguard.about;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import com.example.cityguard.MainActivity;
import com.example.cityguard.R;
import com.example.cityguard.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.example.cityguard.TestSupport.destination;
import static com.example.cityguard.TestSupport.view;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutUsTest {
    @Test
    public void anAddressOpensItsUrl() {
        MainActivity activity = openAbout();
        View address = view(activity, R.id.txtAddress2);
        address.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The intent's data string must equal the address view's tag exactly.
        assertEquals(address.getTag().toString(), intent.getDataString());
    }

    @Test
    public void backGoesUpToTheDeviceList() {
        MainActivity activity = openAbout();
        Toolbar toolbar = (Toolbar) view(activity, R.id.toolbar);
        // The up arrow is found by type, not by id, so every ImageButton child of the toolbar gets
        // clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        TestSupport.waitFor(() -> destination(activity) == R.id.device);
    }

    /** The device list, then About from its menu. */
    private static MainActivity openAbout() {
        MainActivity activity = TestSupport.start();
        TestSupport.waitFor(() -> view(activity, R.id.toolbar) != null);
        ((Toolbar) view(activity, R.id.toolbar)).getMenu().performIdentifierAction(R.id.about_us, 0);
        TestSupport.waitFor(() -> destination(activity) == R.id.aboutUs && view(activity, R.id.txtAddress2) != null);
        return activity;
    }
}
