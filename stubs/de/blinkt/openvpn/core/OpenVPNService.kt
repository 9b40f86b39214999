// Stand-in for the OpenVPN engine's service (de.blinkt.openvpn.core.OpenVPNService), which is not
// served. These machines have no tunnel device, so no traffic is carried: the service takes a
// connection through connecting to connected (after a short delay on the main looper), counts the
// seconds connected and simulated byte counters, and counts a non-premium user's remaining time
// down once a second, reporting it in "connectionTimeLeft" broadcasts and disconnecting at zero.
package de.blinkt.openvpn.core

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import tr.com.sytavex.grooz.core_shared.data.SharedVpnConfig
import tr.com.sytavex.grooz.core_shared.data.VpnDataShared

/**
 * Extends Service, not VpnService as the OpenVPN engine's service does, so no tunnel is ever set
 * up.
 */
class OpenVPNService : Service() {

    enum class State { DISCONNECTED, CONNECTING, CONNECTED }

    /** State, seconds connected and byte counters of the current connection. */
    data class Status(
        val state: State = State.DISCONNECTED,
        val seconds: Long = 0,
        val bytesIn: Long = 0,
        val bytesOut: Long = 0,
    )

    private val handler = Handler(Looper.getMainLooper())
    private lateinit var vpnData: VpnDataShared

    /** Runs once a second while connected. */
    private val tick: Runnable = object : Runnable {
        override fun run() {
            val s = status.value
            // No traffic flows through a stand-in, so the counters grow at fixed simulated rates.
            _status.value = s.copy(
                seconds = s.seconds + 1,
                bytesIn = s.bytesIn + SIMULATED_IN_PER_SECOND,
                bytesOut = s.bytesOut + SIMULATED_OUT_PER_SECOND,
            )
            if (!vpnData.isPremium) {
                val left = (vpnData.vpnTimeLeft - 1000).coerceAtLeast(0)
                vpnData.vpnTimeLeft = left
                sendTimeLeft(left)
                if (left == 0L) return disconnect()
            }
            handler.postDelayed(this, 1000)
        }
    }

    override fun onCreate() {
        super.onCreate()
        vpnData = VpnDataShared(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_CONNECT -> connect(intent.getSerializableExtra(EXTRA_CONFIG) as? SharedVpnConfig)
            ACTION_DISCONNECT -> disconnect()
            // The app changed the stored time left (updateTimeValue): report the new value now.
            ACTION_VPN_USAGE -> if (isConnected() && !vpnData.isPremium) sendTimeLeft(vpnData.vpnTimeLeft)
        }
        return START_NOT_STICKY
    }

    private fun connect(config: SharedVpnConfig?) {
        handler.removeCallbacksAndMessages(null)
        // Refuses an empty config, and a non-premium user with no time left.
        if (config == null || config.config.isBlank() || (!vpnData.isPremium && vpnData.vpnTimeLeft <= 0)) {
            return disconnect()
        }
        shared = config
        _status.value = Status(State.CONNECTING)
        handler.postDelayed({
            _status.value = Status(State.CONNECTED)
            handler.postDelayed(tick, 1000)
        }, CONNECT_DELAY_MILLIS)
    }

    private fun disconnect() {
        handler.removeCallbacksAndMessages(null)
        _status.value = Status()
    }

    private fun sendTimeLeft(millis: Long) =
        sendBroadcast(Intent("connectionTimeLeft").setPackage(packageName).putExtra("timeLeft", millis))

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        disconnect()
        super.onDestroy()
    }

    companion object {
        const val ACTION_CONNECT = "de.blinkt.openvpn.CONNECT"
        const val ACTION_DISCONNECT = "de.blinkt.openvpn.DISCONNECT"
        const val ACTION_VPN_USAGE = "VPN_USAGE"
        const val EXTRA_CONFIG = "de.blinkt.openvpn.CONFIG"
        private const val CONNECT_DELAY_MILLIS = 1000L
        private const val SIMULATED_IN_PER_SECOND = 125_000L // 1 Mbps
        private const val SIMULATED_OUT_PER_SECOND = 31_250L // 0.25 Mbps

        private val _status = MutableStateFlow(Status())
        val status: StateFlow<Status> = _status

        /** The config of the current (or last) connection. */
        @JvmStatic
        var shared = SharedVpnConfig()
            private set

        @JvmStatic
        fun isConnected() = status.value.state == State.CONNECTED

        /** Hands [action] (with [config] for ACTION_CONNECT) to the service, starting it if needed. */
        @JvmStatic
        fun send(context: Context, action: String, config: SharedVpnConfig? = null) {
            context.startService(Intent(context, OpenVPNService::class.java).setAction(action).putExtra(EXTRA_CONFIG, config))
        }
    }
}
