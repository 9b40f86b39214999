/*
 * Turns the repository's stream of raw server-list states into a stream of Servers states, and
 * runs the item mapper only on success. Each upstream state is collected in arrival order and
 * emitted as exactly one downstream state, so the loading, success and error sequence is kept.
 * Known error subtypes keep their type and message, and any other error falls back to a plain
 * ResourceAlt.Error that carries the same message.
 */
package tr.com.sytavex.grooz.vpnapp.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import tr.com.sytavex.grooz.basegrooz.ResourceAlt
import tr.com.sytavex.grooz.basegrooz.ResourceError
import tr.com.sytavex.grooz.vpnapp.domain.mapper.ServerItemMapper
import tr.com.sytavex.grooz.vpnapp.domain.model.Servers
import tr.com.sytavex.grooz.vpnapp.domain.repository.VpnRepository

class ServerUseCase @Inject constructor(
    private val vpnRepository: VpnRepository,
    private val itemMapper: ServerItemMapper
) {
    /**
     * forceUpdate goes straight to getServers, and because flow builds a cold flow, nothing is
     * requested until the returned flow is collected.
     */
    suspend operator fun invoke(
        forceUpdate: Boolean
    ): Flow<ResourceAlt<Servers>> = flow {
        // Collection runs inside the flow builder, so each emit happens in the caller's coroutine,
        // and cancelling the caller also stops this upstream collection.
        vpnRepository.getServers(forceUpdate).collect { resourceResp ->
            val mappedResource =
                when (resourceResp) {
                    is ResourceAlt.Loading -> ResourceAlt.Loading

                    is ResourceAlt.Success -> {
                        val remoteData = resourceResp.data
                        // Only success data reaches the mapper, so it never sees loading or error
                        // states.
                        ResourceAlt.Success(itemMapper.mapFrom(remoteData))
                    }

                    // Rebuild each error with the same type so it can be re-emitted for Servers
                    is ResourceAlt.Error -> when (resourceResp) {
                        is ResourceError.BadRequestError -> ResourceError.BadRequestError(resourceResp.message)
                        is ResourceError.AuthenticationError -> ResourceError.AuthenticationError(
                            resourceResp.message
                        )

                        is ResourceError.ConnectionError -> ResourceError.ConnectionError(
                            resourceResp.message
                        )

                        is ResourceError.HttpExceptionError -> ResourceError.HttpExceptionError(
                            resourceResp.message
                        )

                        is ResourceError.SocketTimeOut -> ResourceError.SocketTimeOut(
                            resourceResp.message
                        )

                        is ResourceError.UnknownHostError -> ResourceError.UnknownHostError(
                            resourceResp.message
                        )

                        else -> ResourceAlt.Error(
                            resourceResp.message
                        )
                    }
                }
            // Exactly one emit per upstream item, in order, so no state is dropped, merged or
            // reordered.
            emit(mappedResource)
        }
    }

}
