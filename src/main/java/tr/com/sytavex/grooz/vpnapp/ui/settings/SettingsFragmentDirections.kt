/*
 * Builds the navigation actions that leave the settings screen: a plain action to the purchase
 * screen, and a login action that carries a fromWhere string in its argument bundle.
 */
package tr.com.sytavex.grooz.vpnapp.ui.settings

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import tr.com.sytavex.grooz.vpnapp.R

public class SettingsFragmentDirections private constructor() {
  public companion object {
    public fun actionNavigationSettingsToLoginFragment(fromWhere: String = "splash"): NavDirections =
        ActionNavigationSettingsToLoginFragment(fromWhere)

    public fun actionNavigationSettingsToNavigationPurchase(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_settings_to_navigation_purchase)
  }

  public data class ActionNavigationSettingsToLoginFragment(
    public val fromWhere: String = "splash",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_navigation_settings_to_loginFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key must match the argument name declared for the login destination; a new Bundle is
        // built on every read.
        result.putString("fromWhere", this.fromWhere)
        return result
      }
  }
}
