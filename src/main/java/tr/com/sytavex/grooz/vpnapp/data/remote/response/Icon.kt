/*
 * Holds the icon URL nested inside each server entry of the list response.
 */
package tr.com.sytavex.grooz.vpnapp.data.remote.response

data class Icon(
    val url: String
)
