/*
 * Manages one interstitial and one rewarded AppLovin MAX ad through a single shared instance
 * returned by getInstance. initApplovinForAll starts SDK initialization with MAX as the mediation
 * provider. The load methods then create or reuse each ad, and the show methods display an ad only
 * when it reports ready, otherwise calling the caller's error callback. The two nested listeners
 * hold a reference back to the manager: they reset or raise its retry counters, schedule delayed
 * reloads with exponential backoff, and reload after an ad is hidden. A reward callback stored by
 * showRewarded stays in the manager and runs when the SDK reports the user rewarded.
 */
package tr.com.sytavex.grooz.vpnapp.common.ads

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import com.applovin.sdk.AppLovinMediationProvider
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow

class AppLovinAdManager2 {

    /**
     * Set while initializeSdk is pending so a second initSDK call does not start another
     * initialization; cleared in the completion block.
     */
    private var sdkIsLoading = false
    private var interstitial: MaxInterstitialAd? = null
    var rewarded: MaxRewardedAd? = null
        private set
    /**
     * Kept as Double because it feeds 2.0.pow directly; each failed load adds one and a successful
     * load resets it to zero.
     */
    private var retryAttemptInterstitial = 0.0
    private var retryAttemptRewarded = 0.0
    /**
     * Starts as a no-op, so a reward that arrives before any showRewarded call with claimRewarded
     * does nothing.
     */
    private var _callBack: () -> Unit = {}


    /**
     * Both listeners are created once and shared by every ad this manager creates, so their retry
     * counters and callbacks live on this one object.
     */
    private val maxRewardedListener = RewardedListener(this)
    private val maxAdListener = InterstitialListener(this)


    /**
     * Listener for Rewarded Videos
     */
    private class RewardedListener(private val manager: AppLovinAdManager2) :
        MaxRewardedAdListener {
        override fun onAdLoaded(ad: MaxAd?) {
            // Rewarded video ad is ready to be shown. rewarded.isReady() will now return 'true'
            manager.retryAttemptRewarded = 0.0
        }

        override fun onAdDisplayed(ad: MaxAd?) {
            Timber.d("Applovin rewarded Displayed")
            // Starts loading the next rewarded ad while the current one is on screen, so one is
            // ready sooner after it closes.
            manager.rewarded?.loadAd()
        }

        override fun onAdHidden(ad: MaxAd?) {
            Timber.d("Applovin rewarded onHidden")
            manager.rewarded?.loadAd()
        }

        override fun onAdClicked(ad: MaxAd?) {
        }

        override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
            Timber.d("Applovin rewarded Failed")
            // Rewarded ad failed to load
            // Retry with exponentially higher delays, up to a maximum delay of 64 seconds
            manager.retryAttemptRewarded++
            val delayMillis = TimeUnit.SECONDS.toMillis(
                2.0.pow(
                    min(
                        6.0, manager.retryAttemptRewarded
                    )
                ).toLong()
            )
            // The retry is posted to the main looper whatever thread the failure arrived on.
            // Example: third failure in a row gives 2^3 = 8 s; the seventh and later give
            // 2^min(6,7) = 64 s.
            Handler(Looper.getMainLooper()).postDelayed({ retryLoadRewarded(manager) }, delayMillis)
        }

        override fun onAdDisplayFailed(
            ad: MaxAd?,
            error: MaxError?,
        ) {
        }

        /**
         * Functions for Rewarded Videos
         */
        @Deprecated("Deprecated in Java")
        override fun onRewardedVideoStarted(ad: MaxAd?) {
        }

        @Deprecated("Deprecated in Java")
        override fun onRewardedVideoCompleted(ad: MaxAd?) {
        }

        /**
         * Give user reward here
         */
        override fun onUserRewarded(ad: MaxAd?, reward: MaxReward?) {
            // Runs whichever callback showRewarded stored last, not necessarily one tied to the ad
            // that just finished.
            manager._callBack.invoke()
        }

