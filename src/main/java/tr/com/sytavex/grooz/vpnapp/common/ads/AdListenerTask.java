package tr.com.sytavex.grooz.vpnapp.common.ads;

/**
 * Wraps a retry so it can be posted as a Runnable; listenerType picks which ad format to reload.
 */
public final class AdListenerTask implements Runnable {
    public final int listenerType;
    public final AppLovinAdManager2 adManager;

    public AdListenerTask(AppLovinAdManager2 appLovinAdManager2, int i) {
        this.listenerType = i;
        this.adManager = appLovinAdManager2;
    }

    @Override
    public final void run() {
        int i = this.listenerType;
        AppLovinAdManager2 appLovinAdManager2 = this.adManager;
        // Only 0 means interstitial; every other value, including ones out of range, retries the
        // rewarded ad.
        switch (i) {
            case 0:
                AppLovinAdManager2$maxAdListener$1.retryLoadInterstitial(appLovinAdManager2);
                return;
            default:
                AppLovinAdManager2$maxRewardedListener$1.retryLoadRewarded(appLovinAdManager2);
                return;
        }
    }
}
