/*
 * Drives three sign-in paths (Google, Facebook and anonymous) by collecting use-case flows and
 * copying each emission into one StateFlow per path, which the UI reads through the getters at the
 * end. Google and Facebook logins take a token and an optional email. The anonymous path starts at
 * checkSignAndLogin, which reads the stored email and either registers before logging in or logs
 * in directly. The same data store also serves the email and access token, stores a new email and
 * can be cleared. All work runs in viewModelScope, so it is cancelled when the ViewModel is
 * cleared.
 */
package tr.com.sytavex.grooz.groozlogin.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import tr.com.sytavex.grooz.basegrooz.ResourceAlt
import tr.com.sytavex.grooz.basegrooz.ResourceError
import tr.com.sytavex.grooz.groozlogin.data.local.GroozDataStore
import tr.com.sytavex.grooz.groozlogin.domain.use_case.AnonymousUseCase
import tr.com.sytavex.grooz.groozlogin.domain.use_case.LoginUserUseCase

@HiltViewModel
class LoginUserViewModel @Inject constructor(
    private val loginUserUseCase: LoginUserUseCase,
    private val anonymousUseCase: AnonymousUseCase,
    private val groozDataStore: GroozDataStore,
) : ViewModel() {

    /**
     * Each state starts as Loading, and each login sets it back to Loading when it starts, so an
     * observer sees Loading until that login emits its result.
     */
    private val _loginGoogleUserUiState = MutableStateFlow<LoginUserUIState>(LoginUserUIState.Loading)
    private val _loginFacebookUserUiState = MutableStateFlow<LoginUserUIState>(LoginUserUIState.Loading)
    private val _loginAnonyUserUiState = MutableStateFlow<LoginUserUIState>(LoginUserUIState.Loading)

    /**
     * Launches its own coroutine, so callers return at once. Success, Error and Loading from the
     * anonymous login flow each replace the anonymous state in the order they arrive.
     */
    private fun loginAnonymous() {
        viewModelScope.launch {
            anonymousUseCase.loginAnony().collect { res ->
                when (res) {
                    is ResourceAlt.Success -> {
                        val data = res.data
                        _loginAnonyUserUiState.value = LoginUserUIState.Success(data)
                    }

                    is ResourceAlt.Error -> {
                        _loginAnonyUserUiState.value = LoginUserUIState.Error(res.message as String)
                    }

                    is ResourceAlt.Loading -> {
                        _loginAnonyUserUiState.value = LoginUserUIState.Loading
                    }
                }
            }
        }
    }

    /**
     * Runs inside the caller's coroutine and suspends until the register flow completes. A
     * successful registration and a bad-request reply both continue to the anonymous login. Any
     * other error ends the path with an Error state.
     */
    private suspend fun registerAndLogin() {
        anonymousUseCase.registerAnony().collect { res ->
            when (res) {
                is ResourceAlt.Success -> {
                    // Starts the login in a separate coroutine, so later register emissions can
                    // still write the same anonymous state while the login runs.
                    loginAnonymous()
                }

                is ResourceError.BadRequestError -> {
                    loginAnonymous()
                }

                is ResourceAlt.Error -> {
                    _loginAnonyUserUiState.value =
                        LoginUserUIState.Error(res.message.toString())
                }

                is ResourceAlt.Loading -> {
                    _loginAnonyUserUiState.value = LoginUserUIState.Loading
                }
            }
        }
    }

    /**
     * Loading is set before the coroutine starts, so observers see it even while the stored email
     * is still being read.
     */
    fun checkSignAndLogin() {
        _loginAnonyUserUiState.value = LoginUserUIState.Loading
        viewModelScope.launch {
            // first() takes only the current stored value and stops collecting, so later email
            // changes do not start another login.
            val currentUserEmail = groozDataStore.getUserEmail().first()
            // Without a stored e-mail on the app's own domain, register anonymously before logging in
            if (currentUserEmail == null) {
                registerAndLogin()
            } else if (!currentUserEmail.endsWith("@anon.example")) {
                registerAndLogin()
            } else {
                loginAnonymous()
            }
        }
    }

    /**
     * Returns the Job so a caller can wait for the clear to finish before reading the store again.
     */
    fun clearDataManager(): Job = viewModelScope.launch {
        groozDataStore.clear()
    }

    fun getAzulaAccessToken() = groozDataStore.getUserAccessToken()

    fun getCurrentUserEmail() = groozDataStore.getUserEmail()

    fun getFacebookLoginUser(
        token: String,
        email: String?,
    ) {
        _loginFacebookUserUiState.value = LoginUserUIState.Loading
        viewModelScope.launch {
            loginUserUseCase.getFacebookLoginUser(token, email)
                .collect { res ->
                    when (res) {
                        is ResourceAlt.Success -> {
                            val response = res.data
                            _loginFacebookUserUiState.value = LoginUserUIState.Success(response)
                        }

                        is ResourceAlt.Error -> {
                            _loginFacebookUserUiState.value =
                                LoginUserUIState.Error(res.message as String)
                        }

                        is ResourceAlt.Loading -> {
                            _loginFacebookUserUiState.value = LoginUserUIState.Loading
                        }
                    }
                }
        }
    }

    fun getGoogleLoginUser(
        token: String,
        email: String?,
    ) {
        _loginGoogleUserUiState.value = LoginUserUIState.Loading
        viewModelScope.launch {
            loginUserUseCase.getGoogleLoginUser(token, email)
                .collect { res ->
                    when (res) {
                        is ResourceAlt.Success -> {
                            val response = res.data
                            _loginGoogleUserUiState.value =
                                LoginUserUIState.Success(response)
                        }

                        is ResourceAlt.Error -> {
                            _loginGoogleUserUiState.value =
                                LoginUserUIState.Error(res.message as String)
                        }

                        is ResourceAlt.Loading -> {
                            _loginGoogleUserUiState.value = LoginUserUIState.Loading
                        }
                    }
                }
        }
    }

    /**
     * asStateFlow returns a read-only view. The two getters below return the mutable flow itself,
     * typed as StateFlow.
     */
    fun getLoginAnonyUserUiState(): StateFlow<LoginUserUIState> = _loginAnonyUserUiState.asStateFlow()

    fun getLoginFacebookUserUiState(): StateFlow<LoginUserUIState> = _loginFacebookUserUiState

    fun getLoginGoogleUserUiState(): StateFlow<LoginUserUIState> = _loginGoogleUserUiState

    /**
     * Writes on Dispatchers.IO and passes a null email to the store unchanged. The returned Job
     * lets callers wait until the write is done.
     */
    fun setCurrentUserEmail(email: String?): Job = viewModelScope.launch(Dispatchers.IO) {
        groozDataStore.setCurrentUserEmail(email)
    }
}
