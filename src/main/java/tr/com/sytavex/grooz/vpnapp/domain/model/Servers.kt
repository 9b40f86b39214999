/*
 * Wraps a list of Server items as one value, as ServerUseCase emits on success.
 */
package tr.com.sytavex.grooz.vpnapp.domain.model

data class Servers(
    val data: List<Server>
)
