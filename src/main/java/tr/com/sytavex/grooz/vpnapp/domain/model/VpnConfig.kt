/*
 * Holds a connection config string, its country and optional nullable credentials, plus an empty
 * placeholder instance.
 */
package tr.com.sytavex.grooz.vpnapp.domain.model

data class VpnConfig(
    val username: String?,
    val password: String?,
    val config: String,
    val country: String
) {
    companion object {
        fun createEmpty(): VpnConfig {
            return VpnConfig(
                username = "",
                password = "",
                config = "",
                country = "Unknown"
            )
        }
    }
    /**
     * The credentials are not checked here, and createEmpty's instance returns false because its
     * config is empty even though its country is "Unknown".
     */
    fun isNotEmpty(): Boolean {
        return config.isNotEmpty() && country.isNotEmpty()
    }
}
