/*
 * Test helpers that act as a user. Each step sends real clicks or touches and then idles the main
 * looper for 100 ms, so posted work and layout are done before a test asserts.
 */
package com.calnerex.softlightfree;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** What a user does in the tests: start the app, slide a bar, type into a dialog. */
final class Ui {
    private Ui() {
    }

    /** Starts MainActivity as the launcher does and lets its picker settle and lay out. */
    static MainActivity start() {
        // setup runs create, start and resume and makes the activity visible.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Runs what is due on the main thread, layout passes included. */
    static void idle() {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    static int previewColor(MainActivity activity) {
        return ((ColorDrawable) activity.preview.getBackground()).getColor();
    }

    static SeekBar bar(Activity activity, int id) {
        return (SeekBar) activity.findViewById(id);
    }

    static String label(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Touches the bar where the progress lies and lets go there. */
    static void slide(SeekBar bar, int progress) {
        // Maps progress to a spot on the track between the paddings. With width 520, padding 10 on
        // each side and max 255, progress 51 lands at x = 10 + 500 × 51 / 255 = 110. The float
        // divisor keeps the fraction, and before layout a width of 0 puts every progress at the
        // left padding.
        float x = bar.getPaddingLeft()
                + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * progress / (float) bar.getMax();
        long now = SystemClock.uptimeMillis();
        // Down and up come at the same x, 50 ms apart, with y at 1 inside the bar, so the bar
        // takes the touched spot.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 1, 0));
        idle();
    }

    /** Taps the label and returns the dialog that it opens. */
    static AlertDialog tap(Activity activity, int labelId) {
        activity.findViewById(labelId).performClick();
        idle();
        // Robolectric's latest shown alert dialog, the one the click just opened.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Types the text into the dialog's field and presses the button. */
    static void answer(AlertDialog dialog, int fieldId, String text, int button) {
        ((EditText) dialog.findViewById(fieldId)).setText(text);
        // Idling after the click lets the dialog close and its result reach the picker.
        dialog.getButton(button).performClick();
        idle();
    }
}
