package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the ads library's banner. An ad service is not rebuilt: it is a plain, empty View
 * that keeps the request it is given and draws nothing.
 */
public class PublisherAdView extends View {
    private d request;

    public PublisherAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads an ad for the request. */
    public void a(d request) {
        this.request = request;
    }
}
