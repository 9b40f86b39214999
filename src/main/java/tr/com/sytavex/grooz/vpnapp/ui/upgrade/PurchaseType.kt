/*
 * Names the purchase plan choices, with NONE meaning no plan.
 */
package tr.com.sytavex.grooz.vpnapp.ui.upgrade

enum class PurchaseType {
    ANNUAL,
    MONTHLY,
    NONE
}
