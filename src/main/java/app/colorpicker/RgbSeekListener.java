/*
 * Reacts to the RGB fragment's sliders. The brightness bar sets the window brightness live. Each
 * color bar refreshes the other two bars' gradients and sends the new color to the fragment's
 * listener. The moving channel comes from progress, and the other two are decoded from their hex
 * labels, so those labels act as the current values. Slider positions are written to
 * SharedPreferences only when a drag ends.
 */
package app.colorpicker;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.widget.SeekBar;

import com.calnerex.softlightfree.R;

class RgbSeekListener implements SeekBar.OnSeekBarChangeListener {

    /**
     * This is the fragment whose labels, gradient arrays, window params and preferences this
     * listener reads and changes directly.
     */
    final RgbFragment fragment;

    /**
     * Constructor.
     * @param rgb Reference to RgbFragment.
     **/
    RgbSeekListener(RgbFragment rgb) {

        fragment = rgb;
    }

    @Override
    public void onProgressChanged (SeekBar seekBar, final int progress, boolean fromUser) {

        switch (seekBar.getId()) {

            case R.id.bright_seek:

                // Progress is divided by 255, so 64 gives about 0.25; setAttributes is what
                // applies the change to the window.
                fragment.windowParams.screenBrightness = progress / 255F;
                fragment.activity.getWindow().setAttributes(fragment.windowParams);

                break;

            case R.id.red_seek:

                // Only user drags update the label here; the dialog path sets the label itself
                // right after setProgress.
                if (fromUser) {
                    fragment.redValue.setText(Integer.toHexString(progress).toUpperCase());
                }

                // Red moved, so the green and blue bars are rebuilt with the new red. With the
                // blue label "80" (128) and progress 200, the green bar spans (200,0,128) to
                // (200,255,128).
                fragment.greenColors[0] = Color.rgb(progress, 0, Integer.decode("0x" + fragment.blueValue.getText().toString()));
                fragment.greenColors[1] = Color.rgb(progress, 255, Integer.decode("0x" + fragment.blueValue.getText().toString()));

                fragment.blueColors[0] = Color.rgb(progress, Integer.decode("0x" + fragment.greenValue.getText().toString()), 0);
                fragment.blueColors[1] = Color.rgb(progress, Integer.decode("0x" + fragment.greenValue.getText().toString()), 255);

                // setColors is called again after the in-place change so the drawables take the
                // new stops.
                fragment.greenBackground.setColors(fragment.greenColors);
                fragment.blueBackground.setColors(fragment.blueColors);

                // The reported color joins progress with the decoded green and blue labels, which
                // must hold hex text for decode to succeed.
                fragment.listener.onColorChanged(Color.rgb(progress, Integer.decode("0x" + fragment.greenValue.getText().toString()), Integer.decode("0x" + fragment.blueValue.getText().toString())));

                break;

            case R.id.green_seek:

                if (fromUser) {
                    fragment.greenValue.setText(Integer.toHexString(progress).toUpperCase());
                }

                // Green moved, so the red and blue bars are rebuilt around the new green,
                // following the same pattern as the red case.
                fragment.redColors[0] = Color.rgb(0, progress, Integer.decode("0x" + fragment.blueValue.getText().toString()));
                fragment.redColors[1] = Color.rgb(255, progress, Integer.decode("0x" + fragment.blueValue.getText().toString()));

                fragment.blueColors[0] = Color.rgb(Integer.decode("0x" + fragment.redValue.getText().toString()), progress, 0);
                fragment.blueColors[1] = Color.rgb(Integer.decode("0x" + fragment.redValue.getText().toString()), progress, 255);

                fragment.redBackground.setColors(fragment.redColors);
                fragment.blueBackground.setColors(fragment.blueColors);

                fragment.listener.onColorChanged(Color.rgb(Integer.decode("0x" + fragment.redValue.getText().toString()), progress, Integer.decode("0x" + fragment.blueValue.getText().toString())));

                break;

            case R.id.blue_seek:

                if (fromUser) {
                    fragment.blueValue.setText(Integer.toHexString(progress).toUpperCase());
                }

                // Blue moved, so the red and green bars are rebuilt around the new blue.
                fragment.redColors[0] = Color.rgb(0, Integer.decode("0x" + fragment.greenValue.getText().toString()), progress);
                fragment.redColors[1] = Color.rgb(255, Integer.decode("0x" + fragment.greenValue.getText().toString()), progress);

                fragment.greenColors[0] = Color.rgb(Integer.decode("0x" + fragment.redValue.getText().toString()), 0, progress);
                fragment.greenColors[1] = Color.rgb(Integer.decode("0x" + fragment.redValue.getText().toString()), 255, progress);

                fragment.redBackground.setColors(fragment.redColors);
                fragment.greenBackground.setColors(fragment.greenColors);

                fragment.listener.onColorChanged(Color.rgb(Integer.decode("0x" + fragment.redValue.getText().toString()), Integer.decode("0x" + fragment.greenValue.getText().toString()), progress));

                break;
        }
    }

    @Override
    public void onStartTrackingTouch (SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch (SeekBar seekBar) {

        // Each drag end takes a new editor; only the released bar is written, and apply stores it
        // asynchronously.
        SharedPreferences.Editor editor = fragment.prefs.edit();

        switch (seekBar.getId()) {

            case R.id.red_seek:

                editor.putInt(fragment.a(R.string.Preference_red), seekBar.getProgress());
                editor.apply();

                break;

            case R.id.green_seek:

                editor.putInt(fragment.a(R.string.Preference_green), seekBar.getProgress());
                editor.apply();

                break;

            case R.id.blue_seek:

                editor.putInt(fragment.a(R.string.Preference_blue), seekBar.getProgress());
                editor.apply();

                break;
            case R.id.bright_seek:

                editor.putInt(fragment.a(R.string.Preference_bright), seekBar.getProgress());
                editor.apply();

                break;
        }
    }
}
