/*
 * Receives GoogleLogin outcomes: the backend login user or error text, and sign-out success or
 * failure.
 */
package tr.com.sytavex.grooz.groozlogin.utils.google

import tr.com.sytavex.grooz.groozlogin.data.model.LoginUserResponse

interface GoogleLoginCallback {
    fun onLogoutSuccess()
    fun onLogoutError(e: Exception)
    fun onAzulaGoogleSuccess(user: LoginUserResponse)
    fun onAzulaGoogleError(e: String)
}
