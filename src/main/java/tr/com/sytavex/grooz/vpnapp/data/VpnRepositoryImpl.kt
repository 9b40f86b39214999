/*
 * Exposes the VPN server list as a cold Flow and posts a server id to the remote data source.
 * getServers emits Loading and then the result of safeApiCallForRequest, or an Error with the
 * exception message if that call throws. postClient runs on the IO dispatcher.
 */
package tr.com.sytavex.grooz.vpnapp.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import tr.com.sytavex.grooz.basegrooz.ResourceAlt
import tr.com.sytavex.grooz.groozlogin.data.remote.safeApiCallForRequest
import tr.com.sytavex.grooz.vpnapp.data.remote.VpnRemoteDataSource
import tr.com.sytavex.grooz.vpnapp.data.remote.response.ServerResponseItem
import tr.com.sytavex.grooz.vpnapp.domain.repository.VpnRepository
import javax.inject.Inject

class VpnRepositoryImpl @Inject constructor(
    private val vpnRemoteDataSource: VpnRemoteDataSource
) : VpnRepository {

    override fun getServers(
        forceUpdate: Boolean
    ): Flow<ResourceAlt<List<ServerResponseItem>>> = flow {
        emit(ResourceAlt.Loading)
        try {
            val response = safeApiCallForRequest { vpnRemoteDataSource.getServers() }
            emit(response)
        } catch (e: Throwable) {
            emit(ResourceAlt.Error(e.message))
        }
    }

    override suspend fun postClient(serverId: String): String? {
        return withContext(Dispatchers.IO) {
            // runCatching also covers reading the body, so any exception from the call or from
            // string() yields null instead of the body text.
            kotlin.runCatching { vpnRemoteDataSource.postClient(serverId).string() }.getOrNull()
        }
    }
}
