package tr.com.sytavex.grooz.vpnapp.domain.usecase

import javax.inject.Inject
import tr.com.sytavex.grooz.vpnapp.domain.repository.VpnRepository

class ClientUseCase @Inject constructor(
    private val vpnRepository: VpnRepository
) {
    /**
     * Returns whatever string postClient yields for the server id, with no mapping or checks; null
     * when the request fails.
     */
    suspend operator fun invoke(id: String): String? {
        return vpnRepository.postClient(id)
    }
}
