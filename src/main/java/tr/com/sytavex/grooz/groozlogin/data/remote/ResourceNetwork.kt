/*
 * Three-state result of a network call: a loaded value, a loading marker, or a failure carrying a
 * network flag, an optional HTTP code and the raw error body.
 */
package tr.com.sytavex.grooz.groozlogin.data.remote

import okhttp3.ResponseBody

sealed class ResourceNetwork<out T> {
    data class Success<out T>(val value: T) : ResourceNetwork<T>()
    object Loading : ResourceNetwork<Nothing>()
    data class Failure(
        val isNetworkError: Boolean,
        val errorCode: Int?,
        val errorBody: ResponseBody?) : ResourceNetwork<Nothing>()
}
