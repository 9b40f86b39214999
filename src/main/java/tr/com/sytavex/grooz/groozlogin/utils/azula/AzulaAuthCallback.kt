/*
 * Reports a finished login with its user, or a logout.
 */
package tr.com.sytavex.grooz.groozlogin.utils.azula

import tr.com.sytavex.grooz.groozlogin.data.model.LoginUserResponse

interface AzulaAuthCallback {
    fun onSuccess(user : LoginUserResponse)
    fun onLogout()
}
