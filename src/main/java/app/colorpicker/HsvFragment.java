/*
 * Shows hue, saturation and brightness sliders restored from SharedPreferences, and reports the
 * resulting color to the context passed to a(Context) through HsvColorListener. a(View, Bundle)
 * uses the activity and colorListener fields, so a(Context) has to have run first. a(View, Bundle)
 * then finds the views, restores the values and builds the gradient backgrounds. It also attaches
 * an HsvSeekListener and an HsvValueClickListener, which read and write this fragment's
 * package-private fields directly. Typed values come back through onDialogPositiveClick, which
 * reads the text from a shared preference, caps it and moves the slider. Screen brightness is
 * applied to the window's layout params rather than to a system setting.
 */
package app.colorpicker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.s;
import android.support.v4.app.t;
import android.support.v7.a.u;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.calnerex.softlightfree.HsvDialogListener;
import com.calnerex.softlightfree.R;

public class HsvFragment extends t implements HsvDialogListener {

    SeekBar brightSeek;
    SeekBar hueSeek;
    SeekBar satSeek;
    TextView hueValue;
    TextView satValue;

    WindowManager.LayoutParams windowParams;
    GradientDrawable hueBackground;
    GradientDrawable satBackground;
    /**
     * hueColors stays fixed after setup; satColors is rewritten in place by HsvSeekListener
     * whenever the hue moves and then handed back to satBackground.
     */
    int[] hueColors;
    int[] satColors;

    /**
     * Set from the context in a(Context) and set to null in c().
     */
    HsvColorListener colorListener;

    u activity;

    SharedPreferences prefs;

