package com.google.android.gms.ads;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for the ads library's request builder under the name the code calls.
 */
public final class f {
    private final Set<String> testDevices = new LinkedHashSet<>();

    /** Adds a test device id. */
    public f b(String deviceId) {
        testDevices.add(deviceId);
        return this;
    }

    public d_2 a() {
        return new d_2(new LinkedHashSet<>(testDevices));
    }
}
