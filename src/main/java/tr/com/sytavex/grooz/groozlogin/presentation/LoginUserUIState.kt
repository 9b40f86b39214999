package tr.com.sytavex.grooz.groozlogin.presentation

import tr.com.sytavex.grooz.groozlogin.data.model.LoginUserResponse

sealed class LoginUserUIState {
    object Idle : LoginUserUIState()
    object Loading : LoginUserUIState()
    data class Success(val data: LoginUserResponse) : LoginUserUIState()
    /**
     * The message is non-null here, so callers must always supply text.
     */
    data class Error(val message: String) : LoginUserUIState()
}
