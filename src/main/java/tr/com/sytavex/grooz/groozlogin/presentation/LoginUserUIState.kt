package tr.com.sytavex.grooz.groozlogin.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformWhile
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

/** The states up to and including the first result (Success or Error); the flow then ends. */
fun Flow<LoginUserUIState>.untilResult(): Flow<LoginUserUIState> = transformWhile {
    emit(it)
    it == LoginUserUIState.Loading || it == LoginUserUIState.Idle
}
