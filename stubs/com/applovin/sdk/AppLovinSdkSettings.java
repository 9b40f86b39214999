// Stand-in for AppLovin MAX's com.applovin.sdk.AppLovinSdkSettings.
package com.applovin.sdk;

import android.content.Context;
import java.util.List;

public final class AppLovinSdkSettings {
    public AppLovinSdkSettings(Context context) {
    }

    /** Nothing is prefetched: there is no ad service to ask. */
    public void setInitializationAdUnitIds(List<String> adUnitIds) {
    }
}
