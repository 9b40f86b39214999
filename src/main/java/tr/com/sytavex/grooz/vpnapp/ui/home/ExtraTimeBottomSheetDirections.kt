/*
 * Builds the single navigation action from the extra-time sheet to the purchase screen. The
 * private constructor leaves the companion function as the only entry point.
 */
package tr.com.sytavex.grooz.vpnapp.ui.home

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import tr.com.sytavex.grooz.vpnapp.R

public class ExtraTimeBottomSheetDirections private constructor() {
  public companion object {
    public fun actionExtraTimeBottomSheetToNavigationPurchase(): NavDirections =
        ActionOnlyNavDirections(R.id.action_extraTimeBottomSheet_to_navigation_purchase)
  }
}
