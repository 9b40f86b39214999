/*
 * Describes a login attempt as loading, a success carrying the LoginUserResponse, or an error
 * whose message may be null.
 */
package tr.com.sytavex.grooz.groozlogin.presentation

import tr.com.sytavex.grooz.groozlogin.data.model.LoginUserResponse

sealed class AzulaLoginState {
    object Loading : AzulaLoginState()
    data class Success(val data: LoginUserResponse) : AzulaLoginState()
    data class Error(val message: String? = null) : AzulaLoginState()
}
