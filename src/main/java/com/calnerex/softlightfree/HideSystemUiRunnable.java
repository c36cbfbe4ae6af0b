/*
 * Posted by FullscreenActivity.hideControls to put the content view into sticky immersive mode.
 */
package com.calnerex.softlightfree;

import android.annotation.SuppressLint;
import android.view.View;

class HideSystemUiRunnable implements Runnable {
    final FullscreenActivity activity;

    HideSystemUiRunnable(FullscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("InlinedApi")
    public void run() {
        // Hides the status and navigation bars and dims the remaining system UI. The sticky flag
        // lets a swipe reveal the bars briefly without clearing these flags.
        activity.contentView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LOW_PROFILE
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
