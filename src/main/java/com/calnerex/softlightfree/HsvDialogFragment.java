package com.calnerex.softlightfree;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.s;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Dialog whose buttons report to the object returned for the tag "HSV". MainActivity adds
 * HsvFragment under that tag.
 */
public class HsvDialogFragment extends s {
    HsvDialogListener listener;

    @Override
    public void a(Activity activity) {
        // The tag must match MainActivity. A null result passes the cast and leaves listener null,
        // so the button listeners would throw NullPointerException.
        super.a(activity);
        // Verify that the HSV fragment implements the callback interface
        try {
            // Get the HSV fragment so we can send events back to it
            listener = (HsvDialogListener) j().e().a("HSV");
        } catch (ClassCastException e) {
            // The fragment doesn't implement the interface, throw exception
            throw new ClassCastException(activity.toString() + " must implement NoticeDialogListener");
        }
    }

    @Override
    public Dialog c(Bundle savedInstanceState) {
        // Get the layout inflater
        LayoutInflater inflater = j().getLayoutInflater();
        View view = inflater.inflate(R.layout.hsv_dialog, null);
        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        AlertDialog.Builder builder = new AlertDialog.Builder(j());
        // The confirm listener keeps the inflated view so it can read hsv_dialog_val when clicked.
        builder.setMessage(a(R.string.hsv_dialog_message))
                .setTitle(a(R.string.rgb_dialog_title))
                .setView(view)
                .setPositiveButton(R.string.rgb_dialog_positive, new HsvConfirmListener(this, view))
                .setNegativeButton(R.string.rgb_dialog_negative, new HsvCancelListener(this));
        return builder.create();
    }
}
