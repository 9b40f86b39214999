package tr.com.sytavex.grooz.groozlogin.data.remote

import java.net.ConnectException
import java.net.SocketException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Passes the request on; when no connection to the server can be made or kept (no route, network
 * down, connection reset) it fails with a ConnectException, which the safe-call helpers report as
 * a connection error.
 */
class InternetConnectionInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = try {
        chain.proceed(chain.request())
    } catch (e: SocketException) {
        // The original SocketException stays available as the cause. Timeouts are not
        // SocketExceptions and pass through unchanged.
        throw ConnectException(CONNECT_EXCEPTION).apply { initCause(e) }
    }
}