        companion object {
            /**
             * Reads manager.rewarded when the delay ends, so it reloads whatever rewarded instance
             * is current at that moment, or does nothing if there is none.
             */
            private fun retryLoadRewarded(manager: AppLovinAdManager2) {
                manager.rewarded?.loadAd()
            }
        }
    }

    /**
     * Listener for Interstitial's
     */
    private class InterstitialListener(private val manager: AppLovinAdManager2) : MaxAdListener {

        override fun onAdLoaded(ad: MaxAd?) {
            // Interstitial ad is ready to be shown. interstitial.isReady() will now return 'true'
            manager.retryAttemptInterstitial = 0.0
        }

        override fun onAdDisplayed(ad: MaxAd?) {
            Timber.d("Applovin Interstitial Displayed")
        }

        override fun onAdHidden(ad: MaxAd?) {
            Timber.d("Applovin Interstitial onAdHidden")
            // Reloads right after the ad closes so the next showInterstitial call can find it
            // ready.
            manager.interstitial?.loadAd()
        }

        override fun onAdClicked(ad: MaxAd?) {
            Timber.d("Applovin Interstitial onAdClicked")
        }

        override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
            // Interstitial ad failed to load
            // Retry with exponentially higher delays, up to a maximum delay of 64 seconds
            Timber.d("Applovin Interstitial onAdLoadFailed ${error?.message}")

            // The counter is reset by a successful load, so only six failures in a row reach the
            // 64 s cap.
            manager.retryAttemptInterstitial++
            val delayMillis = TimeUnit.SECONDS.toMillis(
                2.0.pow(
                    min(
                        6.0, manager.retryAttemptInterstitial,
                    ),
                ).toLong(),
            )

            // Example: first failure waits 2^1 = 2 s (2000 ms), second waits 4 s.
            Handler(Looper.getMainLooper()).postDelayed(
                { retryLoadInterstitial(manager) },
                delayMillis,
            )
        }

        override fun onAdDisplayFailed(
            ad: MaxAd?,
            error: MaxError?,
        ) {
            // Interstitial ad failed to display; load the next ad.
            Timber.d("Applovin Interstitial onAdDisplayFailed ${error?.message}")
            manager.interstitial?.loadAd()

        }

        companion object {
            private fun retryLoadInterstitial(manager: AppLovinAdManager2) {
                // Like the rewarded retry, it reloads the instance current when the delay ends.
                manager.interstitial?.loadAd()
            }
        }
    }

    private fun createRewardedAd(
        activity: Activity,
        adListener: MaxRewardedAdListener? = null,
    ) {
        val rewarded = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID", activity)
        // A null adListener falls back to the shared default listener, which keeps the backoff and
        // reward handling.
        rewarded.setListener(adListener ?: maxRewardedListener)
        rewarded.loadAd()
        this.rewarded = rewarded
    }

    private fun createInterstitialAd(
        activity: Activity,
        adListener: MaxAdListener? = null,
    ) {
        val interstitial = MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", activity)
        interstitial.setListener(adListener ?: maxAdListener)
        interstitial.loadAd()
        this.interstitial = interstitial
    }

    private fun initSDK(
        context: Context,
        initializedCallback: (Boolean) -> Unit,
    ): Boolean {
        if (!isSdkInitialized(context) && !sdkIsLoading) {
            sdkIsLoading = true
            val settings = AppLovinSdkSettings(context)
            // Uses the same two ad unit ids that createInterstitialAd and createRewardedAd load.
            settings.setInitializationAdUnitIds(
                arrayListOf("YOUR_INTERSTITIAL_AD_UNIT_ID", "YOUR_REWARDED_AD_UNIT_ID")
            )

            val sdk = AppLovinSdk.getInstance(settings, context)
            sdk.mediationProvider = AppLovinMediationProvider.MAX
            // The completion block calls AppOpenAds.instance with the same context before clearing
            // sdkIsLoading and reporting success.
            sdk.initializeSdk {
                AppOpenAds.instance(context)
                sdkIsLoading = false
                initializedCallback(true)
            }
        }
        // Checks the state after the call; while an initialization just started here is still
        // pending, sdkIsLoading makes this false.
        return !isSdkInitialized(context) && !sdkIsLoading
    }

    fun initApplovinForAll(context: Context) {
        //Initialize the AppLovin SDK
        AppLovinSdk.getInstance(context).mediationProvider = AppLovinMediationProvider.MAX
        if (!AppLovinSdk.getInstance(context).isInitialized) {
            initSDK(context) {
            }
        }
    }

    /**
     * Consults the default SDK instance each time rather than caching the result.
     */
    fun isSdkInitialized(context: Context) = AppLovinSdk.getInstance(context).isInitialized

    fun loadAppLovinRewarded(activity: Activity) {
        // Runs on the calling thread and always attaches the default listener, replacing whatever
        // instance and listener loadRewardedAd left in rewarded.
        val rewardedAd = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID", activity)
        rewardedAd.setListener(maxRewardedListener)
        rewardedAd.loadAd()
        rewarded = rewardedAd
    }

    /**
     * Loads an interstitial advertisement, creating it first if needed.
     */
    fun loadInterstitialAd(activity: Activity, adListener: MaxAdListener? = null): Job =
        CoroutineScope(Dispatchers.IO).launch {
            // Every call sets adListener, or the default listener when adListener is null, on the
            // new or existing ad before loading; calls run one at a time, so only one ad is created.
            synchronized(this@AppLovinAdManager2) {
                if (interstitial == null) createInterstitialAd(activity, adListener)
                else {
                    interstitial?.setListener(adListener ?: maxAdListener)
                    interstitial?.loadAd()
                }
            }
        }

    /**
     * Returns null and does nothing when no rewarded ad has been created yet.
     */
    fun loadRewarded() = rewarded?.loadAd()

    fun loadRewardedAd(activity: Activity, adListener: MaxRewardedAdListener? = null): Job =
        CoroutineScope(Dispatchers.IO).launch {
            // Every call sets adListener, or the default listener when adListener is null, on the
            // new or existing ad before loading; calls run one at a time, so only one ad is created.
            synchronized(this@AppLovinAdManager2) {
                if (rewarded == null) createRewardedAd(activity, adListener)
                else {
                    rewarded?.setListener(adListener ?: maxRewardedListener)
                    rewarded?.loadAd()
                }
            }
        }

    /**
     * Show Ads
     */
    fun showInterstitial(context: Context, tag: String?, activity_error: (() -> Unit)? = null) {
        // A not-ready ad throws IllegalArgumentException on purpose so the catch below routes it
        // to activity_error; any other exception is only printed.
        try {
            if (interstitial != null) {
                if (interstitial?.isReady == true) interstitial?.showAd(tag)
                else throw IllegalArgumentException()
            } else {
                // With no interstitial at all, the error callback runs only for an Activity
                // context; for other contexts the call does nothing.
                if (context is Activity) {
                    activity_error?.invoke()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is IllegalArgumentException) {
                activity_error?.invoke()
            }
        }

    }

    fun showRewarded(
        context: Context,
        tag: String?,
        activity_error: (() -> Unit)? = null,
        claimRewarded: (() -> Unit)? = null,
    ) {
        try {
            // The callback is stored before the readiness check, so it stays in place even when
            // the ad is not shown; a null claimRewarded keeps the previous one.
            claimRewarded?.let {
                _callBack = it
            }
            if (rewarded != null) {
                if (rewarded?.isReady == true) rewarded?.showAd(tag)
                else throw IllegalArgumentException()
            } else {
                if (context is Activity) {
                    activity_error?.invoke()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is IllegalArgumentException) {
                activity_error?.invoke()
            }
        }

    }

    fun showRewarded(
        tag: String,
        isNotReady: (() -> Unit)? = null,
    ): MaxRewardedAd? {
        // Returns null without calling isNotReady when no rewarded ad exists; a reward from this
        // path runs the callback last stored by the other showRewarded.
        return rewarded?.apply {
            if (isReady) showAd()
            else {
                // Callback
                isNotReady?.invoke()
            }
        }
    }

    companion object {
        private var instance: AppLovinAdManager2? = null
        /**
         * Creates the manager on the first call and returns that same object on later calls.
         */
        fun getInstance(): AppLovinAdManager2 {
            if (instance == null) {
                instance = AppLovinAdManager2()
            }
            return instance!!
        }
    }
}
