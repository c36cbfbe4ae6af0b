/*
 * Shows red, green, blue and brightness sliders restored from SharedPreferences, and reports the
 * combined RGB color through RgbColorListener. Channel labels show slider values in upper-case
 * hex. RgbSeekListener decodes those labels to get the other channels, so labels and bars have to
 * stay in step. Each channel bar gets a gradient from that channel at 0 to 255, with the other two
 * held at their current values. Values typed into the dialog arrive in onDialogPositiveClick as
 * hex text read from a shared preference.
 */
package app.colorpicker;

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

import com.calnerex.softlightfree.R;
import com.calnerex.softlightfree.RgbDialogListener;

public class RgbFragment extends t implements RgbDialogListener {

    SeekBar brightSeek;
    SeekBar redSeek;
    SeekBar greenSeek;
    SeekBar blueSeek;

    TextView redValue;
    TextView greenValue;
    TextView blueValue;

    GradientDrawable redBackground;
    GradientDrawable greenBackground;
    GradientDrawable blueBackground;

    WindowManager.LayoutParams windowParams;

    /**
     * These two-stop arrays are rewritten in place by RgbSeekListener and passed back to their
     * backgrounds.
     */
    int[] redColors;
    int[] greenColors;
    int[] blueColors;

    /**
     * Set in a(Context) and set to null in c(); the first color report in a(View, Bundle) checks
     * it for null.
     */
    RgbColorListener listener;

    u activity;

