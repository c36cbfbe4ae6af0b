/*
 * Opens the hex entry dialog for a red, green or blue label. It passes the channel's pure color
 * under the "color" key and a tag that names the channel.
 */
package app.colorpicker;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.calnerex.softlightfree.R;
import com.calnerex.softlightfree.RgbDialogFragment;

class RgbValueClickListener implements View.OnClickListener {

    RgbDialogFragment dialog;
    final RgbFragment fragment;

    /**
     * Constructor.
     * @param rgb Reference to RgbFragment.
     **/
    RgbValueClickListener(RgbFragment rgb) {

        fragment = rgb;
        dialog = new RgbDialogFragment();
    }

    @Override
    public void onClick(View view) {

        // A new Bundle is given on every click before the color is put, so the "color" entry
        // always matches the label that was tapped.
        dialog.g(new Bundle());

        switch (view.getId()) {

            case R.id.red_value:

                // Color.RED, Color.GREEN and Color.BLUE are the pure channel colors, fully opaque.
                dialog.i().putInt("color", Color.RED);
                // These tag strings match the cases in RgbFragment.onDialogPositiveClick.
                dialog.a(fragment.activity.e(), "red_dialog");

                break;

            case R.id.green_value:

                dialog.i().putInt("color", Color.GREEN);
                dialog.a(fragment.activity.e(), "green_dialog");

                break;

            case R.id.blue_value:

                dialog.i().putInt("color", Color.BLUE);
                dialog.a(fragment.activity.e(), "blue_dialog");

                break;
        }
    }
}
