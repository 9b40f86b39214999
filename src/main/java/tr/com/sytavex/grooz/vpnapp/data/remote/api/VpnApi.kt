/*
 * Declares the Retrofit endpoints, resolved against API. The GET wraps the server list in Response
 * so callers can see the HTTP status. The form-encoded POST sends serverId as a field.
 */
package tr.com.sytavex.grooz.vpnapp.data.remote.api

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import tr.com.sytavex.grooz.vpnapp.data.remote.response.ServerResponseItem

interface VpnApi {
    @GET("server")
    suspend fun server(): Response<List<ServerResponseItem>>

    @FormUrlEncoded
    @POST("client")
    suspend fun client(
        @Field("serverId") serverId: String
    ): ResponseBody

    companion object {
        const val API = "https://vpn-api.example/"
    }
}
