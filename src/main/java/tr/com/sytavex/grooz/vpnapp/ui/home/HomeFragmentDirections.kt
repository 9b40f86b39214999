/*
 * Groups the four navigation actions that leave the home screen. Each function returns an
 * ActionOnlyNavDirections for one action id with no arguments, ready to pass straight to
 * navigation. The private constructor leaves only the companion functions reachable.
 */
package tr.com.sytavex.grooz.vpnapp.ui.home

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import tr.com.sytavex.grooz.vpnapp.R

public class HomeFragmentDirections private constructor() {
  public companion object {
    /**
     * Opens the extra-time sheet, which pauses the VPN while it is shown.
     */
    public fun actionNavigationHomeToExtraTimeBottomSheet(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_home_to_extraTimeBottomSheet)

    public fun actionNavigationHomeToNavigationSettings(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_home_to_navigation_settings)

    public fun actionNavigationHomeToServersFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_home_to_serversFragment)

    public fun actionNavigationHomeToNavigationPurchase(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_home_to_navigation_purchase)
  }
}
