/*
 * Opens the number entry dialog when the hue or saturation label is tapped, reusing one
 * HsvDialogFragment per listener.
 */
package app.colorpicker;

import android.view.View;

import com.calnerex.softlightfree.HsvDialogFragment;
import com.calnerex.softlightfree.R;

class HsvValueClickListener implements View.OnClickListener {

    HsvDialogFragment dialog;
    final HsvFragment fragment;

    /**
     * Constructor.
     * @param hsv Reference to HsvFragment.
    **/
    HsvValueClickListener(HsvFragment hsv) {

        fragment = hsv;
        dialog = new HsvDialogFragment();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.hue_value:
                // These tag strings are the cases HsvFragment.onDialogPositiveClick switches on.
                dialog.a(fragment.activity.e(), "hue_dialog");
                break;

            case R.id.sat_value:
                dialog.a(fragment.activity.e(), "sat_dialog");
                break;
        }
    }
}
