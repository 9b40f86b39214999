/*
 * Holds the AppLovin MAX SDK, one interstitial and one rewarded ad for the process, reached
 * through get(). initSdk must run before initMaxInter, which passes the lateinit maxSdk to the
 * interstitial. showInter and showReward store the caller's callback, and the listeners invoke it
 * later, so only the latest caller hears the outcome. Interstitial events go through
 * MaxInterListener, which updates isShowing and retryAttempt here. Rewarded events go through an
 * anonymous listener that maps them to MaxRewardState.
 */
package tr.com.sytavex.grooz.vpnapp.common.ads

import android.app.Activity
import android.content.Context
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkSettings

class MaxUtils {

    private lateinit var maxSdk: AppLovinSdk
    var maxInter: MaxInterstitialAd? = null
    var maxReward: MaxRewardedAd? = null
    /**
     * Set by MaxInterListener: true on display, false on hide or display failure.
     */
    internal var isShowing = false
    /**
     * Kept as a Double so MaxInterListener can pass it straight to pow.
     */
    internal var retryAttempt = 0.0
    private var retryAttemptReward = 0.0
    /**
     * Starts as a no-op, so interstitial events before any showInter call are ignored.
     */
    internal var _callBack: (Boolean) -> Unit = {}
    private var _callBackReward: (MaxRewardState) -> Unit = {}

    fun getIsShowIng(): Boolean = isShowing

    fun initSdk(context: Context, initSuccess: () -> Unit) {
        maxSdk = AppLovinSdk.getInstance(
            AppLovinSdkSettings(context),
            context
        )
        maxSdk.mediationProvider = "max"
        maxSdk.initializeSdk {
            // Runs from the SDK's initialization-complete callback, not synchronously.
            initSuccess.invoke()
        }
    }

    fun initMaxInter(aty: Activity): MaxInterstitialAd? {
        maxInter = MaxInterstitialAd(
            "YOUR_INTERSTITIAL_AD_UNIT_ID",
            maxSdk,
            aty
        )
        maxInter?.setListener(MaxInterListener(this))
        maxInter?.loadAd()
        return maxInter
    }

    fun initMaxReward(aty: Activity): MaxRewardedAd? {
        maxReward = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID", aty)

        return maxReward?.apply {
            setListener(object : MaxRewardedAdListener {
                override fun onAdClicked(maxAd: MaxAd?) {
                }

                override fun onAdDisplayed(ad: MaxAd?) {
                }

                override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
                    _callBackReward.invoke(MaxRewardState.FAIL)
                }

                // LOADING is sent when a load finishes, not when one starts.
                override fun onAdLoaded(maxRewardedAd: MaxAd?) {
                    _callBackReward.invoke(MaxRewardState.LOADING)
                }

                override fun onAdHidden(maxRewardedAd: MaxAd?) {
                }

                override fun onAdLoadFailed(maxRewardedAd: String?, maxError: MaxError?) {
                    _callBackReward.invoke(MaxRewardState.FAIL)
                }

                @Deprecated("Deprecated in Java")
                override fun onRewardedVideoStarted(ad: MaxAd?) {
                }

                @Deprecated("Deprecated in Java")
                override fun onRewardedVideoCompleted(ad: MaxAd?) {
                }

                // REWARDED is sent when the reward is earned, whether or not the ad is closed
                // afterwards.
                override fun onUserRewarded(ad: MaxAd?, reward: MaxReward?) {
                    _callBackReward.invoke(MaxRewardState.REWARDED)
                }
            })
        }
    }

    /**
     * Checks run in order: with no ad, the caller gets false; with an ad not ready, a load starts
     * and the caller gets false; with isCanShow false, the caller gets false and a ready ad stays
     * loaded. Only when every check passes is closeCall stored for MaxInterListener to call after
     * the ad closes.
     */
    fun showInter(
        isCanShow: Boolean = true,
        tag: String,
        closeCall: (Boolean) -> Unit
    ) {
        if (maxInter == null) {
            closeCall.invoke(false)
            return
        }
        if (maxInter?.isReady == false) {
            maxInter?.loadAd()
            closeCall.invoke(false)
            return
        }
        if (isCanShow.not()) {
            closeCall.invoke(false)
            return
        }
        _callBack = closeCall
        maxInter?.showAd(tag)
    }

    fun showReward(
        tag: String,
        closeCall: (MaxRewardState) -> Unit
    ) {
        // Stored before the null check so that FAIL reaches this caller. When the ad is not ready,
        // a load starts and the caller next hears LOADING or FAIL instead of seeing an ad.
        _callBackReward = closeCall
        if (maxReward == null) {
            _callBackReward.invoke(MaxRewardState.FAIL)
            return
        }
        if (maxReward?.isReady == false) {
            maxReward?.loadAd()
        } else {
            maxReward?.showAd(tag)
        }
    }

    companion object {

        private var instance: MaxUtils? = null

        /**
         * Only one thread at a time runs the null check and creation, so concurrent first calls
         * share one instance.
         */
        @Synchronized
        fun get(): MaxUtils {
            if (instance == null) instance = MaxUtils()
            return instance!!
        }

    }


}
