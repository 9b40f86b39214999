/*
 * Declares the Retrofit endpoints for signing in, registering and reading the account, with paths
 * relative to the client's base URL. The social and password sign-ins post form fields and decode
 * a LoginUserResponse directly, so a non-2xx status surfaces as a thrown HttpException.
 * Registration and the account lookup return a Retrofit Response instead, leaving the status for
 * the caller to check.
 */
package tr.com.sytavex.grooz.groozlogin.data.remote

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import tr.com.sytavex.grooz.groozlogin.data.model.LoginUserResponse
import tr.com.sytavex.grooz.groozlogin.data.model.UserResponse
import tr.com.sytavex.grooz.groozlogin.domain.repository.AzulaUser

interface LoginAPI {

    // ==========================================================================
    // LOGIN
    // ==========================================================================
    @FormUrlEncoded
    @POST("oauth/token/FACEBOOK")
    suspend fun getFacebookLoginUser(
        @Field("token") token: String
    ): LoginUserResponse

    @FormUrlEncoded
    @POST("oauth/token/GOOGLE")
    suspend fun getGoogleLoginUser(
        @Field("token") token: String
    ): LoginUserResponse

    /**
     * The email, name and password fields create the account; the body decodes to UserResponse
     * only on success.
     */
    @FormUrlEncoded
    @POST("user")
    suspend fun registerAnony(
        @Field("email") email: String,
        @Field("name") name: String,
        @Field("password") password: String
    ): Response<UserResponse>

    @FormUrlEncoded
    @POST("token")
    suspend fun getAnonyUser(
        @Field("identity") identity: String,
        @Field("password") password: String
    ): LoginUserResponse

    @GET("account")
    suspend fun getAzulaUser(): Response<AzulaUser>


}
