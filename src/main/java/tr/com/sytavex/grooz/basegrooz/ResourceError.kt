/*
 * Defines the fixed set of typed failures; each data class passes its message up as the
 * ResourceAlt.Error message, so callers can branch on the kind of failure.
 */
package tr.com.sytavex.grooz.basegrooz

import okhttp3.Response

/**
 * Overrides message as a non-null String, narrowing the nullable message of ResourceAlt.Error for
 * every case.
 */
sealed class ResourceError(override val message: String) : ResourceAlt.Error(message) {

    // Http Protocol Error
    data class HttpExceptionError(
        val msg: String
    ) : ResourceError(msg)

    // Network Error Bad Request
    data class BadRequestError(
        val msg: String
    ) : ResourceError(msg)

    // Authentication Error
    data class AuthenticationError(
        val msg: String,
        val response: Response? = null
    ) : ResourceError(msg)

    // Connection Error
    data class ConnectionError(
        val msg: String
    ) : ResourceError(msg)

    // Bad Host
    data class UnknownHostError(
        val msg: String
    ) : ResourceError(msg)

    // Socket TimeOut
    data class SocketTimeOut(
        val msg: String
    ) : ResourceError(msg)
}
