package tr.com.sytavex.grooz.vpnapp

import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.recyclerview.widget.RecyclerView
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
import tr.com.sytavex.grooz.vpnapp.TestSupport.launchHome
import tr.com.sytavex.grooz.vpnapp.TestSupport.passTime
import tr.com.sytavex.grooz.vpnapp.TestSupport.waitUntil
import tr.com.sytavex.grooz.vpnapp.common.ads.MaxUtils
import tr.com.sytavex.grooz.vpnapp.ui.MainActivity
import tr.com.sytavex.grooz.vpnapp.ui.servers.ServersListFragment
import tr.com.sytavex.grooz.vpnapp.ui.view.ServerInfo

/** Jobs 2 and 3: connect and disconnect on home, and running out of free time. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val app = RuntimeEnvironment.getApplication()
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
    private fun runningOutDialogs() =
        ShadowDialog.getShownDialogs().filter { it.findViewById<TextView>(R.id.reusableTitle)?.text == "Your time is running out" }

    /** Home's server card -> server list -> the first (free) row; returns home's root view. */
    private fun chooseFreeServer(activity: MainActivity): View {
        val root = activity.window.decorView
        root.findViewById<View>(R.id.serverInfoCard).performClick()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
        var row: View? = null
        waitUntil {
            val sheet = host.childFragmentManager.fragments.filterIsInstance<ServersListFragment>().firstOrNull()
            row = sheet?.dialog?.findViewById<RecyclerView>(R.id.serverList)?.findViewHolderForAdapterPosition(0)?.itemView
            row != null
        }
        row!!.performClick()
        waitUntil { root.findViewById<ServerInfo>(R.id.serverInfo).title == "Germany" }
        return root
    }

    @Test
    fun connectsToChosenServerCountsDownAndDisconnects() {
        val root = chooseFreeServer(launchHome().get())
        waitUntil { MaxUtils.get().maxInter!!.isReady }
        root.findViewById<View>(R.id.connectBtn).performClick()
        assertFalse("interstitial shown to a non-premium user", MaxUtils.get().maxInter!!.isReady)
        waitUntil { root.text(R.id.connectionStatus) == "Connecting…" }
        waitUntil { root.text(R.id.connectionStatus) == "Connected" }

        waitUntil { root.text(R.id.vpnDuration) == "00:00:03" }
        assertEquals("1.00 Mbps", root.text(R.id.downloadText))
        assertEquals("00:59:57", root.text(R.id.remainTimeText))

        root.findViewById<View>(R.id.connectBtn).performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.reusablePositive)
            .also { assertEquals("Disconnect", it.text.toString()) }.performClick()
        waitUntil { root.text(R.id.connectionStatus) == "No connection" }
    }

    @Test
    fun connectWithoutChosenServerIsRefused() {
        val root = launchHome().get().window.decorView
        root.findViewById<View>(R.id.connectBtn).performClick()
        passTime(1000)
        assertEquals("Server is not selected", ShadowToast.getTextOfLatestToast())
        assertEquals("No connection", root.text(R.id.connectionStatus))
    }

    @Test
    fun nonPremiumWithFiveMinutesOrLessIsRefused() {
        val root = chooseFreeServer(launchHome { data.vpnTimeLeft = 200_000 }.get())
        root.findViewById<View>(R.id.connectBtn).performClick()
        passTime(1000)
        assertEquals(1, runningOutDialogs().size)
        assertEquals("No connection", root.text(R.id.connectionStatus))
    }

    @Test
    fun premiumConnectsWithNoTimeLeftAndNoInterstitial() {
        val activity = launchHome {
            data.vpnTimeLeft = 0
            runBlocking { app.getDataStore().edit { it[booleanPreferencesKey("premium_state")] = true } }
        }.get()
        val root = chooseFreeServer(activity)
        waitUntil { root.findViewById<View>(R.id.premiumNetworkLayer).visibility == View.VISIBLE }
        waitUntil { MaxUtils.get().maxInter!!.isReady }
        root.findViewById<View>(R.id.connectBtn).performClick()
        assertTrue("no interstitial for premium", MaxUtils.get().maxInter!!.isReady)
        waitUntil { root.text(R.id.connectionStatus) == "Connected" }
    }

    @Test
    fun runningOutDialogOncePerArmingAndEarnAddsMinutesAndReconnects() {
        val root = chooseFreeServer(launchHome { data.vpnTimeLeft = 302_000 }.get())
        root.findViewById<View>(R.id.connectBtn).performClick()
        waitUntil { root.text(R.id.connectionStatus) == "Connected" }
        waitUntil { runningOutDialogs().isNotEmpty() }
        assertEquals(300_000, data.vpnTimeLeft)
        waitUntil { data.vpnTimeLeft <= 297_000 }
        val dialog = runningOutDialogs().single()
        assertEquals("Earn +30 minutes", dialog.text(R.id.reusablePositive))

        val left = data.vpnTimeLeft
        dialog.findViewById<View>(R.id.reusablePositive).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Extra time earned" }
        assertFalse("disconnected for the ad", OpenVPNService.isConnected())
        assertEquals(left + 30 * 60_000, data.vpnTimeLeft)
        waitUntil { root.text(R.id.connectionStatus) == "Connected" }
    }
}
