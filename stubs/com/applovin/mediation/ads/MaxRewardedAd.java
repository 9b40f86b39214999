// Stand-in for AppLovin MAX's com.applovin.mediation.ads.MaxRewardedAd (behaviour in MaxFullscreenAd, which also
// reports onUserRewarded for it). Each getInstance call gives a fresh ad object.
package com.applovin.mediation.ads;

import android.app.Activity;

public class MaxRewardedAd extends MaxFullscreenAd {
    private MaxRewardedAd(String adUnitId) {
        super(adUnitId);
    }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return new MaxRewardedAd(adUnitId);
    }
}
