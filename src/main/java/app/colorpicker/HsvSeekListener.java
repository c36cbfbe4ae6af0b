/*
 * Reacts to the HSV fragment's sliders. Brightness changes the window brightness at once, hue
 * repaints the saturation gradient and reports a new color, and saturation reports a new color.
 * The component that did not move is parsed from its decimal label, so the labels serve as the
 * current values. Slider positions are saved to SharedPreferences only when a drag ends.
 */
package app.colorpicker;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.widget.SeekBar;

import com.calnerex.softlightfree.R;

class HsvSeekListener implements SeekBar.OnSeekBarChangeListener {

    final HsvFragment fragment;

    /**
     * Constructor.
     * @param hsv Reference to HsvFragment.
    **/
    HsvSeekListener(HsvFragment hsv) {

        fragment = hsv;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onProgressChanged (SeekBar bar, int progress, boolean fromUser) {

        switch (bar.getId()) {

            case R.id.bright_seek:

                // Progress is divided by 255, so 255 gives full brightness 1.0 and 64 about 0.25;
                // setAttributes applies the change.
                fragment.windowParams.screenBrightness = progress / 255F;
                fragment.activity.getWindow().setAttributes(fragment.windowParams);

                break;

            case R.id.hue_seek:

                // Only user drags update the label here; the dialog path in HsvFragment sets the
                // label itself after setProgress.
                if (fromUser) {
                    fragment.hueValue.setText(Integer.toString(progress));
                }

                // The saturation bar is rebuilt for the new hue, from white to the pure hue, and
                // setColors is called again so the drawable takes the changed stops.
                fragment.satColors[0] = Color.HSVToColor(new float[]{progress, 0, 1});
                fragment.satColors[1] = Color.HSVToColor(new float[]{progress, 1, 1});

                fragment.satBackground.setColors(fragment.satColors);

                // Saturation comes from satValue as a percent: "75" gives 0.75, while value stays
                // fixed at 1.
                fragment.colorListener.onColorChanged(Color.HSVToColor(new float[]{progress, Integer.parseInt(fragment.satValue.getText().toString()) / 100F, 1}));

                break;

            case R.id.sat_seek:

                if (fromUser) {
                    fragment.satValue.setText(Integer.toString(progress));
                }

                fragment.colorListener.onColorChanged(Color.HSVToColor(new float[]{Integer.parseInt(fragment.hueValue.getText().toString()), progress / 100F, 1}));

                break;
        }
    }

    @Override
    public void onStartTrackingTouch (SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch (SeekBar seekBar) {

        // Only the bar that was released is written, and apply stores it asynchronously.
        SharedPreferences.Editor editor = fragment.prefs.edit();

        switch (seekBar.getId()) {

            case R.id.bright_seek:

                editor.putInt(fragment.a(R.string.Preference_bright), seekBar.getProgress());
                editor.apply();

                break;

            case R.id.hue_seek:

                editor.putInt(fragment.a(R.string.Preference_hue), seekBar.getProgress());
                editor.apply();

                break;

            case R.id.sat_seek:

                editor.putInt(fragment.a(R.string.Preference_sat), seekBar.getProgress());
                editor.apply();

                break;

        }
    }
}
