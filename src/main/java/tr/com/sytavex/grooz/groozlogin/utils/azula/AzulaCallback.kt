/*
 * Receives the login result or an error message, and logout success or the exception that stopped
 * logout.
 */
package tr.com.sytavex.grooz.groozlogin.utils.azula

import tr.com.sytavex.grooz.groozlogin.data.model.LoginUserResponse

interface AzulaCallback {
    fun onError(e : String)
    fun onSuccess(user : LoginUserResponse)
    fun onLogoutSuccess()
    fun onLogoutError(e : Exception)
}
