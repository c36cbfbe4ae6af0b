/*
 * Robolectric tests of the HSV picker: hue and saturation are set by sliding bars or by typing
 * into a number dialog. Each test checks the bar, its label, the preview colour and what a new
 * MainActivity restores. Typed values beyond a bar's range are clamped with a toast, and bad or
 * empty text is refused with its own toast.
 */
package com.calnerex.softlightfree;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HsvPickerTest {

    /**
     * Saves HSV mode before every test, so each activity that Ui.start makes opens on the HSV
     * picker.
     */
    @Before
    public void saveHsvMode() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences(context.getString(R.string.Preferences), Context.MODE_PRIVATE).edit()
                .putBoolean(context.getString(R.string.Preference_mode), true).commit();
    }

    @Test
    public void slidingHueAndSaturationPaintsPreviewAndIsKept() {
        MainActivity activity = Ui.start();
        assertEquals("HSV", activity.modeLabel.getText().toString());
        Ui.slide(Ui.bar(activity, R.id.hue_seek), 120);
        assertEquals("120", Ui.label(activity, R.id.hue_value));
        // Saturation is still 0, so any hue gives white.
        assertEquals(0xFFFFFFFF, Ui.previewColor(activity));
        // The saturation bar's gradient runs from white to the pure hue, which is green at 120.
        assertArrayEquals(new int[] {0xFFFFFFFF, 0xFF00FF00},
                ((GradientDrawable) Ui.bar(activity, R.id.sat_seek).getBackground()).getColors());
        Ui.slide(Ui.bar(activity, R.id.sat_seek), 100);
        assertEquals("100", Ui.label(activity, R.id.sat_value));
        // Full saturation at hue 120 gives pure green.
        assertEquals(0xFF00FF00, Ui.previewColor(activity));

        // A second start restores hue, saturation and colour from what the first one saved.
        MainActivity again = Ui.start();
        assertEquals(120, Ui.bar(again, R.id.hue_seek).getProgress());
        assertEquals("100", Ui.label(again, R.id.sat_value));
        assertEquals(0xFF00FF00, Ui.previewColor(again));
    }

    @Test
    public void typedNumbersSetBarAndLabel() {
        MainActivity activity = Ui.start();
        // Saturation is set first, so hue 240 then shows as pure blue.
        Ui.answer(Ui.tap(activity, R.id.sat_value), R.id.hsv_dialog_val, "100", AlertDialog.BUTTON_POSITIVE);
        Ui.answer(Ui.tap(activity, R.id.hue_value), R.id.hsv_dialog_val, "240", AlertDialog.BUTTON_POSITIVE);
        assertEquals(240, Ui.bar(activity, R.id.hue_seek).getProgress());
        assertEquals("240", Ui.label(activity, R.id.hue_value));
        assertEquals(100, Ui.bar(activity, R.id.sat_seek).getProgress());
        assertEquals(0xFF0000FF, Ui.previewColor(activity));
    }

    @Test
    public void tooLargeIsClampedAndMistakesAreShown() {
        MainActivity activity = Ui.start();
        String outOfRange = activity.getString(R.string.number_out_of_range);
        // Hue tops out at 360, so 400 is cut to it and the out-of-range toast shows.
        Ui.answer(Ui.tap(activity, R.id.hue_value), R.id.hsv_dialog_val, "400", AlertDialog.BUTTON_POSITIVE);
        assertEquals(360, Ui.bar(activity, R.id.hue_seek).getProgress());
        assertEquals("360", Ui.label(activity, R.id.hue_value));
        assertEquals(outOfRange, ShadowToast.getTextOfLatestToast());
        // Saturation tops out at 100, so 150 is cut and toasts again, for two toasts in all.
        Ui.answer(Ui.tap(activity, R.id.sat_value), R.id.hsv_dialog_val, "150", AlertDialog.BUTTON_POSITIVE);
        assertEquals("100", Ui.label(activity, R.id.sat_value));
        assertEquals(2, ShadowToast.shownToastCount());

        // Text that is not a number and empty text each toast their own message and leave both
        // labels as they were.
        Ui.answer(Ui.tap(activity, R.id.hue_value), R.id.hsv_dialog_val, "abc", AlertDialog.BUTTON_POSITIVE);
        assertEquals(activity.getString(R.string.hsv_invalid_format), ShadowToast.getTextOfLatestToast());
        Ui.answer(Ui.tap(activity, R.id.sat_value), R.id.hsv_dialog_val, "", AlertDialog.BUTTON_POSITIVE);
        assertEquals(activity.getString(R.string.missing_value), ShadowToast.getTextOfLatestToast());
        assertEquals("360", Ui.label(activity, R.id.hue_value));
        assertEquals("100", Ui.label(activity, R.id.sat_value));
    }
}
