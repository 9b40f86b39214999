package tr.com.sytavex.grooz.groozlogin.utils.anonymous

import android.app.Activity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import tr.com.sytavex.grooz.groozlogin.presentation.LoginUserUIState
import tr.com.sytavex.grooz.groozlogin.presentation.LoginUserViewModel
import tr.com.sytavex.grooz.groozlogin.presentation.untilResult

class AnonymousLogin(
    activity: Activity,
    private val owner: ViewModelStoreOwner,
    private val anonyCallback: AnonyLoginCallback,
) {

    private var loginUserViewModel = ViewModelProvider(owner)[LoginUserViewModel::class.java]
    // Tied to the view model, so its collectors stop with their owner and a later session change
    // (logout on another screen) cannot report this stale state to GroozLogin's newer callback.
    private val ioScope = CoroutineScope(loginUserViewModel.viewModelScope.coroutineContext + Dispatchers.IO)

    init {
        // A login is started each time the stored token becomes null or empty; the store repeats
        // an unchanged token on every other write, and those repeats are skipped.
        ioScope.launch {
            loginUserViewModel.getAzulaAccessToken().distinctUntilChanged().collect {
                // A non-empty token means a session exists, so no anonymous login is attempted.
                if (it.isNullOrEmpty()){
                    loginAndObserveState()
                }
            }
        }
    }


    private fun loginAndObserveState() {
        // The login is started before collecting, so only states the flow still holds or emits
        // later reach the callback.
        loginUserViewModel.checkSignAndLogin()

        ioScope.launch(Dispatchers.Main) {
            // Runs on the main thread until this login's result has reached the callback; Loading
            // or other states are ignored.
            loginUserViewModel.getLoginAnonyUserUiState().untilResult().collect {
                if (it is LoginUserUIState.Success) {
                    anonyCallback.onAzulaAnonySuccess(it.data)
                } else if (it is LoginUserUIState.Error) {
                    anonyCallback.onAzulaAnonyError("Azula Anony Error :${it.message}")
                }
            }
        }
    }

    fun logout() {
        try {
            // The success callback fires before the data is cleared, so it still runs if clearing
            // later throws and onLogoutError follows.
            anonyCallback.onLogoutSuccess()
            loginUserViewModel.clearDataManager()

        } catch (e: Exception) {
            anonyCallback.onLogoutError(e)
        }
    }

}
