// Stand-in for AppLovin MAX's com.applovin.sdk.AppLovinMediationProvider.
package com.applovin.sdk;

public final class AppLovinMediationProvider {
    public static final String MAX = "max";
}
