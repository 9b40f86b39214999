/*
 * Holds nullable download and upload strings; createEmpty sets both to "0 Mbps".
 */
package tr.com.sytavex.grooz.vpnapp.domain.model

data class NetworkInfo(
    val download: String?,
    val upload: String?
) {
    companion object {
        fun createEmpty() = NetworkInfo(
            download = "0 Mbps",
            upload = "0 Mbps"
        )
    }
}
