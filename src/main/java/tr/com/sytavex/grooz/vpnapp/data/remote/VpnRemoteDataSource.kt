/*
 * Thin pass-through to VpnApi: each suspend call forwards directly to the injected Retrofit
 * interface, with no mapping or error handling.
 */
package tr.com.sytavex.grooz.vpnapp.data.remote

import tr.com.sytavex.grooz.vpnapp.data.remote.api.VpnApi
import javax.inject.Inject

class VpnRemoteDataSource @Inject constructor(
    private val vpnService: VpnApi
) {
    suspend fun getServers() = vpnService.server()
    suspend fun postClient(serverId: String) = vpnService.client(serverId)
}
