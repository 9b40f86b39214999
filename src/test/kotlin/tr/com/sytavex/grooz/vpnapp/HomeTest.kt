/*
 * Robolectric tests for home's connect button and free-time countdown. They cover refusing to
 * connect without a server, refusing a free user with five minutes or less, showing an
 * interstitial only to free users, and the disconnect confirmation. They also cover the
 * running-out dialog and its earn button, which adds time and reconnects. Each test seeds
 * vpnTimeLeft or the premium flag inside launchHome's block, before the activity reads them, and
 * compares displayed English strings.
 */
package tr.com.sytavex.grooz.vpnapp

import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import de.blinkt.openvpn.core.OpenVPNService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import tr.com.sytavex.grooz.core_shared.data.VpnDataShared
import tr.com.sytavex.grooz.groozlogin.data.local.getDataStore
import tr.com.sytavex.grooz.vpnapp.TestSupport.chooseFreeServer
import tr.com.sytavex.grooz.vpnapp.TestSupport.launchHome
import tr.com.sytavex.grooz.vpnapp.TestSupport.passTime
import tr.com.sytavex.grooz.vpnapp.TestSupport.waitUntil
import tr.com.sytavex.grooz.vpnapp.common.ads.MaxUtils

/** Jobs 2 and 3: connect and disconnect on home, and running out of free time. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Shares storage with the app, so values written here before launch are the ones home starts
     * from.
     */
    private val data = VpnDataShared(app)

    /**
     * Unpaused, each frame of the endless pulse animation moves the clock on (seconds per idle). Paused, a pending
     * frame holds other work until the clock passes a vsync, so time goes in waitUntil's small steps, not passTime.
     */
    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    @After
    fun tearDown() = TestSupport.stopServices()

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Dialog.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * The ?. skips shown dialogs that have no reusableTitle view.
     */
    private fun runningOutDialogs() =
        ShadowDialog.getShownDialogs().filter { it.findViewById<TextView>(R.id.reusableTitle)?.text == "Your time is running out" }

    @Test
    fun connectsToChosenServerCountsDownAndDisconnects() {
        val root = launchHome().get().chooseFreeServer()
        // Waiting for the interstitial to load first makes the isReady check after the click
        // meaningful.
        waitUntil { MaxUtils.get().maxInter!!.isReady }
        root.findViewById<View>(R.id.connectBtn).performClick()
        // Checked right after the click: showing the interstitial is what makes it unready.
        assertFalse("interstitial shown to a non-premium user", MaxUtils.get().maxInter!!.isReady)
        waitUntil { root.text(R.id.connectionStatus) == "Connecting…" }
        waitUntil { root.text(R.id.connectionStatus) == "Connected" }

        // Three seconds into the connection.
        waitUntil { root.text(R.id.vpnDuration) == "00:00:03" }
        assertEquals("1.00 Mbps", root.text(R.id.downloadText))
        // The default hour minus those 3 s: 01:00:00 − 3 s = 00:59:57.
        assertEquals("00:59:57", root.text(R.id.remainTimeText))

        root.findViewById<View>(R.id.connectBtn).performClick()
        // A second tap while connected asks for confirmation. The latest dialog's positive button
        // must read Disconnect.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.reusablePositive)
            .also { assertEquals("Disconnect", it.text.toString()) }.performClick()
        waitUntil { root.text(R.id.connectionStatus) == "No connection" }
    }

    @Test
    fun connectWithoutChosenServerIsRefused() {
        // No server has been chosen, so the decor view is searched directly.
        val root = launchHome().get().window.decorView
        root.findViewById<View>(R.id.connectBtn).performClick()
        passTime(1000)
        assertEquals("Server is not selected", ShadowToast.getTextOfLatestToast())
        assertEquals("No connection", root.text(R.id.connectionStatus))
    }

    @Test
    fun nonPremiumWithFiveMinutesOrLessIsRefused() {
        // 200_000 ms is 3 min 20 s, under the five-minute limit, so the click shows the
        // running-out dialog instead of connecting.
        val root = launchHome { data.vpnTimeLeft = 200_000 }.get().chooseFreeServer()
        root.findViewById<View>(R.id.connectBtn).performClick()
        passTime(1000)
        assertEquals(1, runningOutDialogs().size)
        assertEquals("No connection", root.text(R.id.connectionStatus))
    }

    @Test
    fun premiumConnectsWithNoTimeLeftAndNoInterstitial() {
        val activity = launchHome {
            // Zero time left would refuse a free user; the premium flag written next must override
            // that.
            data.vpnTimeLeft = 0
            runBlocking { app.getDataStore().edit { it[booleanPreferencesKey("premium_state")] = true } }
        }.get()
        val root = activity.chooseFreeServer()
        // Waits for home to show premium state before clicking, so the click sees the flag.
        waitUntil { root.findViewById<View>(R.id.premiumNetworkLayer).visibility == View.VISIBLE }
        waitUntil { MaxUtils.get().maxInter!!.isReady }
        root.findViewById<View>(R.id.connectBtn).performClick()
        assertTrue("no interstitial for premium", MaxUtils.get().maxInter!!.isReady)
        waitUntil { root.text(R.id.connectionStatus) == "Connected" }
    }

    @Test
    fun runningOutDialogOncePerArmingAndEarnAddsMinutesAndReconnects() {
        // 302_000 ms is 5 min 2 s, so about 2 s after connecting the remaining time reaches the
        // limit.
        val root = launchHome { data.vpnTimeLeft = 302_000 }.get().chooseFreeServer()
        root.findViewById<View>(R.id.connectBtn).performClick()
        waitUntil { root.text(R.id.connectionStatus) == "Connected" }
        waitUntil { runningOutDialogs().isNotEmpty() }
        // The dialog appears exactly at 300_000 ms (five minutes).
        assertEquals(300_000, data.vpnTimeLeft)
        waitUntil { data.vpnTimeLeft <= 297_000 }
        // After three more seconds of countdown, single() fails if the dialog was shown a second
        // time.
        val dialog = runningOutDialogs().single()
        assertEquals("Earn +30 minutes", dialog.text(R.id.reusablePositive))

        // Taken just before the click. The exact sum checked below shows no time was counted down
        // while disconnected for the ad.
        val left = data.vpnTimeLeft
        dialog.findViewById<View>(R.id.reusablePositive).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Extra time earned" }
        assertFalse("disconnected for the ad", OpenVPNService.isConnected())
        // 30 × 60_000 = 1_800_000 ms added to the captured value.
        assertEquals(left + 30 * 60_000, data.vpnTimeLeft)
        waitUntil { root.text(R.id.connectionStatus) == "Connected" }
    }
}
