/*
 * Groups settings: default earn and free-time minutes, policy and terms URLs, support text and
 * support mail address.
 */
package tr.com.sytavex.grooz.vpnapp.domain.model

data class RemoteVariables(
    val default_earn_minute: Int,
    val default_free_time_minute: Int,
    val privacy_policy_url: String,
    val support_content: String,
    val support_mail: String,
    val terms_of_use_url: String
)
