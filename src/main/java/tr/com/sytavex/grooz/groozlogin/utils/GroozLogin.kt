/*
 * Injectable facade that runs Google, Facebook and anonymous login and relays every helper's
 * success, error and logout events to one AzulaCallback. setupGroozLogin must run first: it stores
 * the activity, owner, optional launcher and callback and obtains the LoginUserViewModel. The
 * provider setup methods read those lateinit fields, so calling them earlier throws
 * UninitializedPropertyAccessException. Each login call rebuilds its provider helper, and
 * isUserLoggedIn and logout act only on the helpers created so far.
 */
package tr.com.sytavex.grooz.groozlogin.utils

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import tr.com.sytavex.grooz.basegrooz.ResourceAlt
import tr.com.sytavex.grooz.groozlogin.data.model.LoginUserResponse
import tr.com.sytavex.grooz.groozlogin.presentation.LoginUserViewModel
import tr.com.sytavex.grooz.groozlogin.utils.anonymous.AnonyLoginCallback
import tr.com.sytavex.grooz.groozlogin.utils.anonymous.AnonymousLogin
import tr.com.sytavex.grooz.groozlogin.utils.azula.AzulaCallback
import tr.com.sytavex.grooz.groozlogin.utils.facebook.FacebookLogin
import tr.com.sytavex.grooz.groozlogin.utils.facebook.FacebookLoginCallback
import tr.com.sytavex.grooz.groozlogin.utils.google.GoogleLogin
import tr.com.sytavex.grooz.groozlogin.utils.google.GoogleLoginCallback

class GroozLogin @Inject constructor(
    @ApplicationContext val context: Context
) {
    /**
     * Stays null unless a launcher is passed to setupGroozLogin; it is handed to GoogleLogin as
     * its intent launcher.
     */
    private var googleLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * These three are assigned only in setupGroozLogin and are read by every provider setup
     * method.
     */
    lateinit var activity: FragmentActivity
    lateinit var owner: ViewModelStoreOwner
    lateinit var callback: AzulaCallback

    /**
     * Comes from ViewModelProvider(owner), so it is the same instance that other code using this
     * owner's store receives.
     */
    lateinit var loginUserViewModel: LoginUserViewModel

    /**
     * Assigned only by the setup methods; the isInitialized checks below depend on that.
     */
    lateinit var anonyLogin: AnonymousLogin
    lateinit var googleLogin: GoogleLogin
    lateinit var facebookLogin: FacebookLogin

    /**
     * Before setupGroozLogin has run, this returns a flow that completes without emitting instead
     * of touching the uninitialized view model.
     */
    val currentUserEmail: Flow<String?>
        get() = if (this::loginUserViewModel.isInitialized) loginUserViewModel.getCurrentUserEmail()
        else flow { }


    /**
     * Builds a fresh AnonymousLogin wired to callback and makes no other call on it here.
     */
    fun loginWithAnony() {
        setupAnonyLogin()
    }

    fun loginWithFacebookWithLogout() {
        setupFacebookLogin()

        // Runs after setup so the new facebookLogin is logged out as well; logout also clears the
        // view model's data.
        logout()
        facebookLogin.login()
    }

    fun loginWithFacebook() {
        setupFacebookLogin()
        facebookLogin.login()
    }

    fun loginWithGoogleWithLogout() {
        // Uses the activity and launcher saved by setupGroozLogin.
        setupGoogleLogin(activity, googleLauncher)

        logout()
        googleLogin.login()
    }

    fun loginWithGoogle() {
        setupGoogleLogin(activity, googleLauncher)
        googleLogin.login()
    }

    fun isUserLoggedIn(): Boolean {
        // Google wins: once googleLogin exists, its answer is returned even if facebookLogin also
        // exists. For example, after loginWithGoogle and then loginWithFacebook, only googleLogin
        // is asked.
        return when {
            this::googleLogin.isInitialized -> {
                googleLogin.isUserLoggedIn()
            }

            this::facebookLogin.isInitialized -> {
                facebookLogin.isUserLoggedIn()
            }

            else -> false
        }
    }

    /**
     * Only the Google and Facebook helpers are logged out here, and each only if it has been
     * created.
     */
    fun logout() {
        if (this::googleLogin.isInitialized) {
            googleLogin.logout()
        }

        if (this::facebookLogin.isInitialized) {
            facebookLogin.logout()
        }

        // Requires setupGroozLogin to have run, otherwise the lateinit access throws.
        loginUserViewModel.clearDataManager()
    }

    fun onActivityResult(resultCode: Int, data: Intent?) {
        // Calls googleLogin without a check, so a Google setup must come before this.
        googleLogin.onActivityResult(resultCode, data)
    }

    fun setupGroozLogin(
        activity: FragmentActivity,
        owner: ViewModelStoreOwner,
        launcher: ActivityResultLauncher<Intent>? = null,
        callback: AzulaCallback
    ) {
        this.owner = owner
        this.activity = activity
        this.googleLauncher = launcher
        this.callback = callback

        // The owner must already be stored, because the provider setups pass it on.
        loginUserViewModel = ViewModelProvider(owner)[LoginUserViewModel::class.java]
    }

    /**
     * The activity comes from the parameter, while owner and callback come from the fields set in
     * setupGroozLogin.
     */
    fun setupGoogleLogin(activity: Activity, googleLauncher: ActivityResultLauncher<Intent>? = null) {
        googleLogin = GoogleLogin(
            activity = activity,
            owner = owner,
            intentLauncher = googleLauncher,
            googleCallback = object : GoogleLoginCallback {
                override fun onAzulaGoogleSuccess(user: LoginUserResponse) {
                    callback.onSuccess(user)
                }

                override fun onAzulaGoogleError(e: String) {
                    callback.onError(e)
                }

                override fun onLogoutSuccess() {
                    callback.onLogoutSuccess()
                }

                override fun onLogoutError(e: Exception) {
                    callback.onLogoutError(e)
                }
            }
        )
    }

    fun setupFacebookLogin() {
        // Replaces any earlier helper, so the events of a previous instance no longer reach this
        // field.
        facebookLogin = FacebookLogin(
            activity = activity,
            owner = owner,
            callback = object : FacebookLoginCallback {
                // A cancel is not forwarded, so callback receives nothing in that case.
                override fun onCancel() {
                }

                override fun onAzulaFacebookSuccess(user: LoginUserResponse) {
                    callback.onSuccess(user)
                }

                override fun onAzulaFacebookError(e: String) {
                    callback.onError(e)
                }

                override fun onLogoutError(e: Exception) {
                    callback.onLogoutError(e)
                }

                override fun onLogoutSuccess() {
                    callback.onLogoutSuccess()
                }
            }
        )
    }


    fun setupAnonyLogin() {
        anonyLogin = AnonymousLogin(
            activity = activity,
            owner = owner,
            anonyCallback = object : AnonyLoginCallback {
                override fun onAzulaAnonySuccess(user: LoginUserResponse) {
                    callback.onSuccess(user)
                }

                override fun onAzulaAnonyError(e: String) {
                    callback.onError(e)
                }

                override fun onLogoutSuccess() {
                    callback.onLogoutSuccess()
                }

                override fun onLogoutError(e: Exception) {
                    callback.onLogoutError(e)
                }

                // As with Facebook, a cancel stops here without reaching callback.
                override fun onCancel() {

                }

            }
        )
    }

    companion object {
        /**
         * Lives on the companion object, so every GroozLogin instance shares this one LiveData.
         */
        val AUTH_STATE = MutableLiveData<ResourceAlt<Boolean>>()
    }

}
