/*
 * Receives the anonymous login's result or error text, and each logout outcome, on the main thread
 * where the login reports.
 */
package tr.com.sytavex.grooz.groozlogin.utils.anonymous

import tr.com.sytavex.grooz.groozlogin.data.model.LoginUserResponse

interface AnonyLoginCallback {
    fun onAzulaAnonyError(e : String)
    fun onAzulaAnonySuccess(user : LoginUserResponse)
    fun onLogoutError(e : Exception)
    fun onLogoutSuccess()
    fun onCancel()
}
