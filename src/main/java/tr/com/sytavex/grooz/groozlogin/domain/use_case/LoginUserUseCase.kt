/*
 * Exchanges a social-login token for a session and reports progress as a flow: Loading first, then
 * Success or Error. On success it stores the given email and the returned tokens in the data store
 * before emitting Success. Both login paths run their upstream work on the IO dispatcher.
 */
package tr.com.sytavex.grooz.groozlogin.domain.use_case

import android.util.Log

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

import tr.com.sytavex.grooz.basegrooz.ResourceAlt
import tr.com.sytavex.grooz.groozlogin.data.local.GroozDataStore
import tr.com.sytavex.grooz.groozlogin.data.model.LoginUserResponse
import tr.com.sytavex.grooz.groozlogin.domain.repository.LoginUserRepository

class LoginUserUseCase @Inject constructor(
   private val repository: LoginUserRepository,
   private val groozDataStore: GroozDataStore,
) {

   // Persists the received tokens on the IO dispatcher and returns once they are stored
   private suspend fun saveLocalDatabase(loginUserResponse: LoginUserResponse) =
      withContext(Dispatchers.IO) {
         // Passes the access token, refresh token and their two expiry values in this order.
         groozDataStore.saveAccessTokens(loginUserResponse.accessToken,
            loginUserResponse.refreshToken,
            loginUserResponse.expiresIn,
            loginUserResponse.refreshExpiresIn)
      }


   suspend fun getFacebookLoginUser(token: String, email: String?): Flow<ResourceAlt<LoginUserResponse>> =
      flow {
         emit(ResourceAlt.Loading)
         try {
            val response = repository.getFacebookLoginUser(token)
            // The email, which may be null, is stored only after the repository call returns, so a
            // failed exchange leaves it unchanged.
            groozDataStore.setCurrentUserEmail(email = email)
            // The tokens are stored before Success is emitted, and a failed save ends in Error.
            saveLocalDatabase(response)
            emit (
               ResourceAlt.Success(response)
            )
         }
         catch (exp : Exception) {
            // Failures from the repository, the email write or the token save all end here; the
            // message may be null.
            emit (
               ResourceAlt.Error(exp.message)
            )
         }
      }.flowOn(Dispatchers.IO)


   suspend fun getGoogleLoginUser(token: String, email: String?): Flow<ResourceAlt<LoginUserResponse>> =
      channelFlow {
         send(ResourceAlt.Loading)

         try {
            val response = repository.getGoogleLoginUser(token)
            groozDataStore.setCurrentUserEmail(email = email)
            saveLocalDatabase(response)
            send (
               ResourceAlt.Success(response)
            )
         }
         catch (exp : Exception) {
            // toString turns a null message into the text "null" for the log.
            Log.e("Use Case", exp.message.toString())
            send (
               ResourceAlt.Error(exp.message)
            )
         }
      }.flowOn(Dispatchers.IO)

}