    @Override
    public View a (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_hsv, container, false);
    }

    @Override
    public void a(Context context) {
        super.a(context);

        // The context must implement HsvColorListener, otherwise a RuntimeException stops setup
        // here.
        if (context instanceof HsvColorListener) {

            colorListener = (HsvColorListener) context;

        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }

        // The same context is also cast to u, which throws ClassCastException if it is not one.
        activity = (u) context;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onDialogPositiveClick (s dialog) {

        // The typed text is read from shared preferences, not from the dialog; a missing key gives
        // null and the value_null toast, an empty string gives the missing_value toast.
        SharedPreferences sharedPref = activity.getSharedPreferences(a(R.string.Preferences), Context.MODE_PRIVATE);
        String userInput = sharedPref.getString(a(R.string.rgb_dialog_preference_value), null);

        if (userInput != null) {

            if (userInput.length() != 0) {

                try {

                    // The case strings are the tags HsvValueClickListener passes when it opens the
                    // dialog; any other value moves no slider but still reaches the save below.
                    switch (dialog.h()) {

                        case "hue_dialog":

                            // Only the upper bound is checked here: "400" puts the bar at 360 and
                            // shows a toast. Smaller values go straight to setProgress, which the
                            // SeekBar clamps to its own range.
                            if (Integer.parseInt(userInput) > 360) {

                                hueSeek.setProgress(360);
                                hueValue.setText("360");

                                Toast.makeText(activity, a(R.string.number_out_of_range), Toast.LENGTH_SHORT).show();
                                break;
                            } else {

                                // setProgress runs HsvSeekListener with fromUser false, so the
                                // label is not updated there; it is set here from getProgress so
                                // it shows the value the bar actually took.
                                hueSeek.setProgress(Integer.parseInt(userInput));
                                hueValue.setText(Integer.toString(hueSeek.getProgress()));

                                break;
                            }

                        case "sat_dialog":

                            // Same handling for saturation, capped at 100: "150" gives 100 plus a
                            // toast.
                            if (Integer.parseInt(userInput) > 100) {

                                satSeek.setProgress(100);
                                satValue.setText("100");

                                Toast.makeText(activity, a(R.string.number_out_of_range), Toast.LENGTH_SHORT).show();
                                break;
                            } else {

                                satSeek.setProgress(Integer.parseInt(userInput));
                                satValue.setText(Integer.toString(satSeek.getProgress()));

                                break;
                            }

                    }
                    // Typed values are kept like slid ones, so they are there on the next start.
                    prefs.edit().putInt(a(R.string.Preference_hue), hueSeek.getProgress()).putInt(a(R.string.Preference_sat), satSeek.getProgress()).apply();
                } catch (NumberFormatException e) {
                    // parseInt throws on text such as "12.5" or "abc" before any slider moves, so
                    // nothing is changed and the save line is skipped.
                    Toast.makeText(activity, a(R.string.hsv_invalid_format), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(activity,a(R.string.missing_value),Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, a(R.string.value_null), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onDialogNegativeClick (s dialog) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void a (View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);

        // The same LayoutParams object is kept and changed by HsvSeekListener, then set back on
        // the window each time.
        windowParams = activity.getWindow().getAttributes();

        brightSeek = q().findViewById(R.id.bright_seek);
        hueSeek = q().findViewById(R.id.hue_seek);
        satSeek = q().findViewById(R.id.sat_seek);

        prefs = activity.getSharedPreferences(a(R.string.Preferences), Context.MODE_PRIVATE);

        // Both default to 0 when nothing is saved. Listeners are attached further down, so these
        // setProgress calls do not reach HsvSeekListener.
        hueSeek.setProgress(prefs.getInt(a(R.string.Preference_hue), 0));
        satSeek.setProgress(prefs.getInt(a(R.string.Preference_sat), 0));

        // Brightness is applied here directly for that reason; the saved value is divided by 255,
        // so 128 gives about 0.50 and the default 100 about 0.39.
        windowParams.screenBrightness = prefs.getInt(a(R.string.Preference_bright), 100) / 255F;
        activity.getWindow().setAttributes(windowParams);

        float height;

        // The corner radius equals the seek bar height for the current orientation, which rounds
        // off the gradient ends.
        if (k().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            height = k().getDimension(R.dimen.seekbar_portrait_height);
        } else {
            height = k().getDimension(R.dimen.seekbar_land_height);
        }

        hueBackground = new GradientDrawable();
        hueBackground.setCornerRadius(height);
        // Seven stops from red through yellow, green, cyan, blue and magenta to a red stop, evenly
        // spaced so that each step covers 60 degrees when the bar runs from 0 to 360.
        hueColors = new int[] {Color.rgb(255, 0, 0),
                                Color.rgb(255, 255, 0),
                                Color.rgb(0, 255, 0),
                                Color.rgb(0, 255, 255),
                                Color.rgb(0, 0, 255),
                                Color.rgb(255, 0, 255),
                                Color.rgb(254, 0, 0)};
        hueBackground.setColors(hueColors);
        hueBackground.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);

        satBackground = new GradientDrawable();
        satBackground.setCornerRadius(height);
        // The saturation gradient runs from white (saturation 0, value 1) to the full color of the
        // current hue; hue 120 gives white to pure green.
        satColors = new int[] {Color.HSVToColor(new float[]{hueSeek.getProgress(), 0, 1}), Color.HSVToColor(new float[]{hueSeek.getProgress(), 1, 1})};
        satBackground.setColors(satColors);
        satBackground.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);

            try {
                // Java evaluates the system SCREEN_BRIGHTNESS default before getInt checks the
                // preference. If that system lookup throws, the bar keeps its layout progress even
                // when a value is saved.
                brightSeek.setProgress(prefs.getInt(a(R.string.Preference_bright), Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS)));
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }

        hueSeek.setBackground(hueBackground);
        satSeek.setBackground(satBackground);

        // The labels are filled from getProgress; HsvSeekListener parses them back with
        // Integer.parseInt, so they must hold plain decimal text.
        hueValue = q().findViewById(R.id.hue_value);
        satValue = q().findViewById(R.id.sat_value);

        hueValue.setText(Integer.toString(hueSeek.getProgress()));
        satValue.setText(Integer.toString(satSeek.getProgress()));

        // One listener serves all three bars and tells them apart by view id.
        HsvSeekListener seekListener = new HsvSeekListener(this);

        brightSeek.setOnSeekBarChangeListener(seekListener);
        hueSeek.setOnSeekBarChangeListener(seekListener);
        satSeek.setOnSeekBarChangeListener(seekListener);

        HsvValueClickListener valueListener = new HsvValueClickListener(this);

        hueValue.setOnClickListener(valueListener);
        satValue.setOnClickListener(valueListener);

        // The initial color uses saturation progress / 100, so 50 gives 0.5. Value is always 1.
        colorListener.onColorChanged(Color.HSVToColor(new float[]{hueSeek.getProgress(),satSeek.getProgress() / 100F ,1}));
    }

    @Override
    public void c() {
        super.c();
        // Drops the listener reference taken in a(Context).
        colorListener = null;
    }
}