    SharedPreferences prefs;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_rgb, container, false);
    }

    @Override
    public void a(Context context) {
        super.a(context);

        // The context must implement RgbColorListener, otherwise a RuntimeException stops setup
        // here.
        if (context instanceof RgbColorListener) {

            listener =  (RgbColorListener) context;

        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }

        activity = (u) context;

    }

    @Override
    public void a(Bundle savedInstanceState) { super.a(savedInstanceState); }

    @Override
    public void onDialogPositiveClick (s dialog) {

        // The typed text is read from shared preferences, not from the dialog; null and empty text
        // get separate toasts.
        SharedPreferences sharedPref = activity.getSharedPreferences(a(R.string.Preferences), Context.MODE_PRIVATE);
        String userInput = sharedPref.getString(a(R.string.rgb_dialog_preference_value), null);

        if (userInput != null) {

            if (userInput.length() != 0) {

                try {

                    // The case strings match the tags RgbValueClickListener passes.
                    switch (dialog.h()) {

                        case "red_dialog":

                            // The text is read as hex: "ff" becomes 255 and "1A" becomes 26, while
                            // a sign or non-hex characters make decode throw. setProgress triggers
                            // RgbSeekListener with fromUser false. That listener reads only the
                            // other channels' labels, so this label can be set afterwards.
                            redSeek.setProgress(Integer.decode("0x" + userInput));
                            // The label shows the typed text upper-cased, for example "ff" as
                            // "FF", and RgbSeekListener decodes it later.
                            redValue.setText(userInput.toUpperCase());

                            break;

                        case "green_dialog":

                            greenSeek.setProgress(Integer.decode("0x" + userInput));
                            greenValue.setText(userInput.toUpperCase());

                            break;

                        case "blue_dialog":

                            blueSeek.setProgress(Integer.decode("0x" + userInput));
                            blueValue.setText(userInput.toUpperCase());

                            break;

                    }

                } catch (NumberFormatException e) {

                    // No slider moves on a decode error.
                    Toast.makeText(activity, a(R.string.rgb_invalid_format), Toast.LENGTH_SHORT).show();

                }

            } else {

                Toast.makeText(activity, a(R.string.missing_value), Toast.LENGTH_SHORT).show();

            }

        } else {

            Toast.makeText(activity, a(R.string.value_null), Toast.LENGTH_LONG).show();

        }
    }

    @Override
    public void onDialogNegativeClick (s dialog) {

    }

    @Override
    public void a (View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);

        // The same LayoutParams object is kept and changed by RgbSeekListener.
        windowParams = activity.getWindow().getAttributes();

        brightSeek = q().findViewById(R.id.bright_seek);
        redSeek = q().findViewById(R.id.red_seek);
        greenSeek = q().findViewById(R.id.green_seek);
        blueSeek = q().findViewById(R.id.blue_seek);

        prefs = activity.getSharedPreferences(a(R.string.Preferences), Context.MODE_PRIVATE);

        // Listeners are attached later, so these calls do not reach RgbSeekListener, which is why
        // the window brightness is applied directly below.
        redSeek.setProgress(prefs.getInt(a(R.string.Preference_red), 0));
        greenSeek.setProgress(prefs.getInt(a(R.string.Preference_green), 0));
        blueSeek.setProgress(prefs.getInt(a(R.string.Preference_blue), 0));

        // The saved brightness is divided by 255, so 255 gives 1.0 and the default 100 about 0.39.
        windowParams.screenBrightness = prefs.getInt(a(R.string.Preference_bright), 100) / 255F;
        activity.getWindow().setAttributes(windowParams);

        float height;

        if (k().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            height = k().getDimension(R.dimen.seekbar_portrait_height);
        } else {
            height = k().getDimension(R.dimen.seekbar_land_height);
        }

        redBackground = new GradientDrawable();
        redBackground.setCornerRadius(height);
        // The red bar varies red from 0 to 255 with green and blue fixed; green 128 and blue 0
        // give (0,128,0) to (255,128,0). Green and blue follow the same pattern.
        redColors = new int[] {Color.rgb(0, greenSeek.getProgress(), blueSeek.getProgress()), Color.rgb(255, greenSeek.getProgress(), blueSeek.getProgress())};
        redBackground.setColors(redColors);
        redBackground.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);

        greenBackground = new GradientDrawable();
        greenBackground.setCornerRadius(height);
        greenColors = new int[] {Color.rgb(redSeek.getProgress(), 0, blueSeek.getProgress()), Color.rgb(redSeek.getProgress(), 255, blueSeek.getProgress())};
        greenBackground.setColors(greenColors);
        greenBackground.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);

        blueBackground = new GradientDrawable();
        blueBackground.setCornerRadius(height);
        blueColors = new int[] {Color.rgb(redSeek.getProgress(), greenSeek.getProgress(), 0), Color.rgb(redSeek.getProgress(), greenSeek.getProgress(), 255)};
        blueBackground.setColors(blueColors);
        blueBackground.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);

        try {

            // The system SCREEN_BRIGHTNESS default is looked up before the preference is checked.
            // If that lookup throws, the bar keeps its layout progress.
            brightSeek.setProgress(prefs.getInt(a(R.string.Preference_bright), Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS)));

        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }

        redSeek.setBackground(redBackground);
        greenSeek.setBackground(greenBackground);
        blueSeek.setBackground(blueBackground);

        redValue = q().findViewById(R.id.red_value);
        greenValue = q().findViewById(R.id.green_value);
        blueValue = q().findViewById(R.id.blue_value);

        // Labels use upper-case hex without padding, so 10 shows "A" and 255 shows "FF";
        // RgbSeekListener decodes them with a "0x" prefix.
        redValue.setText(Integer.toHexString(redSeek.getProgress()).toUpperCase());
        greenValue.setText(Integer.toHexString(greenSeek.getProgress()).toUpperCase());
        blueValue.setText(Integer.toHexString(blueSeek.getProgress()).toUpperCase());

        // One listener serves all four bars and tells them apart by view id.
        RgbSeekListener seekListener = new RgbSeekListener(this);

        brightSeek.setOnSeekBarChangeListener(seekListener);
        redSeek.setOnSeekBarChangeListener(seekListener);
        greenSeek.setOnSeekBarChangeListener(seekListener);
        blueSeek.setOnSeekBarChangeListener(seekListener);

        RgbValueClickListener valueListener = new RgbValueClickListener(this);

        redValue.setOnClickListener(valueListener);
        greenValue.setOnClickListener(valueListener);
        blueValue.setOnClickListener(valueListener);

        if (listener != null) {
            listener.onColorChanged(Color.rgb(redSeek.getProgress(), greenSeek.getProgress(), blueSeek.getProgress()));
        }
    }

    @Override
    public void c() {
        super.c();
        listener = null;
    }

}
