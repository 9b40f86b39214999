/*
 * Receives the Facebook login outcome: SDK errors prefixed "Facebook Error:", backend errors
 * "Azula Facebook Error :", and cancellation.
 */
package tr.com.sytavex.grooz.groozlogin.utils.facebook

import tr.com.sytavex.grooz.groozlogin.data.model.LoginUserResponse

interface FacebookLoginCallback {
    fun onAzulaFacebookError(e : String)
    fun onAzulaFacebookSuccess(user : LoginUserResponse)
    fun onLogoutError(e : Exception)
    fun onLogoutSuccess()
    fun onCancel()
}
