package tr.com.sytavex.grooz.groozlogin.common

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import tr.com.sytavex.grooz.groozlogin.R

/**
 * Answers MyInterceptor hands back in place of the server's reply: 401 when the session could not
 * be renewed, 400 when the account must be verified. The text is the given message, or the
 * module's default when that is null or blank.
 */
object ResponseGenerator {
    /**
     * Blank text such as "  " also falls back to session_error.
     */
    fun generateAuthenticationResponse(context: Context, message: String?, chain: Interceptor.Chain): Response =
        generate(chain, 401, message.takeUnless { it.isNullOrBlank() } ?: context.getString(R.string.session_error))

    fun generateVerificationResponse(context: Context, message: String?, chain: Interceptor.Chain): Response =
        generate(chain, 400, message.takeUnless { it.isNullOrBlank() } ?: context.getString(R.string.verify_your_account))

    /**
     * Built locally with no network call. build requires the request, protocol, code and message,
     * and the body repeats the message text.
     */
    private fun generate(chain: Interceptor.Chain, code: Int, message: String): Response =
        Response.Builder()
            .request(chain.request())
            .protocol(Protocol.HTTP_1_1)
            .code(code)
            .message(message)
            .body(message.toResponseBody())
            .build()
}
