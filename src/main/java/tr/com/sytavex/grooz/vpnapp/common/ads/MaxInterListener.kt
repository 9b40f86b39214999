/*
 * Receives interstitial events for a MaxUtils instance and writes its shared state. isShowing
 * follows whether the ad is on screen, and retryAttempt counts consecutive load failures.
 * _callBack gets true when the ad closes and false when it cannot display. Both of those outcomes
 * reload the ad.
 */
package tr.com.sytavex.grooz.vpnapp.common.ads

import android.os.Handler
import android.os.Looper
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import timber.log.Timber
import java.util.concurrent.TimeUnit
import kotlin.math.pow

class MaxInterListener(
    private val maxUtils: MaxUtils
) : MaxAdListener {

    override fun onAdLoaded(ad: MaxAd?) {
        // A successful load restarts the backoff for later failures.
        maxUtils.retryAttempt = 0.0
    }
    override fun onAdClicked(ad: MaxAd?) {}

    override fun onAdDisplayed(ad: MaxAd?) {
        maxUtils.isShowing = true
    }

    override fun onAdHidden(ad: MaxAd?) {
        // The flag is cleared and the reload started before the caller's callback runs, so the
        // callback already sees isShowing as false.
        maxUtils.isShowing = false
        maxUtils.maxInter?.loadAd()
        maxUtils._callBack.invoke(true)
    }

    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
        Timber.tag("MaxUtil").d(error?.message.toString())
        maxUtils.retryAttempt++
        // Exponential backoff before retrying, capped at 2^6 seconds
        val delayMillis =
            TimeUnit.SECONDS.toMillis(2.0.pow(6.0.coerceAtMost(maxUtils.retryAttempt)).toLong())

        // This is the looper of the thread delivering the callback; if that thread has none, no
        // retry is scheduled.
        val mainLooper = Looper.myLooper()
        if (mainLooper != null) {
            Handler(mainLooper).postDelayed({ maxUtils.maxInter?.loadAd() }, delayMillis)
        }
    }

    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
        Timber.tag("MaxUtil").d(error?.message.toString())
        maxUtils.isShowing = false
        maxUtils.maxInter?.loadAd()
        maxUtils._callBack.invoke(false)
    }
}
