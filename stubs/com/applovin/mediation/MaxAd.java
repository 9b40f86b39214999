// Stand-in for AppLovin MAX's com.applovin.mediation.MaxAd (the app reads none of its members).
package com.applovin.mediation;

public interface MaxAd {
}
