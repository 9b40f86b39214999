// Stand-in for AppLovin MAX's com.applovin.mediation.ads.MaxInterstitialAd (behaviour in MaxFullscreenAd).
package com.applovin.mediation.ads;

import android.app.Activity;
import com.applovin.sdk.AppLovinSdk;

public class MaxInterstitialAd extends MaxFullscreenAd {
    /**
     * The activity is ignored here, while the SDK's interstitial uses it.
     */
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        super(adUnitId);
    }

    public MaxInterstitialAd(String adUnitId, AppLovinSdk sdk, Activity activity) {
        super(adUnitId);
    }
}
