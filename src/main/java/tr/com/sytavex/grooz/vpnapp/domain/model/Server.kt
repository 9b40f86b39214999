/*
 * Describes a selectable VPN server and builds a placeholder server whose display data depends on
 * whether a connection is active: when connected it copies location, flag and subtitle from
 * OpenVPNService.shared, otherwise it uses "Unknown" labels and an empty flag URL.
 */
package tr.com.sytavex.grooz.vpnapp.domain.model

import de.blinkt.openvpn.core.OpenVPNService
import tr.com.sytavex.grooz.core_shared.data.SharedVpnConfig
import tr.com.sytavex.grooz.vpnapp.common.isConnected

/**
 * isChecked is a var in the primary constructor, so toggling it changes equals and hashCode; a
 * Server kept in a hash-based collection must not be toggled there.
 */
data class Server(
    val location: String,
    val flag: Icon,
    val id: String,
    val subTitle: String,
    val ping: String,
    val countryCode: String,
    val isPremium: String,
    var isChecked: Boolean = false
) {
    data class Icon(val url: String)


    enum class SERVER_TYPE {
        FREE,
        PREMIUM
    }

    companion object {
        fun createEmpty(): Server {
            return when (isConnected()) {
                true -> {
                    // Even here, id, ping, country code and premium stay empty strings.
                    val shared: SharedVpnConfig = OpenVPNService.shared
                    return Server(
                        location = shared.location,
                        flag = Icon(shared.flag),
                        id = "",
                        subTitle = shared.subTitle,
                        ping = "",
                        countryCode = "",
                        isPremium = "",
                        isChecked = false
                    )
                }

                false -> {
                    Server(
                        location = "Unknown",
                        flag = Icon(""),
                        id = "",
                        subTitle = "Unknown",
                        ping = "",
                        countryCode = "",
                        isPremium = "",
                        isChecked = false
                    )
                }
            }
        }
    }

}
