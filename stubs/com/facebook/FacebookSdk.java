// Stand-in for the Facebook SDK's com.facebook.FacebookSdk: no Facebook service; it only records initialisation.
package com.facebook;

public final class FacebookSdk {
    private static volatile boolean initialized;

    public static void fullyInitialize() {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
