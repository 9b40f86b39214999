package tr.com.sytavex.grooz.core_shared.data

import java.io.Serializable

/**
 * What the VPN engine is given for a connection: the server shown to the user (location, flag URL,
 * subtitle) and the OpenVPN config text.
 */
data class SharedVpnConfig(
    val location: String = "",
    val flag: String = "",
    val subTitle: String = "",
    val config: String = "",
) : Serializable
