package tr.com.sytavex.grooz.vpnapp.ui

/**
 * The connection state the home screen shows; neither connected nor connecting is disconnected.
 */
data class ConnectionUiStatus(val isConnected: Boolean, val isConnecting: Boolean) {
    /**
     * Declared in the body, so equals and copy ignore it.
     */
    val isDisconnected: Boolean
        get() = !isConnected && !isConnecting
}
