package tr.com.sytavex.grooz.vpnapp.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.blinkt.openvpn.core.OpenVPNService
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import tr.com.sytavex.grooz.basegrooz.ResourceAlt
import tr.com.sytavex.grooz.basegrooz.ResourceError
import tr.com.sytavex.grooz.core_shared.data.SharedVpnConfig
import tr.com.sytavex.grooz.core_shared.data.VpnDataShared
import tr.com.sytavex.grooz.vpnapp.common.extension.getDuration
import tr.com.sytavex.grooz.vpnapp.data.AppPreferences
import tr.com.sytavex.grooz.vpnapp.domain.model.NetworkDuration
import tr.com.sytavex.grooz.vpnapp.domain.model.NetworkInfo
import tr.com.sytavex.grooz.vpnapp.domain.model.Server
import tr.com.sytavex.grooz.vpnapp.domain.usecase.ClientUseCase
import tr.com.sytavex.grooz.vpnapp.domain.usecase.ServerUseCase
import tr.com.sytavex.grooz.vpnapp.ui.helpers.ServerViewState

/**
 * Shared by the activity's screens: premium state, the chosen server, the server list, the time
 * left and the VPN engine's connection state.
 */
@HiltViewModel
class MainViewModel @Inject constructor(
    private val serverUseCase: ServerUseCase,
    private val clientUseCase: ClientUseCase,
    private val appPreferences: AppPreferences,
    private val vpnDataShared: VpnDataShared,
) : ViewModel() {

    /**
     * Starts from the VpnDataShared flag until AppPreferences emits. Eagerly starts collecting at
     * once, not at the first subscriber.
     */
    val premiumState: StateFlow<Boolean> =
        appPreferences.isPremium.stateIn(viewModelScope, SharingStarted.Eagerly, vpnDataShared.isPremium)

    val isPremium: Boolean
        get() = premiumState.value

    /**
     * Empty until fetchServers finds the last used server or changeVpnServer is called; an empty
     * id means no server has been chosen.
     */
    var currentServer: Server = Server.createEmpty()
        private set

    /**
     * The current server and whether to reconnect to it. A reconnect is followed by the same server
     * without it, so a collector starting later gets the server but does not reconnect again.
     */
    private val _serverVpn = MutableSharedFlow<Pair<Server, Boolean>>(
        replay = 1, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val serverVpn: SharedFlow<Pair<Server, Boolean>> = _serverVpn

    /**
     * Read once here; later changes come only through updateTimeLeft and updateTimeValue.
     */
    private val _timeLeft = MutableStateFlow(vpnDataShared.vpnTimeLeft)
    val timeLeft: StateFlow<Long> = _timeLeft

    private val _serverViewState = MutableStateFlow<ServerViewState>(ServerViewState.Loading)
    val serverViewState: StateFlow<ServerViewState> = _serverViewState

    /** True while the config of the server being connected is requested. */
    private val requesting = MutableStateFlow(false)

    /**
     * While the config is being requested, the status shows connecting and never connected, even
     * if the engine is still connected.
     */
    val connectionUiStatus: Flow<ConnectionUiStatus> =
        combine(OpenVPNService.status, requesting) { status, busy ->
            ConnectionUiStatus(
                isConnected = !busy && status.state == OpenVPNService.State.CONNECTED,
                isConnecting = busy || status.state == OpenVPNService.State.CONNECTING,
            )
        }.distinctUntilChanged()

    /**
     * Seconds times 1000 gives milliseconds, e.g. 90 s becomes 90000.
     */
    val networkDuration: Flow<NetworkDuration> =
        OpenVPNService.status.map { NetworkDuration((it.seconds * 1000).getDuration()) }

    val networkInfo: Flow<NetworkInfo> =
        OpenVPNService.status.map { NetworkInfo(mbps(it.bytesIn, it.seconds), mbps(it.bytesOut, it.seconds)) }

    /** Armed while the running-out dialog may be shown; earned time arms it again. */
    var isShowedRunning = true
        private set

    init {
        // Seeds the replay, so the first collector gets the empty server without a reconnect.
        _serverVpn.tryEmit(currentServer to false)
    }

    fun changeStateRunning(armed: Boolean) {
        isShowedRunning = armed
    }

    /** Time left as the VPN engine reports it. */
    fun updateTimeLeft(millis: Long) {
        // Only the in-memory value changes; unlike updateTimeValue, nothing is stored.
        _timeLeft.value = millis
    }

    /** Stores a new time left (earned minutes added by the caller). */
    fun updateTimeValue(millis: Long) {
        // Stored first, so the VPN service also sees the new value.
        vpnDataShared.vpnTimeLeft = millis
        _timeLeft.value = millis
        isShowedRunning = true
    }

    /**
     * Loads the server list. With no server chosen yet, the last used one (by its stored id)
     * becomes the current server.
     */
    fun fetchServers() {
        viewModelScope.launch {
            serverUseCase(true).collect { res ->
                if (res is ResourceAlt.Success && currentServer.id.isEmpty()) {
                    // Suspends this collection until the stored id is read.
                    val lastId = appPreferences.lastVpnConfig.first()
                    // With no match, the current server stays empty.
                    res.data.data.find { it.id == lastId }?.let { changeVpnServer(it, false) }
                }
                _serverViewState.value = when (res) {
                    is ResourceAlt.Loading -> ServerViewState.Loading
                    is ResourceAlt.Success -> ServerViewState.Content(res.data.apply {
                        // Runs after the lookup above, so the last used server shows as checked.
                        data.forEach { it.isChecked = it.id == currentServer.id }
                    })
                    // MyInterceptor answers an unreachable server with a 500, read as HttpExceptionError.
                    is ResourceError.ConnectionError, is ResourceError.UnknownHostError,
                    is ResourceError.HttpExceptionError -> ServerViewState.ConnectionError
                    is ResourceError.SocketTimeOut -> ServerViewState.SocketTimeOut
                    is ResourceAlt.Error -> ServerViewState.Error(res.message.orEmpty())
                }
            }
        }
    }

    fun changeVpnServer(server: Server, reconnect: Boolean) {
        (_serverViewState.value as? ServerViewState.Content)?.list?.data?.forEach {
            // Mutates the list already shown in place; the state is not emitted again.
            it.isChecked = it.id == server.id
        }
        currentServer = server
        // With one extra buffer slot and drop-oldest, tryEmit never fails, but back-to-back
        // changes can drop a pending reconnect pair for a slow collector.
        _serverVpn.tryEmit(server to reconnect)
        if (reconnect) _serverVpn.tryEmit(server to false)
    }

    /** Gets the server's config from the VPN API and starts the engine with it. */
    fun connect(server: Server) {
        // Set before launch, so the status shows connecting at once.
        requesting.value = true
        viewModelScope.launch {
            val config = clientUseCase(server.id)
            // Without a config, any running connection is stopped instead.
            if (config.isNullOrBlank()) {
                disconnect()
            } else {
                OpenVPNService.send(
                    vpnDataShared.context, OpenVPNService.ACTION_CONNECT,
                    SharedVpnConfig(server.location, server.flag.url, server.subTitle, config)
                )
            }
            // Cleared on both paths once the request has returned.
            requesting.value = false
        }
    }

    fun disconnect() {
        OpenVPNService.send(vpnDataShared.context, OpenVPNService.ACTION_DISCONNECT)
    }

    private fun mbps(bytes: Long, seconds: Long) =
        "%.2f Mbps".format(Locale.US, if (seconds > 0) bytes * 8 / 1e6 / seconds else 0.0)
}
