package tr.com.sytavex.grooz.core_shared.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Premium flag and remaining free time (milliseconds) shared by the app and the VPN service. The
 * values live in SharedPreferences, so every instance sees the same values at once.
 */
public class VpnDataShared {
    private static final String PREMIUM = "premium";
    private static final String TIME_LEFT = "vpn_time_left";

    private final Context context;
    private final SharedPreferences prefs;

    /**
     * Only the application context is kept, so an Activity passed in is not retained.
     */
    public VpnDataShared(Context context) {
        this.context = context.getApplicationContext();
        this.prefs = this.context.getSharedPreferences("vpn_data_shared", Context.MODE_PRIVATE);
    }

    public Context getContext() {
        return context;
    }

    public boolean isPremium() {
        return prefs.getBoolean(PREMIUM, false);
    }

    public void setPremium(boolean premium) {
        // apply writes to disk in the background, but readers see the new value in memory at once.
        prefs.edit().putBoolean(PREMIUM, premium).apply();
    }

    /** False until a time left has been stored for the first time. */
    public boolean hasVpnTimeLeft() {
        return prefs.contains(TIME_LEFT);
    }

    public long getVpnTimeLeft() {
        // Returns 0 before anything is stored; use hasVpnTimeLeft to tell that from no time
        // remaining.
        return prefs.getLong(TIME_LEFT, 0L);
    }

    public void setVpnTimeLeft(long millis) {
        prefs.edit().putLong(TIME_LEFT, millis).apply();
    }
}
