package tr.com.sytavex.grooz.groozlogin.data.remote

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import retrofit2.HttpException
import retrofit2.Response

import tr.com.sytavex.grooz.basegrooz.ResourceAlt
import tr.com.sytavex.grooz.basegrooz.ResourceError

/**
 * Maps a thrown exception to a user-facing result; HttpException is grouped with the connection
 * failures, so it yields ConnectionError rather than an HTTP-specific error.
 */
private fun <T> handleException(exception: Exception): ResourceAlt<T> = when (exception) {
    is ConnectException,
    is UnknownHostException,
    is HttpException,
    -> ResourceError.ConnectionError(CONNECT_EXCEPTION)

    is SocketTimeoutException -> ResourceError.SocketTimeOut(SOCKET_TIME_OUT_EXCEPTION)
    else -> ResourceAlt.Error(UNKNOWN_NETWORK_EXCEPTION)
}

/**
 * Executes a network call safely and returns a ResourceAlt to represent the result or error.
 *
 * @param call A suspending lambda that performs the network call and returns a Response.
 * @return The result of the network call, wrapped in a ResourceAlt.
 */
suspend fun <T> safeApiCallForRequest(call: suspend () -> Response<T>): ResourceAlt<T> {
    return try {
        val response = call()
        // The inner try exists because body()!! throws when a 200 response has no body; that case
        // then ends up in handleException's fallback branch.
        try {
            when (response.code()) {
                200 -> ResourceAlt.Success(response.body()!!)
                500 -> ResourceError.HttpExceptionError(CONNECT_EXCEPTION)
                // Codes 998 and 999 are passed on as BadRequestError carrying the response's own
                // status message.
                998, 999 -> ResourceError.BadRequestError(response.message())
                else -> ResourceAlt.Error(response.message())
            }
        } catch (e: Exception) {
            handleException(e)
        }
    } catch (exception: Exception) {
       // Exceptions thrown by call() itself, such as connection or timeout failures, are mapped
       // here.
       handleException(exception)
    }
}
