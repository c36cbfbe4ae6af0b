/*
 * Registered on the interstitial in MainActivity.onCreate. When c() runs, it passes a fresh
 * buildAdRequest() back to the interstitial, then calls openFullscreen.
 */
package com.calnerex.softlightfree;

class AdClosedListener extends com.google.android.gms.ads.a_2 {
    final MainActivity activity;

    AdClosedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c() {
        super.c();
        activity.interstitialAd.a(activity.buildAdRequest());
        activity.openFullscreen();
    }
}
