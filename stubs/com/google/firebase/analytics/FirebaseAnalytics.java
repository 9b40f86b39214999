// Stand-in for com.google.firebase.analytics.FirebaseAnalytics: no analytics service; events are kept in memory.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private final List<Pair<String, Bundle>> loggedEvents = Collections.synchronizedList(new ArrayList<>());

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    /**
     * Keeps any name, while Firebase drops invalid event names.
     */
    public void logEvent(String name, Bundle params) {
        loggedEvents.add(Pair.create(name, params == null ? null : new Bundle(params)));
    }

    /** For tests: every event logged so far (name, copy of its parameters or null), oldest first. */
    public List<Pair<String, Bundle>> getLoggedEvents() {
        return loggedEvents;
    }
}
