package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ads library's interstitial ad under the name the code calls. An ad service is
 * not rebuilt: nothing is fetched or drawn. The ad counts as loaded once it has been given a
 * request; showing it unloads it and tells the listener at once that it closed.
 */
public final class k {
    private a_2 listener;
    private d_2 request;

    public k(Context context) {
    }

    /** Sets the ad unit id; the stand-in has no service to name it to. */
    public void a(String adUnitId) {
    }

    public boolean a() {
        return request != null;
    }

    /** Loads an ad for the request. */
    public void a(d_2 request) {
        this.request = request;
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    /** Shows the ad, which closes at once. */
    public void b() {
        // The listener runs before b() returns; the library's interstitial closes only when the
        // user dismisses it.
        request = null;
        if (listener != null)
            listener.c();
    }
}
