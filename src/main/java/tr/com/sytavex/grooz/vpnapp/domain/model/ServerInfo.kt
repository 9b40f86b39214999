/*
 * Holds one server's duration, latency, download, upload and type as strings, with a factory for
 * an instance whose fields are all empty.
 */
package tr.com.sytavex.grooz.vpnapp.domain.model

data class ServerInfo(
    val duration: String,
    val latency: String,
    val download: String,
    val upload: String,
    val serverType: String,
) {
    companion object {
        fun createEmpty(): ServerInfo {
            return ServerInfo(
                duration = "",
                latency = "",
                download = "",
                upload = "",
                serverType = ""
            )
        }
    }
}
