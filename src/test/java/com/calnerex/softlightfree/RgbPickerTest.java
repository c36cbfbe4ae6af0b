/*
 * Robolectric tests of the RGB picker: channels are set by sliding their bars or by typing hex
 * into a dialog, and the labels show hex. A new MainActivity restores the colour. Bad hex, empty
 * text and Cancel leave the channel alone.
 */
package com.calnerex.softlightfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RgbPickerTest {

    @Test
    public void slidingBarsPaintsPreviewAndIsKept() {
        MainActivity activity = Ui.start();
        Ui.slide(Ui.bar(activity, R.id.red_seek), 255);
        Ui.slide(Ui.bar(activity, R.id.green_seek), 128);
        // Red 255 and green 128 with blue at 0 make 0xFFFF8000, and the labels show the same
        // values in hex.
        assertEquals(0xFFFF8000, Ui.previewColor(activity));
        assertEquals("FF", Ui.label(activity, R.id.red_value));
        assertEquals("80", Ui.label(activity, R.id.green_value));

        // A second start reads the saved channels back into the bars, labels and preview.
        MainActivity again = Ui.start();
        assertEquals(0xFFFF8000, Ui.previewColor(again));
        assertEquals(128, Ui.bar(again, R.id.green_seek).getProgress());
        assertEquals("80", Ui.label(again, R.id.green_value));
    }

    @Test
    public void typedHexSetsBarAndLabel() {
        MainActivity activity = Ui.start();
        AlertDialog dialog = Ui.tap(activity, R.id.blue_value);
        // Lowercase hex is taken and shown in uppercase.
        Ui.answer(dialog, R.id.rgb_dialog_val, "ff", AlertDialog.BUTTON_POSITIVE);
        assertEquals(255, Ui.bar(activity, R.id.blue_seek).getProgress());
        assertEquals("FF", Ui.label(activity, R.id.blue_value));
        assertEquals(0xFF0000FF, Ui.previewColor(activity));

        dialog = Ui.tap(activity, R.id.red_value);
        Ui.answer(dialog, R.id.rgb_dialog_val, "3f", AlertDialog.BUTTON_POSITIVE);
        assertEquals("3F", Ui.label(activity, R.id.red_value));
        // Red 0x3F with the blue 0xFF kept from before gives 0xFF3F00FF.
        assertEquals(0xFF3F00FF, Ui.previewColor(activity));
    }

    @Test
    public void badOrEmptyHexAndCancelChangeNothing() {
        MainActivity activity = Ui.start();
        AlertDialog dialog = Ui.tap(activity, R.id.green_value);
        // Bad hex and empty text each toast a different message.
        Ui.answer(dialog, R.id.rgb_dialog_val, "zz", AlertDialog.BUTTON_POSITIVE);
        assertEquals(activity.getString(R.string.rgb_invalid_format), ShadowToast.getTextOfLatestToast());

        dialog = Ui.tap(activity, R.id.green_value);
        Ui.answer(dialog, R.id.rgb_dialog_val, "", AlertDialog.BUTTON_POSITIVE);
        assertEquals(activity.getString(R.string.missing_value), ShadowToast.getTextOfLatestToast());

        dialog = Ui.tap(activity, R.id.green_value);
        // Cancel closes the dialog and drops the typed 80.
        Ui.answer(dialog, R.id.rgb_dialog_val, "80", AlertDialog.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertEquals(0, Ui.bar(activity, R.id.green_seek).getProgress());
        // Zero shows as one digit, "0", not padded to two.
        assertEquals("0", Ui.label(activity, R.id.green_value));
        assertEquals(0xFF000000, Ui.previewColor(activity));
    }
}
