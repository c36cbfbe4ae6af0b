/*
 * Click handler for the custom action bar's swap button. Each click flips MainActivity between the
 * HSV and RGB pickers.
 */
package com.calnerex.softlightfree;

import android.view.View;

class ColorSwapListener implements View.OnClickListener {
    final MainActivity activity;

    ColorSwapListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.toggleMode();
    }
}
