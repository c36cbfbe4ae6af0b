/*
 * Positive-button handler for the HSV dialog. It saves the typed text to shared preferences, then
 * notifies the fragment's listener.
 */
package com.calnerex.softlightfree;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

class HsvConfirmListener implements DialogInterface.OnClickListener {
    final HsvDialogFragment fragment;
    final View view;

    HsvConfirmListener(HsvDialogFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    @SuppressLint("CommitPrefEdits")
    public void onClick(DialogInterface dialog, int id) {
        EditText editText = view.findViewById(R.id.hsv_dialog_val);
        // commit() writes synchronously, so the listener called next can already read the new
        // string. The text is stored exactly as typed, under the rgb_dialog_preference_value key.
        fragment.j().getSharedPreferences(fragment.a(R.string.Preferences),
                Context.MODE_PRIVATE).edit().putString(fragment.a(R.string.rgb_dialog_preference_value),
                editText.getText().toString()).commit();
        fragment.listener.onDialogPositiveClick(fragment);
    }
}
