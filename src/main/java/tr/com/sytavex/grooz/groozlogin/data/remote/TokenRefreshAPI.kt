/*
 * Retrofit endpoint that posts a refresh token as a form field to the refresh path and parses the
 * reply as a LoginUserResponse.
 */
package tr.com.sytavex.grooz.groozlogin.data.remote

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

import tr.com.sytavex.grooz.groozlogin.data.model.LoginUserResponse

interface TokenRefreshAPI {

    @FormUrlEncoded
    @POST("refresh")
    suspend fun getRefreshToken(
        @Field("refreshToken") refreshToken: String
    ): LoginUserResponse
}
