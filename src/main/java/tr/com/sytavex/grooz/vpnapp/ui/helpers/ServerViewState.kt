/*
 * Models each state of a server list screen: loading, loaded Servers content, an error message, or
 * a connection or socket-timeout failure.
 */
package tr.com.sytavex.grooz.vpnapp.ui.helpers

import tr.com.sytavex.grooz.vpnapp.domain.model.Servers

sealed class ServerViewState {
    object Loading : ServerViewState()
    data class Error(val message: String) : ServerViewState()
    data class Content(val list: Servers) : ServerViewState()
    object ConnectionError : ServerViewState()
    object SocketTimeOut : ServerViewState()
}
