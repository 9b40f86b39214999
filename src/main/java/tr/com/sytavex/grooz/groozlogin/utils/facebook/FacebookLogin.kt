/*
 * Connects the Facebook SDK login to the shared login view model. login() opens the Facebook
 * permission dialog only when the SDK holds no current token. The SDK result then reaches the
 * callback registered in init. On success it starts a profile Graph request that only logs, and it
 * hands the token to the view model. The view model's Facebook UI state is then watched until one
 * Success or Error is passed to FacebookLoginCallback. logout() signs out of Facebook and clears
 * the view model's stored data.
 */
package tr.com.sytavex.grooz.groozlogin.utils.facebook

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import kotlinx.coroutines.launch
import tr.com.sytavex.grooz.groozlogin.presentation.LoginUserUIState
import tr.com.sytavex.grooz.groozlogin.presentation.LoginUserViewModel
import tr.com.sytavex.grooz.groozlogin.presentation.untilResult

class FacebookLogin(
    private val activity: FragmentActivity,
    private val owner: ViewModelStoreOwner,
    private val callback : FacebookLoginCallback
) {
    /**
     * The same instance is passed to logInWithReadPermissions in login(), so dialog results reach
     * the callback registered in init.
     */
    private val callbackManager = CallbackManager.Factory.create()
    /**
     * ViewModelProvider returns the owner's existing instance, so this shares state with any other
     * helper built with the same owner, such as AnonymousLogin.
     */
    private var loginUserViewModel = ViewModelProvider(owner)[LoginUserViewModel::class.java]

    init {
        LoginManager.getInstance().registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    // The Graph request runs alongside the backend login and only logs the name,
                    // so its outcome never reaches the callback.
                    facebookGraphRequest()
                    observeFacebookLoginUser(
                        result.accessToken.token,
                        result.accessToken.userId
                    )
                }

                override fun onCancel() {
                    callback.onCancel()
                }

                override fun onError(error: FacebookException) {
                    callback.onAzulaFacebookError("Facebook Error:${error.message}")
                }
            }
        )
    }

    fun facebookGraphRequest() {
        val currentAccessToken = AccessToken.getCurrentAccessToken()

        val request =
            GraphRequest.newMeRequest(currentAccessToken, GraphRequest.GraphJSONObjectCallback{ `object`, _ ->
                Log.e("Facebook User Name", `object`?.getString("name").toString())
            })

        val bundle = Bundle()
        // Only these fields are requested; the response callback reads just "name".
        bundle.putString("fields", "id,name,link")
        request.parameters = bundle
        request.executeAsync()
    }

    fun isUserLoggedIn() : Boolean{
        val currentAccessToken = AccessToken.getCurrentAccessToken()

        Log.e("accessToken", "$currentAccessToken")
        return currentAccessToken != null
    }

    fun login() {
        // If a token already exists, nothing happens and no callback fires, so callers should
        // check isUserLoggedIn first.
        if (AccessToken.getCurrentAccessToken() == null){
            LoginManager.getInstance()
                .logInWithReadPermissions(activity, callbackManager, listOf("user_status", "email"))
        }

    }

    fun logout() {
        // An exception from any step goes to onLogoutError. onLogoutSuccess runs before the view
        // model's data is cleared, so a failure while clearing arrives after the success call.
        try {
            LoginManager.getInstance().logOut()
            callback.onLogoutSuccess()
            loginUserViewModel.clearDataManager()
        } catch (e :Exception){
            callback.onLogoutError(e)
        }
    }

    /**
     * The second argument receives the Facebook user id from the login result.
     */
    fun observeFacebookLoginUser(token : String ,email : String?){
        loginUserViewModel.getFacebookLoginUser(token ,email )

        // Runs on the main thread until this login's result has reached the callback, and stops
        // with the screen that owns the view model.
        loginUserViewModel.viewModelScope.launch {
            loginUserViewModel.getLoginFacebookUserUiState().untilResult().collect {
                if (it is LoginUserUIState.Success){
                    callback.onAzulaFacebookSuccess(it.data)

                }else if (it is LoginUserUIState.Error){
                    callback.onAzulaFacebookError("Azula Facebook Error :${it.message}")

                }
            }
        }

    }
}
