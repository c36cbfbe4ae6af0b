/*
 * Callbacks for the HSV dialog's two buttons, each receiving the dialog fragment.
 */
package com.calnerex.softlightfree;

import android.support.v4.app.s;

public interface HsvDialogListener {
    void onDialogPositiveClick(s dialog);

    void onDialogNegativeClick(s dialog);
}
