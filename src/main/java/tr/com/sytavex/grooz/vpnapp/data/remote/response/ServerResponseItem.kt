/*
 * Shape of one server-list element; ServerItemMapper reads every field except region.
 */
package tr.com.sytavex.grooz.vpnapp.data.remote.response

data class ServerResponseItem(
    val country: String,
    val icon: Icon,
    val id: String,
    val region: String,
    val serverType: String,
    val countryCode: String,
)
