/*
 * Negative-button handler for the HSV dialog. It notifies the listener that HsvDialogFragment
 * looked up under tag "HSV" first, then calls cancel on fragment.a().
 */
package com.calnerex.softlightfree;

import android.content.DialogInterface;

class HsvCancelListener implements DialogInterface.OnClickListener {
    final HsvDialogFragment fragment;

    HsvCancelListener(HsvDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // Send the negative button event back to the listener
        fragment.listener.onDialogNegativeClick(fragment);
        fragment.a().cancel();
    }
}
