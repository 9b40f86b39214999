/*
 * Wraps Google Sign-In for an activity. Construction builds a client requesting email and an ID
 * token and gets LoginUserViewModel scoped to the owner. login() launches the sign-in intent, and
 * the caller must pass the returned Intent to onActivityResult. The ID token then goes to the view
 * model, whose UI state is collected and forwarded to GoogleLoginCallback. logout() signs out,
 * clears the view model's data and reports through the same callback.
 */
package tr.com.sytavex.grooz.groozlogin.utils.google

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tr.com.sytavex.grooz.groozlogin.presentation.LoginUserUIState
import tr.com.sytavex.grooz.groozlogin.presentation.LoginUserViewModel
import tr.com.sytavex.grooz.groozlogin.presentation.untilResult

/**
 * intentLauncher is optional; without it login() builds the intent but launches nothing, so no
 * result ever arrives.
 */
class GoogleLogin(
    private val activity: Activity,
    private val owner: ViewModelStoreOwner,
    private val intentLauncher: ActivityResultLauncher<Intent>? = null,
    internal val googleCallback: GoogleLoginCallback
) {
    private var googleSignInClient: GoogleSignInClient
    private lateinit var loginUserViewModel: LoginUserViewModel
    private val ioScope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    init {
        val ai = activity.packageManager.getApplicationInfo(
            activity.packageName, PackageManager.GET_META_DATA
        )
        val bundle = ai.metaData
        // The server client ID for the ID token request comes from the application's manifest
        // meta-data under this key.
        val requestId = bundle.getString("groozlogin.google.requestId")
        val gso =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail()
                .requestIdToken(requestId ?: "").build()
        googleSignInClient = GoogleSignIn.getClient(activity, gso)

        // Assigns the lateinit view model during construction, so every public method can use it.
        setupViewModel()
    }

    private fun setupViewModel() {
        loginUserViewModel = ViewModelProvider(owner)[LoginUserViewModel::class.java]
    }

    private fun attemptLogin(googleSignInClient: GoogleSignInClient) {
        val signInIntent = googleSignInClient.signInIntent
        intentLauncher?.launch(signInIntent)
    }

    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // getResult throws ApiException when sign-in failed, which the catch turns into an
            // error callback with its message.
            val account = completedTask.getResult(ApiException::class.java)
            val idToken = account.idToken
            // Without an ID token, neither the backend login nor any callback happens.
            if (idToken != null) {
                // User is logged in
                observeGoogleLoginUser(idToken, account.email)

                // Stores the email on the IO dispatcher, separately from the login request above
                // and not ordered with it.
                ioScope.launch {
                    loginUserViewModel.setCurrentUserEmail(account.email)
                }
            }
        } catch (e: ApiException) {
            googleCallback.onAzulaGoogleError(e.message.toString())
        }
    }

    private fun observeGoogleLoginUser(token: String, email: String?) {
        // Starts the backend login with the Google token; the collector below reports its outcome.
        loginUserViewModel.getGoogleLoginUser(token, email)
        loginUserViewModel.viewModelScope.launch {
            // Runs on the main thread until this sign-in's result has reached the callback, and
            // stops with the screen that owns the view model.
            loginUserViewModel.getLoginGoogleUserUiState().untilResult().collect {
                when(it) {
                    is LoginUserUIState.Error -> {
                        googleCallback.onAzulaGoogleError("Azula Google:" + it.message)
                    }

                    is LoginUserUIState.Idle, LoginUserUIState.Loading -> {
                        // DO nothing
                    }

                    is LoginUserUIState.Success -> {
                        googleCallback.onAzulaGoogleSuccess(it.data)
                    }
                }

            }
        }

    }

    fun isUserLoggedIn(): Boolean {
        return GoogleSignIn.getLastSignedInAccount(activity) != null
    }

    fun login() {
        if (GoogleSignIn.getLastSignedInAccount(activity) != null) {
            // Sign out first so the account chooser is shown again
            googleSignInClient.signOut().addOnCompleteListener {
                attemptLogin(googleSignInClient)
            }
        } else {
            attemptLogin(googleSignInClient)
        }
    }

    fun logout() {
        try {
            // The outcome is reported once the sign-out task completes.
            googleSignInClient.signOut().addOnCompleteListener {
                if (it.isSuccessful) googleCallback.onLogoutSuccess()
                else googleCallback.onLogoutError(it.exception ?: Exception("Google sign-out failed"))
            }
            // Runs right after sign-out starts, without waiting for the task, so local data is
            // cleared even if Google sign-out later fails.
            loginUserViewModel.clearDataManager()
        } catch (e: Exception) {
            // Reached only for exceptions thrown while starting sign-out or clearing data; a
            // failed sign-out task is reported by the listener instead.
            googleCallback.onLogoutError(e)
        }
    }

    fun onActivityResult(resultCode: Int, data: Intent?) {
        // The account is read from data alone; a failed sign-in surfaces as an ApiException in
        // handleSignInResult.
        val task = GoogleSignIn.getSignedInAccountFromIntent(data)
        handleSignInResult(task)
    }
}
