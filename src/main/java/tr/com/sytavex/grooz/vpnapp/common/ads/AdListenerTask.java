/*
 * A Runnable that retries a failed ad load on the given manager. Type 0 reloads the interstitial,
 * and every other value, negatives included, reloads the rewarded ad.
 */
package tr.com.sytavex.grooz.vpnapp.common.ads;

public final class AdListenerTask implements Runnable {
    public final int listenerType;
    public final AppLovinAdManager2 adManager;

    public AdListenerTask(AppLovinAdManager2 adManager, int listenerType) {
        this.listenerType = listenerType;
        this.adManager = adManager;
    }

    @Override
    public final void run() {
        switch (this.listenerType) {
            case 0:
                AppLovinAdManager2$maxAdListener$1.retryLoadInterstitial(this.adManager);
                return;
            default:
                AppLovinAdManager2$maxRewardedListener$1.retryLoadRewarded(this.adManager);
                return;
        }
    }
}
