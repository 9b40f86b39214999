/*
 * Runs an API call on the IO dispatcher and turns its outcome or exception into a ResourceAlt, so
 * callers branch on a result instead of catching exceptions. safeApiCall is a default method, so
 * any class implementing the interface gets it unchanged. Thrown exceptions are sorted by type:
 * HTTP errors by status, timeouts, connection failures, and a generic error for anything else.
 */
@file:JvmName("SafeApiCallForInterceptorKt")

package tr.com.sytavex.grooz.groozlogin.data.remote

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Response
import retrofit2.HttpException
import tr.com.sytavex.grooz.basegrooz.ResourceAlt
import tr.com.sytavex.grooz.basegrooz.ResourceError

interface SafeApiCallForInterceptor {
    suspend fun <T : Any> safeApiCall(apiCall: suspend () -> T?): ResourceAlt<T> {
        return withContext(Dispatchers.IO){
            try {
                val result = apiCall.invoke()
                // A null result throws here and ends in the generic "else" error below.
                result!!
                // Only a raw okhttp3 Response is checked: a 401 becomes an authentication error
                // carrying the response, and any other code counts as success.
                when(result) {
                    is Response -> {
                        if (result.code == 401) {
                            ResourceError.AuthenticationError(result.message, result)
                        } else {
                            ResourceAlt.Success(result)
                        }
                    }
                    else -> ResourceAlt.Success(result)
                }
            } catch (e: Throwable) {
                when (e) {
                    is HttpException -> {
                        // For example, a 400 yields BadRequestError, while a 404 or 500 yields
                        // HttpExceptionError; a missing error body gives the text "null".
                        when(e.code()) {
                            // Both keep the error text the server sent in the error body.
                            400 -> ResourceError.BadRequestError(msg = e.response()?.errorBody()?.string().toString())
                            else -> ResourceError.HttpExceptionError(e.response()?.errorBody()?.string().toString())
                        }
                    }
                    is SocketTimeoutException -> ResourceError.SocketTimeOut(e.message.toString())
                    is ConnectException, is UnknownHostException ->
                        ResourceError.ConnectionError(msg = CONNECT_EXCEPTION)
                    else -> ResourceAlt.Error("else")
                }
            }
        }
    }
}

const val CONNECT_EXCEPTION = "Could not connect to the server. Please check your internet connection and try again."

const val SOCKET_TIME_OUT_EXCEPTION = "Request timed out while trying to connect. "+
        "Please ensure you have a strong signal and try again."

const val UNKNOWN_NETWORK_EXCEPTION = "An unexpected error has occurred."+
        " Please check your network connection and try again."

const val UNKNOWN_HOST_EXCEPTION = "Couldn't connect to the server at the moment. Please try again in a few minutes."
