/*
 * Declares the suspend calls behind anonymous, Google and Facebook login, anonymous registration
 * and current-user lookup.
 */
package tr.com.sytavex.grooz.groozlogin.domain.repository

import tr.com.sytavex.grooz.basegrooz.ResourceAlt
import tr.com.sytavex.grooz.groozlogin.data.model.LoginUserResponse
import tr.com.sytavex.grooz.groozlogin.data.model.UserResponse

interface LoginUserRepository {
    suspend fun getAnonyUser(
        identity: String,
        password: String
    ): LoginUserResponse

    suspend fun getGoogleLoginUser(token: String): LoginUserResponse
    suspend fun getFacebookLoginUser(token: String): LoginUserResponse
    /**
     * Registration and user lookup return a ResourceAlt, while the login calls return a bare
     * response.
     */
    suspend fun registerAnony(
        email: String,
        name: String,
        password: String
    ): ResourceAlt<UserResponse>

    suspend fun getAzulaUser(): ResourceAlt<AzulaUser>
}
