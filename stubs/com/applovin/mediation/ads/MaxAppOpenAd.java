// Stand-in for AppLovin MAX's com.applovin.mediation.ads.MaxAppOpenAd (behaviour in MaxFullscreenAd).
package com.applovin.mediation.ads;

import android.content.Context;

public class MaxAppOpenAd extends MaxFullscreenAd {
    public MaxAppOpenAd(String adUnitId, Context context) {
        super(adUnitId);
    }
}
