package com.calnerex.softlightfree;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.s;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Dialog with a color swatch whose buttons report to the object returned for the tag "RGB".
 * MainActivity adds RgbFragment under that tag.
 */
public class RgbDialogFragment extends s {
    RgbDialogListener listener;

    @Override
    public void a(Activity activity) {
        // The tag must match MainActivity. A null result passes the cast and leaves listener null,
        // so the button listeners would throw NullPointerException.
        super.a(activity);
        // Verify that the RGB fragment implements the callback interface
        try {
            // Get the RGB fragment so we can send events back to it
            listener = (RgbDialogListener) j().e().a("RGB");
        } catch (ClassCastException e) {
            // The fragment doesn't implement the interface, throw exception
            throw new ClassCastException(activity.toString() + " must implement NoticeDialogListener");
        }
    }

    @Override
    public Dialog c(Bundle savedInstanceState) {
        // Get the layout inflater
        LayoutInflater inflater = j().getLayoutInflater();
        View view = inflater.inflate(R.layout.rgb_dialog, null);
        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        view.findViewById(R.id.rgb_dialog_image).setBackgroundColor(i().getInt("color"));
        AlertDialog.Builder builder = new AlertDialog.Builder(j());
        // The confirm listener keeps the inflated view so it can read rgb_dialog_val when clicked.
        builder.setMessage(a(R.string.rgb_dialog_message))
                .setTitle(a(R.string.rgb_dialog_title))
                .setView(view)
                .setPositiveButton(R.string.rgb_dialog_positive, new RgbConfirmListener(this, view))
                .setNegativeButton(R.string.rgb_dialog_negative, new RgbCancelListener(this));
        return builder.create();
    }
}
