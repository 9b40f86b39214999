/*
 * Shows an AppLovin app-open ad each time the whole app process comes to the foreground, unless
 * VpnDataShared reports premium or isConnected() is true. The constructor subscribes to the
 * process lifecycle and starts the first load. Later loads are started only after the ad is hidden
 * or fails to display, so the next foreground start usually finds an ad ready.
 */
package tr.com.sytavex.grooz.vpnapp.common.ads

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAppOpenAd
import tr.com.sytavex.grooz.core_shared.data.VpnDataShared
import tr.com.sytavex.grooz.vpnapp.common.isConnected

class AppOpenAds(
    private val context: Context
) : LifecycleObserver, MaxAdListener {

    private var appOpenAd: MaxAppOpenAd = MaxAppOpenAd("YOUR_APP_OPEN_AD_UNIT_ID", context)

    /**
     * Observing ProcessLifecycleOwner makes ON_START fire once per move of the app to the
     * foreground, not on every activity start.
     */
    init {
        ProcessLifecycleOwner.get()
            .lifecycle.addObserver(this)
        appOpenAd.setListener(this)
        appOpenAd.loadAd()
    }

    companion object {
        fun instance(context: Context): AppOpenAds {
            return AppOpenAds(context)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // If the premium or connection check throws, the ad is skipped for this start.
        try {
            if (VpnDataShared(context).isPremium().not() && isConnected().not()) {
                showAdIfReady()
            }
        } catch (e: Exception) {
        }
    }

    private fun showAdIfReady() {
        // An ad that is not ready is simply skipped; no load is started here.
        if (appOpenAd.isReady) appOpenAd.showAd()
    }

    override fun onAdLoaded(ad: MaxAd) {

    }

    override fun onAdDisplayed(ad: MaxAd) {
    }

    override fun onAdHidden(ad: MaxAd) {
        appOpenAd.loadAd()
    }

    override fun onAdClicked(ad: MaxAd) {
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        appOpenAd.loadAd()
    }
}
