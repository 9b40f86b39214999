/*
 * Signs in or registers an anonymous user whose identity is built from a stored session UUID. Both
 * methods return cold flows that run on the IO dispatcher and emit Loading first, then Success or
 * Error. loginAnony relies on the UUID that registerAnony saves to rebuild the same email and
 * password.
 */
package tr.com.sytavex.grooz.groozlogin.domain.use_case

import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import tr.com.sytavex.grooz.basegrooz.ResourceAlt
import tr.com.sytavex.grooz.groozlogin.data.local.GroozDataStore
import tr.com.sytavex.grooz.groozlogin.data.model.LoginUserResponse
import tr.com.sytavex.grooz.groozlogin.data.model.UserResponse
import tr.com.sytavex.grooz.groozlogin.domain.repository.LoginUserRepository

class AnonymousUseCase @Inject constructor(
    private val repository: LoginUserRepository,
    private val groozDataStore: GroozDataStore,
) {

    /**
     * Writes both tokens and their expiry values from the login response into the data store.
     */
    private suspend fun saveLocalDatabase(loginUserResponse: LoginUserResponse) =
        withContext(Dispatchers.IO) {
            groozDataStore.saveAccessTokens(
                loginUserResponse.accessToken,
                loginUserResponse.refreshToken,
                loginUserResponse.expiresIn,
                loginUserResponse.refreshExpiresIn
            )
        }

    fun loginAnony(): Flow<ResourceAlt<LoginUserResponse>> = flow {
        emit(ResourceAlt.Loading)
        try {
            // Only reads the stored UUID; unlike registerAnony, it never creates one.
            val sessionUUID = groozDataStore.getSessionUUID().first() ?: ""
            val identity = "$sessionUUID@anon.example"

            // The UUID serves as both the identity's local part and the password, matching how
            // registerAnony created the account.
            val loginUserResponse = repository.getAnonyUser(identity, sessionUUID)
            groozDataStore.setCurrentUserEmail(identity)
            // The tokens are stored before Success is emitted, and a failed save ends in Error.
            saveLocalDatabase(loginUserResponse)
            emit(ResourceAlt.Success(loginUserResponse))
        } catch (e: Exception) {
            emit(ResourceAlt.Error(e.message))
        }
    }.flowOn(Dispatchers.IO)


    fun registerAnony(): Flow<ResourceAlt<UserResponse>> = flow {
        emit(ResourceAlt.Loading)
        try {
            // A new random UUID is generated and saved only when none is stored.
            val sessionUUID = groozDataStore.getSessionUUID().first() ?: UUID.randomUUID().toString()
            groozDataStore.saveUUID(sessionUUID)

            val response = repository.registerAnony(
                email = "$sessionUUID@anon.example",
                name = sessionUUID,
                password = sessionUUID
            )
            // The repository already wraps its result, so it is emitted unchanged.
            emit(response)
        } catch (e: Exception) {
            emit(ResourceAlt.Error(e.message))
        }
    }.flowOn(Dispatchers.IO)

}
