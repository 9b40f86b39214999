/*
 * Robolectric tests that drive MainActivity through home's extra-time sheet and the process
 * lifecycle. They check how rewarded and app-open ads change remaining time, the VPN connection
 * and the premium gate. The helpers open the sheet or connect through the home UI and wait on
 * observable state. appOpenAd() uses reflection to find the ad object the app registered, and
 * premium() writes the flag to the data store before the foreground checks read it.
 */
package tr.com.sytavex.grooz.vpnapp

import android.view.View
import android.widget.TextView
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAppOpenAd
import com.applovin.mediation.ads.MaxFullscreenAd
import de.blinkt.openvpn.core.OpenVPNService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import tr.com.sytavex.grooz.core_shared.data.VpnDataShared
import tr.com.sytavex.grooz.groozlogin.data.local.getDataStore
import tr.com.sytavex.grooz.vpnapp.TestSupport.chooseFreeServer
import tr.com.sytavex.grooz.vpnapp.TestSupport.currentFragment
import tr.com.sytavex.grooz.vpnapp.TestSupport.destination
import tr.com.sytavex.grooz.vpnapp.TestSupport.launchHome
import tr.com.sytavex.grooz.vpnapp.TestSupport.passTime
import tr.com.sytavex.grooz.vpnapp.TestSupport.waitUntil
import tr.com.sytavex.grooz.vpnapp.common.ads.AppOpenAds
import tr.com.sytavex.grooz.vpnapp.common.ads.MaxRewardState
import tr.com.sytavex.grooz.vpnapp.common.ads.MaxUtils
import tr.com.sytavex.grooz.vpnapp.ui.MainActivity
import tr.com.sytavex.grooz.vpnapp.ui.home.ExtraTimeBottomSheet
import tr.com.sytavex.grooz.vpnapp.ui.upgrade.PurchaseFragment

