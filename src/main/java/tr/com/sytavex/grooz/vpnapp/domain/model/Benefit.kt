/*
 * Pairs an icon of any type, possibly null, with its Text.
 */
package tr.com.sytavex.grooz.vpnapp.domain.model

data class Benefit(
    val icon: Any?,
    val text: Text
)
