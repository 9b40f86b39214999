package tr.com.sytavex.grooz.groozlogin.utils.anonymous

import android.app.Activity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tr.com.sytavex.grooz.groozlogin.presentation.LoginUserUIState
import tr.com.sytavex.grooz.groozlogin.presentation.LoginUserViewModel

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
        // Every time the token flow emits null or empty, a new login is started and another
        // collector is launched, so repeated empty emissions stack collectors.
        ioScope.launch {
            loginUserViewModel.getAzulaAccessToken().collect {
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

        ioScope.launch {
            // Runs on the IO dispatcher, so callbacks are not on the main thread; Loading or other
            // states are ignored.
            loginUserViewModel.getLoginAnonyUserUiState().collect {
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
