/*
 * Implements LoginUserRepository by handing each operation to LoginAPI. Anonymous, Facebook and
 * Google sign-ins return the parsed response directly, so network and HTTP exceptions reach the
 * caller. The Azula user lookup and anonymous registration instead run through
 * safeApiCallForRequest, which turns status codes and exceptions into ResourceAlt values.
 */
package tr.com.sytavex.grooz.groozlogin.data.repository

import javax.inject.Inject

import tr.com.sytavex.grooz.basegrooz.ResourceAlt
import tr.com.sytavex.grooz.groozlogin.data.model.LoginUserResponse
import tr.com.sytavex.grooz.groozlogin.data.model.UserResponse
import tr.com.sytavex.grooz.groozlogin.data.remote.LoginAPI
import tr.com.sytavex.grooz.groozlogin.data.remote.safeApiCallForRequest
import tr.com.sytavex.grooz.groozlogin.domain.repository.AzulaUser
import tr.com.sytavex.grooz.groozlogin.domain.repository.LoginUserRepository

class LoginUserRepositoryImpl @Inject constructor(
    private val loginAPI: LoginAPI
) : LoginUserRepository {
    override suspend fun getAnonyUser(
        identity: String,
        password: String
    ): LoginUserResponse {
        return loginAPI.getAnonyUser(identity, password)
    }

    override suspend fun getAzulaUser(
    ): ResourceAlt<AzulaUser> {
        // A 200 reply with an empty body throws inside the status mapping and ends as the
        // unknown-network error rather than Success.
        return (safeApiCallForRequest { loginAPI.getAzulaUser() })
    }

    override suspend fun getFacebookLoginUser(
        token: String
    ): LoginUserResponse {
        return loginAPI.getFacebookLoginUser(token)
    }

    override suspend fun getGoogleLoginUser(
        token: String
    ): LoginUserResponse {
        return loginAPI.getGoogleLoginUser(token)
    }

    override suspend fun registerAnony(
        email: String,
        name: String,
        password: String
    ): ResourceAlt<UserResponse> {
        return (safeApiCallForRequest { loginAPI.registerAnony(email, name, password) })
    }
}
