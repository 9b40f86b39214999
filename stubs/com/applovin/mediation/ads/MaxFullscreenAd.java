// Stand-in for what AppLovin MAX's full-screen ads (interstitial, rewarded, app-open) share. No ad network: a load
// finishes on the main looper and reports loaded; a show reports displayed, rewarded (rewarded ads only) and hidden.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

public abstract class MaxFullscreenAd {
    /** Test hook, never set by the app: while not null, every load reports onAdLoadFailed with this error. */
    public static volatile MaxError failLoadsWith;

    private final String adUnitId;
    private final MaxAd ad = new MaxAd() {};
    private volatile MaxAdListener listener;
    private volatile boolean loading, ready;

    MaxFullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd() {
        if (loading) return;
        loading = true;
        post(() -> {
            MaxError error = failLoadsWith;
            loading = false;
            ready = error == null;
            MaxAdListener l = listener;
            if (l == null) return;
            if (ready) l.onAdLoaded(ad);
            else l.onAdLoadFailed(adUnitId, error);
        });
    }

    public void showAd() {
        showAd(null);
    }

    public void showAd(String placement) {
        boolean shown = ready;
        ready = false;
        post(() -> {
            MaxAdListener l = listener;
            if (l == null) return;
            if (!shown) {
                l.onAdDisplayFailed(ad, new MaxError("Ad " + adUnitId + " is not ready"));
                return;
            }
            l.onAdDisplayed(ad);
            if (this instanceof MaxRewardedAd && l instanceof MaxRewardedAdListener)
                ((MaxRewardedAdListener) l).onUserRewarded(ad, new MaxReward() {});
            l.onAdHidden(ad);
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
