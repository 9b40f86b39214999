/*
 * Wraps a nullable duration string; createEmpty starts it at "00:00:00".
 */
package tr.com.sytavex.grooz.vpnapp.domain.model

data class NetworkDuration(
    val duration: String?,
) {

    companion object {
        fun createEmpty() = NetworkDuration(
            duration = "00:00:00",
        )
    }
}