/** Job 5 (home's extra time sheet) and job 11 (the app-open ad on returning to the foreground). */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /**
     * The data store and VpnDataShared assertions read from this application instance.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * JUnit runs this after every test, including failed ones.
     */
    @After
    fun tearDown() = TestSupport.stopServices()

    /**
     * Returns the label exactly as displayed, so assertions compare formatted HH:MM:SS strings.
     */
    private fun MainActivity.remainingTime() = findViewById<TextView>(R.id.remainTimeText).text.toString()

    /** Home's "Get more time" -> the sheet's view. */
    private fun openSheet(activity: MainActivity): View {
        activity.findViewById<View>(R.id.moreTimeButton).performClick()
        // Waits for the view as well as the destination, because requireView below throws while
        // the view is null.
        waitUntil { activity.destination<ExtraTimeBottomSheet>()?.view != null }
        return activity.destination<ExtraTimeBottomSheet>()!!.requireView()
    }

    /** Picks the first (free) server in the list and connects to it from home. */
    private fun connect(activity: MainActivity) {
        activity.chooseFreeServer().findViewById<View>(R.id.connectBtn).performClick()
        waitUntil { OpenVPNService.isConnected() }
    }

    @Test
    fun watchedAdAddsTheEarnMinutesOnce() {
        val activity = launchHome().get()
        val sheet = openSheet(activity)
        sheet.findViewById<View>(R.id.watchAdsButton).performClick()
        // The toast is the only signal awaited that the reward callback has run.
        waitUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.extra_time_earned) }
        passTime(1000)
        // Starting from 01:00:00 (the value the failed-load test keeps), the reward adds 30
        // minutes: 60 + 30 = 90.
        assertEquals("01:30:00", activity.remainingTime())
        // 90 × 60_000 = 5_400_000 ms, which checks the stored value as well as the label.
        assertEquals(90 * 60_000L, VpnDataShared(app).vpnTimeLeft)
    }

    @Test
    fun rewardedAdAlreadyLoadedIsShownAndRewards() {
        val activity = launchHome().get()
        val ad = MaxUtils.get().initMaxReward(activity)!!
        val states = mutableListOf<MaxRewardState>()
        // The callback adds every state it receives, so both calls' reports end up in one list.
        MaxUtils.get().showReward("earn") { states += it } // not ready yet: it loads
        waitUntil { ad.isReady }
        MaxUtils.get().showReward("earn") { states += it }
        // Only checks that REWARDED appears somewhere, not the order or number of the other
        // states.
        waitUntil { MaxRewardState.REWARDED in states }
    }

    @Test
    fun failedAdLoadGivesNoTimeAndLeavesUpgrade() {
        // The block runs before the activity launches, so every fullscreen ad load in this test
        // fails with this error.
        val activity = launchHome { MaxFullscreenAd.failLoadsWith = MaxError("no fill") }.get()
        val sheet = openSheet(activity)
        sheet.findViewById<View>(R.id.watchAdsButton).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.no_ads_found) }
        // The time is unchanged, so a failed load adds nothing.
        assertEquals("01:00:00", activity.remainingTime())

        sheet.findViewById<View>(R.id.upgradeToPurchase).performClick()
        waitUntil { activity.currentFragment() is PurchaseFragment }
    }

    @Test
    fun sheetPausesConnectionWhileOpenAndReconnectsOnClose() {
        val activity = launchHome().get()
        connect(activity)
        val sheet = openSheet(activity)
        // Opening the sheet drops the connection, even though no control was used.
        waitUntil { !OpenVPNService.isConnected() }
        // Two more seconds confirm the drop lasts, not just a brief reconnect cycle.
        passTime(2000)
        assertFalse(OpenVPNService.isConnected())
        sheet.findViewById<View>(R.id.dismissButton).performClick()
        waitUntil { OpenVPNService.isConnected() }
    }

    /**
     * The app-open ad this test's app registered on the process lifecycle. That lifecycle is a static
     * singleton: it keeps the observers of earlier tests' apps and stays bound to the first test's
     * activities, so the test finds its own ad (the last registered) and moves the process lifecycle itself.
     */
    @Suppress("UNCHECKED_CAST")
    private fun appOpenAd(): MaxAppOpenAd {
        // Depends on LifecycleRegistry's private field name. Each entry's key is an observer
        // registered on the process lifecycle.
        val observers = LifecycleRegistry::class.java.getDeclaredField("observerMap").apply { isAccessible = true }
            .get(ProcessLifecycleOwner.get().lifecycle) as Iterable<Map.Entry<Any, Any>>
        // last() throws if no AppOpenAds observer has been registered.
        val ads = observers.map { it.key }.filterIsInstance<AppOpenAds>().last()
        return AppOpenAds::class.java.getDeclaredField("appOpenAd").apply { isAccessible = true }.get(ads) as MaxAppOpenAd
    }

    private fun premium(on: Boolean) {
        // Writes the same premium_state key that the premium test in HomeTest uses.
        runBlocking { app.getDataStore().edit { it[booleanPreferencesKey("premium_state")] = on } }
        // Waits until the app-side view of the flag matches, so the foreground check below does
        // not race the data store.
        waitUntil { VpnDataShared(app).isPremium == on }
    }

    @Test
    fun appOpenAdOnReturnToForegroundOnlyForFreeDisconnectedUsers() {
        val activity = launchHome().get()
        val ad = appOpenAd()
        waitUntil { ad.isReady }
        // Driving ON_STOP then ON_START on the registry directly stands in for leaving the app and
        // coming back.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        fun backAndForth() {
            process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        }

        premium(true)
        backAndForth()
        // isReady still being true means the ad was not consumed, which means it was not shown.
        assertTrue("not shown to premium users", ad.isReady)

        premium(false)
        backAndForth()
        // Checked immediately after ON_START; showing the ad is what makes it unready.
        assertFalse("shown", ad.isReady)
        waitUntil { ad.isReady } // loaded again once hidden

        connect(activity)
        backAndForth()
        // A connected free user returning to the foreground keeps the loaded ad unshown.
        assertTrue("not shown while connected", ad.isReady)
    }
}
