/*
 * Robolectric tests for the server list sheet opened from home's server card. rows() waits for all
 * five rows; the h800dp qualifier gives the RecyclerView room to lay them all out. Tests check row
 * titles, premium badges and flags, then picks. A free pick becomes the card's server and the last
 * config, and moves a live connection. A premium pick by a free user opens purchase. The API
 * property is pointed at a silent socket in one test, so tearDown sets it back for the next.
 */
package tr.com.sytavex.grooz.vpnapp

import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import de.blinkt.openvpn.core.OpenVPNService
import java.net.InetAddress
import java.net.ServerSocket
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tr.com.sytavex.grooz.vpnapp.TestSupport.currentFragment
import tr.com.sytavex.grooz.vpnapp.TestSupport.destination
import tr.com.sytavex.grooz.vpnapp.TestSupport.launchHome
import tr.com.sytavex.grooz.vpnapp.TestSupport.passTime
import tr.com.sytavex.grooz.vpnapp.TestSupport.waitUntil
import tr.com.sytavex.grooz.vpnapp.ui.MainActivity
import tr.com.sytavex.grooz.vpnapp.ui.servers.ServersListFragment
import tr.com.sytavex.grooz.vpnapp.ui.upgrade.PurchaseFragment
import tr.com.sytavex.grooz.vpnapp.ui.view.ServerInfo

/** Job 4: the server list sheet opened from home's server card. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h800dp") // room for all five rows
class ServersTest {
    @After
    fun tearDown() {
        TestSupport.stopServices()
        // Restores the API base, since the shimmer test overrides it and the property outlives the
        // test.
        System.setProperty("grooz.vpnApi", TestSupport.server.baseUrl())
    }

    private fun MainActivity.card() = findViewById<ServerInfo>(R.id.serverInfo)

    /** Home's server card -> the list sheet, once its view exists. */
    private fun openList(activity: MainActivity): ServersListFragment {
        activity.findViewById<View>(R.id.serverInfoCard).performClick()
        waitUntil { activity.destination<ServersListFragment>()?.view != null }
        return activity.destination<ServersListFragment>()!!
    }

    private fun ServersListFragment.rows(): List<ServerInfo> {
        val list = requireView().findViewById<RecyclerView>(R.id.serverList)
        // A RecyclerView only has children for rows it has laid out, so this count depends on the
        // screen height.
        waitUntil { list.childCount == 5 }
        return list.children.map { it as ServerInfo }.toList()
    }

    @Test
    fun listShowsEveryServerAndFreePickBecomesCurrentLastAndReconnects() {
        val activity = launchHome().get()
        val sheet = openList(activity)
        val rows = sheet.rows()
        assertEquals(listOf("Germany", "Netherlands", "United States", "Japan", "United Kingdom"), rows.map { it.title })
        // The first two servers are free and the last three premium.
        assertEquals(listOf(false, false, true, true, true), rows.map { it.binding.isPremium.visibility == View.VISIBLE })
        // Flag URLs are resolved against the API base.
        assertEquals(TestSupport.server.baseUrl() + "flags/de.png", rows[0].flag)
        assertEquals(View.GONE, sheet.requireView().findViewById<View>(R.id.progress).visibility)

        rows[0].performClick()
        waitUntil { activity.card().title == "Germany" }
        // The chosen server's config id is stored as the last config.
        waitUntil { runBlocking { activity.appPrefences.lastVpnConfig.first() } == "de-frankfurt-1" }

        // a pick while connected moves the connection to the new server
        activity.findViewById<View>(R.id.connectBtn).performClick()
        waitUntil { OpenVPNService.isConnected() }
        openList(activity).rows()[1].performClick()
        // Waits for both the new location and a connection, since the switch passes through a
        // disconnect.
        waitUntil { OpenVPNService.shared.location == "Netherlands" && OpenVPNService.isConnected() }
        assertEquals("Netherlands", activity.card().title)
    }

    @Test
    fun premiumPickByFreeUserOpensPurchase() {
        val activity = launchHome().get()
        // Row 2 is premium, so a free user is sent to purchase.
        openList(activity).rows()[2].performClick()
        waitUntil { activity.currentFragment() is PurchaseFragment }
    }

    @Test
    fun shimmerWhileLoadingThenNetworkErrorWhenApiUnreachable() {
        // accepts connections into its backlog but never answers, then closes
        val silent = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        val activity = launchHome {
            // Set inside the launch block, so the list request uses the silent server.
            System.setProperty("grooz.vpnApi", "http://${silent.inetAddress.hostAddress}:${silent.localPort}/")
        }.get()
        val view = openList(activity).requireView()
        val shimmer = view.findViewById<View>(R.id.progress)
        val error = view.findViewById<TextView>(R.id.errorMessage)
        val list = view.findViewById<RecyclerView>(R.id.serverList)
        passTime(1000)
        // One second in: the shimmer is showing, there is no error and there are no rows.
        assertEquals(listOf(View.VISIBLE, View.GONE, 0), listOf(shimmer.visibility, error.visibility, list.childCount))
        silent.close()
        // Closing the socket ends the pending request, which is what brings up the error.
        waitUntil { error.visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.error_network_connection), error.text.toString())
        assertEquals(0, list.childCount)
    }
}
