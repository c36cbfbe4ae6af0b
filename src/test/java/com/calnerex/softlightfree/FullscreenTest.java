/*
 * Robolectric tests of the full-screen colour view. Most of them open it from the main screen's
 * preview through the interstitial, then feed it hand-built touch and drag events. They check
 * colour, brightness, the controls, the system UI flags and the scale. The touch helper keeps one
 * clock for the whole test, so every event is later than the one before and a gesture's events
 * share the time of their down event. The gaps between events decide which gesture the activity
 * sees.
 */
package com.calnerex.softlightfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FullscreenTest {
    /**
     * System UI flags the content view must carry once the controls are hidden: immersive, with
     * the status and navigation bars gone and the layout kept stable.
     */
    private static final int HIDDEN = View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
    /**
     * Flags left while the controls show: only the layout ones, so the content still lays out
     * under the bars.
     */
    private static final int SHOWN = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;

    /**
     * Starts at the real uptime and rises 50 ms per event through touch; pinch adds a further
     * second before its fingers land.
     */
    private long time = SystemClock.uptimeMillis();
    /**
     * Time of the last ACTION_DOWN, given to every later event until the next down.
     */
    private long downTime;

    /**
     * Opens the full screen from the preview of a picker set to 255, 128, 0, through the loaded
     * interstitial, which closes at once and is asked for again.
     */
    private static FullscreenActivity openFromPreview() {
        MainActivity main = Ui.start();
        Ui.slide(Ui.bar(main, R.id.red_seek), 255);
        Ui.slide(Ui.bar(main, R.id.green_seek), 128);
        main.preview.performClick();
        assertTrue(main.interstitialAd.a());
        // The intent MainActivity started; building from it gives the full screen whatever the
        // main screen put into it.
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        FullscreenActivity activity = Robolectric.buildActivity(FullscreenActivity.class, intent).setup().get();
        // Lets work the activity posted during setup run before the caller looks at it.
        Ui.idle();
        return activity;
    }

    /** A touch of one or more fingers, each given as x and y. */
    private MotionEvent touch(int action, float... xy) {
        // Each finger takes two values, so an odd last value is dropped.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Ids follow the index, so finger 1 is the one that ACTION_POINTER_DOWN with index 1
            // names.
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        time += 50;
        if (action == MotionEvent.ACTION_DOWN)
            downTime = time;
        // Meta and button state, device, edge flags, source and flags are all 0, and the x and y
        // precision are 1.
        return MotionEvent.obtain(downTime, time, action, count, properties, coords,
                0, 0, 1, 1, 0, 0, 0, 0);
    }

    /**
     * Two taps at one spot: down, up, down and up at 50, 100, 150 and 200 ms past the last event,
     * well inside the double-tap timeout.
     */
    private void doubleTap(FullscreenActivity activity) {
        for (int i = 0; i < 2; i++) {
            activity.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
            activity.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 100, 100));
        }
    }

    @Test
    public void previewOpensFullscreenWithItsColour() {
        FullscreenActivity activity = openFromPreview();
        // Red 255, green 128 and blue 0 give opaque 0xFFFF8000.
        assertEquals(0xFFFF8000, ((ColorDrawable) activity.contentView.getBackground()).getColor());
        // Brightness 100 on the 0 to 255 scale that the brightness bar uses, about 0.392.
        assertEquals(100 / 255f, activity.getWindow().getAttributes().screenBrightness, 1e-6f);
        assertEquals(ActionBar.DISPLAY_HOME_AS_UP,
                activity.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        assertEquals(activity.getString(R.string.navigation_hint), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withNoAdLoadedPreviewOpensFullscreenDirectly() {
        MainActivity main = Ui.start();
        main.interstitialAd = new com.google.android.gms.ads.k(main);
        main.preview.performClick();
        assertEquals(FullscreenActivity.class.getName(),
                Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(main.interstitialAd.a());
    }

    @Test
    public void doubleTapHidesAndShowsControlsAndIsKept() {
        FullscreenActivity activity = openFromPreview();
        // The first double tap hides the action bar at once; the system UI flags are checked only
        // after 300 ms have run on the main looper.
        doubleTap(activity);
        assertFalse(activity.getActionBar().isShowing());
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(HIDDEN, activity.contentView.getSystemUiVisibility());

        doubleTap(activity);
        assertEquals(SHOWN, activity.contentView.getSystemUiVisibility());
        // Four taps count as two double taps, hiding and then showing again.
        doubleTap(activity);
        doubleTap(activity);
        // A full second of idling checks that nothing queued by the hide in between undoes the
        // shown flags.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(SHOWN, activity.contentView.getSystemUiVisibility());

        // Cleared so that the null below tells only of the new activity.
        ShadowToast.reset();
        // Opened with no intent after the double taps, it starts with the controls hidden and
        // without the hint toast, though the first activity was last left with the shown flags.
        FullscreenActivity again = Robolectric.buildActivity(FullscreenActivity.class).setup().get();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertFalse(again.getActionBar().isShowing());
        assertEquals(HIDDEN, again.contentView.getSystemUiVisibility());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /**
     * Two fingers come down at the first span, move through the others and lift. The detector
     * begins at the second span, so each later span scales by its ratio to the one before. A
     * second has passed since the last touch, so this is no double tap. Fingers keep below the
     * action bar, which would take their touches.
     */
    private void pinch(FullscreenActivity activity, boolean horizontal, float... spans) {
        float[] xy = new float[4];
        for (int i = 0; i < spans.length; i++) {
            // The fingers sit h either side of 265, so a horizontal pair spreads only along x and
            // a vertical pair only along y.
            float c = 265, h = spans[i] / 2;
            xy = horizontal ? new float[] {c - h, c, c + h, c} : new float[] {c, c - h, c, c + h};
            if (i == 0) {
                time += 1000;
                activity.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, xy[0], xy[1]));
                // Pointer index 1 is shifted into the action, as a second finger landing.
                activity.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, xy));
            } else {
                activity.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, xy));
            }
        }
        // Lifts finger 1 first while both fingers are still reported, then finger 0 alone.
        activity.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, xy));
        activity.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, xy[0], xy[1]));
    }

    @Test
    public void pinchScalesTheWiderAxis() {
        FullscreenActivity activity = openFromPreview();
        // Scaling starts at 260, so 195 gives 195 / 260 = 0.75 on x, while y stays exactly 1.
        pinch(activity, true, 300, 260, 195);
        assertEquals(0.75f, activity.contentView.getScaleX(), 1e-6f);
        assertEquals(1f, activity.contentView.getScaleY(), 0f);
        // 360 to 180 halves y; x keeps the 0.75 from before, so the two axes scale apart.
        pinch(activity, false, 400, 360, 180);
        assertEquals(0.5f, activity.contentView.getScaleY(), 1e-6f);
        assertEquals(0.75f, activity.contentView.getScaleX(), 1e-6f);
    }

    @Test
    public void pinchKeepsScaleBetweenTenthAndOne() {
        FullscreenActivity activity = openFromPreview();
        // 240 to 300 would grow the scale by 1.25, but it stays at 1.
        pinch(activity, true, 200, 240, 300);
        assertEquals(1f, activity.scaleX, 0f);
        for (int i = 0; i < 4; i++)
            pinch(activity, true, 460, 420, 210);
        assertEquals(0.125f, activity.scaleX, 0f);
        assertEquals(0.125f, activity.contentView.getScaleX(), 0f);
    }

    @Test
    public void longPressDragsAndDropCentresTheColour() {
        FullscreenActivity activity = openFromPreview();
        View content = activity.contentView;
        activity.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        // A second held still passes the long-press timeout, and the drag that starts hides the
        // content.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.INVISIBLE, content.getVisibility());
        activity.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 100, 100));

        View root = activity.findViewById(R.id.fullscreen_root);
        // The content goes in as the drag's local state, as a drag started from it would carry.
        root.dispatchDragEvent(DragEvent.obtain(DragEvent.ACTION_DRAG_STARTED, 100, 100, 0, 0, 0, content,
                null, null, null, null, false));
        root.dispatchDragEvent(DragEvent.obtain(DragEvent.ACTION_DROP, 150, 200, 0, 0, 0, content,
                null, null, null, null, true));
        // The drop point minus half the size centres the view there; the halves use int division.
        assertEquals(150 - content.getWidth() / 2, content.getX(), 0f);
        assertEquals(200 - content.getHeight() / 2, content.getY(), 0f);
        assertEquals(View.VISIBLE, content.getVisibility());

        // Made invisible again by hand, so the drag end alone must bring it back, even with a
        // false result.
        content.setVisibility(View.INVISIBLE);
        root.dispatchDragEvent(DragEvent.obtain(DragEvent.ACTION_DRAG_ENDED, 0, 0, 0, 0, 0, content,
                null, null, null, null, false));
        assertEquals(View.VISIBLE, content.getVisibility());
    }
}
