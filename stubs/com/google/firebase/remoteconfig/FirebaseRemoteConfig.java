// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig: serves the defaults from the XML resource given
// to setDefaultsAsync (<defaultsMap><entry><key/><value/></entry>...); a fetch finds no server and fails.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import org.xmlpull.v1.XmlPullParser;

public final class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private int defaultsResId;
    private Map<String, String> defaults;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    /**
     * The settings are ignored in this stub, unlike Firebase, which applies the fetch interval
     * they set.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> setDefaultsAsync(int resourceId) {
        defaultsResId = resourceId;
        defaults = null;
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        return Tasks.forException(new IOException("Remote Config server is not reachable"));
    }

    public synchronized String getString(String key) {
        // Unlike Firebase, which parses the defaults XML inside setDefaultsAsync, this stub parses
        // it on the first getString after that call. An unreadable resource therefore throws
        // IllegalStateException from this method.
        if (defaults == null) defaults = readDefaults(defaultsResId);
        String value = defaults.get(key);
        return value == null ? "" : value;
    }

    /** Parses the defaults map, using the application Context as the real SDK's init provider would get it. */
    private static Map<String, String> readDefaults(int resourceId) {
        Map<String, String> map = new HashMap<>();
        if (resourceId == 0) return map;
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            try (XmlResourceParser p = app.getResources().getXml(resourceId)) {
                String key = null, value = null;
                for (int e = p.getEventType(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
                    if (e == XmlPullParser.START_TAG && p.getName().equals("key")) key = p.nextText();
                    else if (e == XmlPullParser.START_TAG && p.getName().equals("value")) value = p.nextText();
                    else if (e == XmlPullParser.END_TAG && p.getName().equals("entry")) {
                        if (key != null) map.put(key, value == null ? "" : value);
                        key = value = null;
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read Remote Config defaults", e);
        }
        return map;
    }
}
