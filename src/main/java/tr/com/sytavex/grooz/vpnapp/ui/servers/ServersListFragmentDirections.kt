/*
 * Holds the navigation target used to leave the server list for the purchase screen.
 */
package tr.com.sytavex.grooz.vpnapp.ui.servers

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import tr.com.sytavex.grooz.vpnapp.R

/**
 * The constructor is private, so callers use only the companion function.
 */
class ServersListFragmentDirections private constructor() {
    companion object {
        fun actionServerListFragmentToNavigationPurchase() : NavDirections {
            // The returned directions carry only the action id and no arguments.
            return ActionOnlyNavDirections(R.id.action_serverListFragment_to_navigation_purchase)
        }
    }
}
