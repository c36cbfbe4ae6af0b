package com.google.android.gms.ads;

/**
 * Stand-in for the ads library's ad listener under the name the code calls. An ad service is not
 * rebuilt here: k calls c() when its ad closes.
 */
public abstract class a_2 {

    /** The ad was closed. */
    public void c() {
    }
}
