package com.google.android.gms.ads.doubleclick;

import java.util.Set;

/**
 * Stand-in for the ads library's publisher ad request under the name the code calls: it only holds
 * the test device ids that f gave it. No ad service is asked.
 */
public final class d {
    final Set<String> testDevices;

    d(Set<String> testDevices) {
        this.testDevices = testDevices;
    }
}
