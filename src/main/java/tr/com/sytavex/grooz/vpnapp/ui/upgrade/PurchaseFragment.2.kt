package tr.com.sytavex.grooz.vpnapp.ui.upgrade

/**
 * Product ids sent to the billing library; renaming either breaks matching against purchases
 * already made under the old id.
 */
const val MONTHLY_PAY = "grooz_vpn_monthly"
const val ANNUAL_PAY = "grooz_vpn_annually"
