// Stand-in for AppLovin MAX's com.applovin.mediation.MaxReward (the app reads none of its members).
package com.applovin.mediation;

public interface MaxReward {
}
