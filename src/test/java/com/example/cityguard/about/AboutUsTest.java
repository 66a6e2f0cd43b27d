package com.example.cityguard.about;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.fragment.NavHostFragment;

import com.example.cityguard.MainActivity;
import com.example.cityguard.R;
import com.example.cityguard.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        assertEquals(address.getTag().toString(), intent.getDataString());
    }

    @Test
    public void backGoesUpToTheDeviceList() {
        MainActivity activity = openAbout();
        Toolbar toolbar = (Toolbar) view(activity, R.id.toolbar);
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

    private static int destination(MainActivity activity) {
        return TestSupport.nav(activity).getCurrentDestination().getId();
    }

    /** A view of the screen on show. */
    private static View view(MainActivity activity, int id) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment);
        View root = host.getChildFragmentManager().getPrimaryNavigationFragment().getView();
        return root == null ? null : root.findViewById(id);
    }
}
