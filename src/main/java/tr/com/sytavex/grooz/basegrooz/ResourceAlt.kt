/*
 * Models a result as success with data, an error with an optional message, or loading, and maps a
 * success's data to a new type while carrying error and loading states across.
 */
@file:JvmName("ResourceAltKt")

package tr.com.sytavex.grooz.basegrooz

sealed interface ResourceAlt<out T> {
    data class Success<T>(val data: T) : ResourceAlt<T>
    /**
     * Open so ResourceError can extend it; typed as Nothing so one value fits a ResourceAlt of any
     * data type.
     */
    open class Error(open val message: String? = null) : ResourceAlt<Nothing>
    object Loading : ResourceAlt<Nothing>
}

fun <T : Any, R : Any> ResourceAlt<T>.mapOn(transform: T.() -> R): ResourceAlt<R> {
    // Only Success runs the transform; each ResourceError case is rebuilt with its message, so an
    // AuthenticationError's response becomes null, and any other Error turns into a plain Error.
    return when (this) {
        is ResourceAlt.Success -> ResourceAlt.Success(data.transform())
        is ResourceAlt.Error -> when (this) {
            is ResourceError.HttpExceptionError -> ResourceError.HttpExceptionError(message)
            is ResourceError.BadRequestError -> ResourceError.BadRequestError(message)
            is ResourceError.AuthenticationError -> ResourceError.AuthenticationError(message)
            is ResourceError.ConnectionError -> ResourceError.ConnectionError(message)
            is ResourceError.SocketTimeOut -> ResourceError.SocketTimeOut(message)
            is ResourceError.UnknownHostError -> ResourceError.UnknownHostError(message)
            else -> ResourceAlt.Error(message)
        }
        is ResourceAlt.Loading -> ResourceAlt.Loading
    }
}
