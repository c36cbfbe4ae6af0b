package com.google.android.gms.ads.doubleclick;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for the ads library's publisher request builder under the name the code calls.
 */
public final class f {
    private final Set<String> testDevices = new LinkedHashSet<>();

    /** Adds a test device id. */
    public f a(String deviceId) {
        testDevices.add(deviceId);
        return this;
    }

    public d a() {
        return new d(new LinkedHashSet<>(testDevices));
    }
}
