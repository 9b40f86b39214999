/*
 * Defines fetching the raw server list as a stream of ResourceAlt states, and posting a client for
 * a server id that yields a nullable string.
 */
package tr.com.sytavex.grooz.vpnapp.domain.repository

import kotlinx.coroutines.flow.Flow
import tr.com.sytavex.grooz.basegrooz.ResourceAlt
import tr.com.sytavex.grooz.vpnapp.data.remote.response.ServerResponseItem

interface VpnRepository {
    fun getServers(forceUpdate: Boolean): Flow<ResourceAlt<List<ServerResponseItem>>>
    suspend fun postClient(serverId: String): String?
}
