/*
 * Attaches the stored access token to each outgoing request as a bearer Authorization header and
 * recovers when the call fails. intercept reads tokens from GroozDataStore by blocking on its
 * flows, wraps chain.proceed in safeApiCall and branches on the wrapped result. On an
 * authentication error it refreshes the token, saves the new tokens and retries the request. If
 * the refresh returns a bad-request error, it clears the tokens and falls back to an anonymous
 * session keyed by a stored session UUID, registering that session first when needed. Timeouts are
 * retried against the cache.
 */
package tr.com.sytavex.grooz.groozlogin.data.remote

import android.content.Context
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tr.com.sytavex.grooz.basegrooz.ResourceAlt
import tr.com.sytavex.grooz.basegrooz.ResourceError
import tr.com.sytavex.grooz.groozlogin.common.ResponseGenerator
import tr.com.sytavex.grooz.groozlogin.data.local.GroozDataStore
import tr.com.sytavex.grooz.groozlogin.data.model.LoginUserResponse

/**
 * Serves as an OkHttp interceptor, and its private Retrofit APIs supply the token refresh and
 * anonymous login calls it needs.
 */
class MyInterceptor @Inject constructor(
  var context: Context,
  val groozDataStore: GroozDataStore
) : Interceptor, SafeApiCallForInterceptor {

  /**
   * Both APIs are built when the object is constructed, on clients that carry only
   * InternetConnectionInterceptor, so refresh and register calls do not pass back through this
   * interceptor.
   */
  private val tokenRefreshAPI = buildTokenApi()
  private val loginAPI = buildLoginApi()

  /**
   * The base URL comes from the grooz.authApi system property when it is set, and otherwise from
   * the built-in default.
   */
  private fun buildLoginApi(): LoginAPI =
    Retrofit
      .Builder()
      .baseUrl(System.getProperty("grooz.authApi") ?: "https://auth.loginservice.example/")
      .client(
        getRetrofitClient()
      )
      .addConverterFactory(
        GsonConverterFactory.create()
      )
      .build()
      .create(LoginAPI::class.java)

  private fun buildTokenApi(): TokenRefreshAPI =
    Retrofit
      .Builder()
      .baseUrl(System.getProperty("grooz.authApi") ?: "https://auth.loginservice.example/")
      .client(
        getRetrofitClient()
      )
      .addConverterFactory(
        GsonConverterFactory.create()
      )
      .build()
      .create(TokenRefreshAPI::class.java)

  /**
   * Registers an anonymous account using the session UUID as the email local part, the name and
   * the password. On HTTP 200 it then obtains tokens through getAnonyRefresh; any other status
   * becomes an Error carrying the HTTP status message.
   */
  private fun getAnonyLoginRefresh(): ResourceAlt<LoginUserResponse>? {
    var response: ResourceAlt<LoginUserResponse>? = null

    runBlocking {
      val sessionUUID = groozDataStore.getSessionUUID().first()
        ?: UUID.randomUUID().toString()

      // The UUID is persisted so that getAnonyRefresh reads this same value rather than generating
      // a different random one.
      groozDataStore.saveUUID(sessionUUID)
      val registerCall = loginAPI.registerAnony(
        email = "$sessionUUID@anon.example",
        name = sessionUUID,
        password = sessionUUID,
      )

      if (registerCall.code() == 200) response = getAnonyRefresh()
      else response = ResourceAlt.Error(registerCall.message())
    }

    return response
  }

  /**
   * The session UUID itself is sent as the refresh token, and the anonymous email is recorded as
   * the current user even when the refresh fails.
   */
  private fun getAnonyRefresh(): ResourceAlt<LoginUserResponse> {
    var response: ResourceAlt<LoginUserResponse> = ResourceAlt.Loading

    runBlocking {
      val sessionUUID = groozDataStore.getSessionUUID().first()
        ?: UUID.randomUUID().toString()

      response = safeApiCall {
        tokenRefreshAPI.getRefreshToken(
          refreshToken = sessionUUID,
        )
      }

      groozDataStore.setCurrentUserEmail("$sessionUUID@anon.example")
    }

    return response
  }

  /**
   * No caller here passes an authenticator, so the returned client has only the connectivity
   * interceptor.
   */
  private fun getRetrofitClient(authenticator: Authenticator? = null): OkHttpClient {
    val okHttpClient = OkHttpClient.Builder()
      .addInterceptor(InternetConnectionInterceptor())

    authenticator?.let { okHttpClient.authenticator(it) }
    return okHttpClient.build()
  }

  /**
   * Sends the stored refresh token, or an empty string when none is stored, to the refresh
   * endpoint. The result stays Loading only if the assignment never runs.
   */
  private fun getUpdatedToken(tokenRefreshAPI: TokenRefreshAPI): ResourceAlt<LoginUserResponse>? {
    var currentRefreshToken = ""
    var refreshTokenNewAPIResponse: ResourceAlt<LoginUserResponse>? = ResourceAlt.Loading
    runBlocking {
      refreshTokenNewAPIResponse = safeApiCall {
        runBlocking {
          currentRefreshToken = groozDataStore.getUserRefreshToken().first()
            ?: ""
        }

        tokenRefreshAPI.getRefreshToken(currentRefreshToken)
      }
    }

    return refreshTokenNewAPIResponse
  }

  override fun intercept(chain: Interceptor.Chain): Response {
    var updatedAccessToken: String? = null
    runBlocking {
      // A null stored token is interpolated as the text null in the header below.
      updatedAccessToken = groozDataStore.getUserAccessToken().first()
    }
    val originalRequest: Request = chain.request()

    // Build new request
    val request: Request = originalRequest
      .newBuilder()
      .header("Authorization", "Bearer $updatedAccessToken")
      .build()

    // Send the request with the stored token
    val initialResponse = runBlocking {
      safeApiCall {
        chain.proceed(request)
      }
    }

    // This response is returned for outcomes that no branch below replaces, such as the else
    // branch.
    var response = Response.Builder()
      .code(500)
      .protocol(Protocol.HTTP_2)
      .request(originalRequest)
      .message("default")
      .body("default".toResponseBody())
      .build()

    when (initialResponse) {
      is ResourceAlt.Success -> {
        // Direct response if success
        response = initialResponse.data
      }

      is ResourceError.AuthenticationError -> {

        var accessToken = ""

        // Locking on the interceptor makes concurrent authentication failures refresh one at a
        // time. Each waiting thread still performs its own refresh once it gets the lock.
        synchronized(this) {
          // The failed response is closed before the chain is proceeded again, so its connection
          // is released.
          initialResponse.response?.close()

          // Perform token refresh or any additional processing if necessary
          val refreshTokenAPIResponse = getUpdatedToken(tokenRefreshAPI)

          if (refreshTokenAPIResponse is ResourceAlt.Success) {
            accessToken = refreshTokenAPIResponse.data.accessToken

            runBlocking {
              groozDataStore.saveAccessTokens(
                refreshTokenAPIResponse.data.accessToken,
                refreshTokenAPIResponse.data.refreshToken,
                refreshTokenAPIResponse.data.expiresIn,
                refreshTokenAPIResponse.data.refreshExpiresIn,
              )
            }

            // Re-proceed with the original request and the new access token
            val newRequest = request.newBuilder()
              .removeHeader("Authorization")
              .addHeader("Authorization", "Bearer $accessToken")
              .build()

            return chain.proceed(newRequest)

          } else if (refreshTokenAPIResponse is ResourceAlt.Error) {

            // This generated response is what the caller receives for an HttpExceptionError, and
            // for error kinds other than a bad request.
            response = ResponseGenerator.generateAuthenticationResponse(
              context,
              refreshTokenAPIResponse.message,
              chain,
            )

            if (refreshTokenAPIResponse is ResourceError.HttpExceptionError) {
              // Keep the generated authentication response
            } else if (refreshTokenAPIResponse is ResourceError.BadRequestError) {
              // A bad request means the refresh token was rejected. The stored tokens are zeroed,
              // then an anonymous refresh is tried, and if that is also a bad request, a
              // register-then-refresh is tried. If every attempt fails, accessToken stays empty
              // and the retry sends "Bearer " with no token.
              runBlocking {
                groozDataStore.saveAccessTokens("", "", 0, 0)

                val refreshTokenAPIResponse2 = getAnonyRefresh()

                if (refreshTokenAPIResponse2 is ResourceAlt.Success) {
                  groozDataStore.saveAccessTokens(
                    refreshTokenAPIResponse2.data.accessToken,
                    refreshTokenAPIResponse2.data.refreshToken,
                    refreshTokenAPIResponse2.data.expiresIn,
                    refreshTokenAPIResponse2.data.refreshExpiresIn,
                  )
                  accessToken =
                    refreshTokenAPIResponse2.data.accessToken
                } else if (refreshTokenAPIResponse2 is ResourceError.BadRequestError
                ) {
                  val refreshTokenAPIResponse3 = getAnonyLoginRefresh()

                  if (refreshTokenAPIResponse3 is ResourceAlt.Success) {
                    groozDataStore.saveAccessTokens(
                      refreshTokenAPIResponse3.data.accessToken,
                      refreshTokenAPIResponse3.data.refreshToken,
                      refreshTokenAPIResponse3.data.expiresIn,
                      refreshTokenAPIResponse3.data.refreshExpiresIn,
                    )

                    accessToken =
                      refreshTokenAPIResponse3.data.accessToken
                  }
                }
              }

              // Re-proceed with the original request and the new access token
              val newRequest = request.newBuilder()
                .removeHeader("Authorization")
                .addHeader("Authorization", "Bearer $accessToken")
                .build()

              return chain.proceed(newRequest)
            } else {
              ResourceAlt.Error("common error")
            }

          }
        }
      }

      is ResourceError.BadRequestError -> {
        // A bad-request result on the original call is turned into a verification response instead
        // of being retried.
        response = ResponseGenerator.generateVerificationResponse(
          context,
          initialResponse.msg,
          chain,
        )
      }

      is ResourceError.SocketTimeOut -> {

        // The request is retried asking OkHttp to answer from its cache with entries up to 604800
        // seconds (seven days) stale. With only-if-cached, no network request is made, and a cache
        // miss yields a 504.
        val cachedRequest = originalRequest.newBuilder()
          .header(
            "Cache-Control",
            "public, only-if-cached, max-stale=604800"
          )
          .build()

        return chain.proceed(cachedRequest)
      }
      // fail operation
      else -> {}
    }

    // Success responses, generated authentication or verification responses, or the 500
    // placeholder reach the caller here.
    return response
  }
}
