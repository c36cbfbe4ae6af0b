package com.google.android.gms.ads;

import java.util.Set;

/**
 * Stand-in for the ads library's ad request under the name the code calls: it only holds the test
 * device ids that f gave it. No ad service is asked.
 */
public final class d_2 {
    /** The id that marks the emulator as a test device. */
    public static final String a = "emulator";

    final Set<String> testDevices;

    d_2(Set<String> testDevices) {
        this.testDevices = testDevices;
    }
}
