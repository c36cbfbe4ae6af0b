/*
 * Robolectric tests of the main screen: the custom action bar, the swap button that switches
 * between the RGB and HSV pickers and saves the choice, and the brightness bar that sets the
 * window and is kept for later screens. assertMode checks that one picker fills the container,
 * that the label, the picker and the saved flag agree, and the preview colour.
 */
package com.calnerex.softlightfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.ActionBar;
import android.content.Context;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * False when the flag was never saved, and the app then starts in RGB.
     */
    private static boolean savedHsvMode(Context context) {
        return context.getSharedPreferences(context.getString(R.string.Preferences), Context.MODE_PRIVATE)
                .getBoolean(context.getString(R.string.Preference_mode), false);
    }

    @Test
    public void startShowsRgbPickerUnderCustomActionBar() {
        MainActivity activity = Ui.start();
        ActionBar bar = activity.getActionBar();
        assertEquals(ActionBar.DISPLAY_SHOW_CUSTOM, bar.getDisplayOptions() & ActionBar.DISPLAY_SHOW_CUSTOM);
        assertNotNull(bar.getCustomView().findViewById(R.id.color_swap));
        assertEquals("RGB", activity.modeLabel.getText().toString());
        // Only one picker sits in the container.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.seek_fragment)).getChildCount());
        assertNotNull(activity.findViewById(R.id.red_seek));
        // The RGB bars start at 0, so the preview is opaque black.
        assertEquals(0xFF000000, Ui.previewColor(activity));
        // An interstitial request has already been made at start.
        assertTrue(activity.interstitialAd.a());
    }

    private static void swap(MainActivity activity) {
        activity.getActionBar().getCustomView().findViewById(R.id.color_swap).performClick();
        // Lets the work the swap posted settle before the checks.
        Ui.idle();
    }

    private static void assertMode(MainActivity activity, String mode, int color) {
        assertEquals(mode, activity.modeLabel.getText().toString());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.seek_fragment)).getChildCount());
        assertEquals(mode.equals("HSV"), activity.findViewById(R.id.hue_seek) != null);
        assertEquals(mode.equals("HSV"), savedHsvMode(activity));
        assertEquals(color, Ui.previewColor(activity));
    }

    @Test
    public void swapFlipsPickerLabelAndSavedMode() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Ui.idle();
        // Two rounds show that swapping back and forth keeps one picker and never stacks them.
        for (int i = 0; i < 2; i++) {
            swap(controller.get());
            // A fresh HSV picker shows white, since its saturation starts at 0.
            assertMode(controller.get(), "HSV", 0xFFFFFFFF);
            swap(controller.get());
            assertMode(controller.get(), "RGB", 0xFF000000);
        }
        // Recreation keeps the mode, here RGB, and after one more swap HSV; a new activity reads
        // the same saved flag.
        controller.recreate();
        Ui.idle();
        assertMode(controller.get(), "RGB", 0xFF000000);
        swap(controller.get());
        controller.recreate();
        Ui.idle();
        assertMode(controller.get(), "HSV", 0xFFFFFFFF);
        assertMode(Ui.start(), "HSV", 0xFFFFFFFF);
    }

    @Test
    public void brightnessBarSetsWindowAndIsKept() {
        MainActivity activity = Ui.start();
        // Progress over 255, so 51 gives 0.2.
        Ui.slide(Ui.bar(activity, R.id.bright_seek), 51);
        assertEquals(0.2f, activity.getWindow().getAttributes().screenBrightness, 1e-6f);
        // The brightness bar stays after the swap and still works in HSV mode: 204 gives 0.8.
        swap(activity);
        Ui.slide(Ui.bar(activity, R.id.bright_seek), 204);
        assertEquals(0.8f, activity.getWindow().getAttributes().screenBrightness, 1e-6f);

        // The last value, 0.8, is used by a new main screen and by a full screen opened with no
        // intent.
        assertEquals(0.8f, Ui.start().getWindow().getAttributes().screenBrightness, 1e-6f);
        assertEquals(0.8f, Robolectric.buildActivity(FullscreenActivity.class).setup().get()
                .getWindow().getAttributes().screenBrightness, 1e-6f);
    }
}
