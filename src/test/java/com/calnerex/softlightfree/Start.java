/*
 * Finds the launcher class by name from the launch intent, builds it with that intent and prints
 * one line. On a fresh run that line shows RGB mode and #FF000000, as MainActivityTest expects.
 */
package com.calnerex.softlightfree;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: Robolectric, the app's host here, launches the manifest's launcher activity through
 * create, start and resume, and this prints what the screen then shows. Run by the README's start
 * command; the test command leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // The cast fails if the launcher is not MainActivity.
        MainActivity main = (MainActivity) Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs everything the main looper has queued, so the picker is in place before the label
        // is read.
        ShadowLooper.idleMainLooper();
        // %08X prints all eight hex digits including alpha, for example FF000000 for opaque black.
        System.out.printf("%s started: mode %s, preview colour #%08X%n", launcher.getSimpleName(),
                main.modeLabel.getText(), ((ColorDrawable) main.preview.getBackground()).getColor());
    }
}
