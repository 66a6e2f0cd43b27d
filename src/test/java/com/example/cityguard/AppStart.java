/*
 * Starts the app once under Robolectric and saves a PNG of what its window draws. It registers
 * SmsInboxProvider for the sms authority, builds MainActivity through its full lifecycle, lets
 * queued main-thread work run, and then draws the decor view into a bitmap of the same size.
 * Native graphics mode makes draw produce real pixels.
 */
package com.example.cityguard;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import inbox.SmsInboxProvider;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (README): launches MainActivity under Robolectric, its host here, and leaves a
 * picture of the first screen in target/first-screen.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        Robolectric.setupContentProvider(SmsInboxProvider.class, "sms");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without this, posted work would still be pending and the drawn screen could be
        // incomplete.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/first-screen.png")) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
