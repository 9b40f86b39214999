/*
 * Wraps the repository's current-user lookup as a callable use case, returning its ResourceAlt
 * unchanged with no extra handling or threading.
 */
package tr.com.sytavex.grooz.groozlogin.domain.use_case

import javax.inject.Inject
import tr.com.sytavex.grooz.basegrooz.ResourceAlt
import tr.com.sytavex.grooz.groozlogin.domain.repository.AzulaUser
import tr.com.sytavex.grooz.groozlogin.domain.repository.LoginUserRepository

class GetAzulaUserUseCase @Inject constructor(
    private val repository: LoginUserRepository,
) {
    suspend operator fun invoke(): ResourceAlt<AzulaUser> = repository.getAzulaUser()
}
