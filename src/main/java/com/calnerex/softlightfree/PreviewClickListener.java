/*
 * Preview tap: if interstitialAd.a() is true, calls b(); otherwise opens fullscreen directly.
 * AdClosedListener is the other caller of openFullscreen.
 */
package com.calnerex.softlightfree;

import android.view.View;

class PreviewClickListener implements View.OnClickListener {
    final MainActivity activity;

    PreviewClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.interstitialAd.a())
            activity.interstitialAd.b();
        else
            activity.openFullscreen();
    }
}
