/*
 * Shows the login screen, offering Google and Facebook sign-in or a skip, and hands each action to
 * the injected GroozLogin object. onCreate registers this fragment with GroozLogin together with
 * an activity-result launcher, and that launcher passes every returned result back to
 * groozLogin.onActivityResult. onViewCreated wires the click listeners and builds the footer,
 * whose terms phrase becomes a link to the URL taken from remote config. Each login click first
 * calls logout and then starts the provider login. The outcome comes back through the
 * AzulaCallback methods: a toast, and on success a return to the previous screen.
 */
package tr.com.sytavex.grooz.vpnapp.ui.login

import android.os.Bundle
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import tr.com.sytavex.grooz.groozlogin.data.model.LoginUserResponse
import tr.com.sytavex.grooz.groozlogin.utils.GroozLogin
import tr.com.sytavex.grooz.groozlogin.utils.azula.AzulaCallback
import tr.com.sytavex.grooz.vpnapp.R
import tr.com.sytavex.grooz.vpnapp.common.Analytics
import tr.com.sytavex.grooz.vpnapp.common.extension.goBack
import tr.com.sytavex.grooz.vpnapp.common.extension.shortToast
import tr.com.sytavex.grooz.vpnapp.common.helper.RemoteConfig
import tr.com.sytavex.grooz.vpnapp.data.AppPreferences
import tr.com.sytavex.grooz.vpnapp.databinding.FragmentLoginBinding

@AndroidEntryPoint(Fragment::class)
class LoginFragment : Hilt_LoginFragment(), AzulaCallback {
    /*—————————————————————————————————————————————————————————*/
    /*                      Properties                         */
    /*—————————————————————————————————————————————————————————*/

    @Inject
    lateinit var groozLogin: GroozLogin
    private lateinit var b: FragmentLoginBinding
    var termsLink: String? = null

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var remoteConfig: RemoteConfig

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is started; creating it later, for example in a click handler, would
     * throw.
     */
    private val googleLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->

        groozLogin.onActivityResult( resultCode = result.resultCode, result.data)
    }

    /*—————————————————————————————————————————————————————————*/
    /*                   Lifecycle Callbacks                   */
    /*—————————————————————————————————————————————————————————*/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        groozLogin.apply {
            // Setup runs once per fragment instance in onCreate, so googleLauncher already exists
            // and GroozLogin is configured before any click listener set in onViewCreated can
            // start a login; the fragment is passed as both the second and fourth arguments.
            setupGroozLogin(requireActivity(), this@LoginFragment, googleLauncher, this@LoginFragment)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to container; b must be assigned here because onViewCreated
        // and linkedText read it.
        b = FragmentLoginBinding.inflate(layoutInflater)

        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Analytics.instance(requireContext()).loginOnCreate()

        b.apply {
            loginFacebook.setOnClickListener { onFacebookLoginClick(it) }
            loginGoogle.setOnClickListener { onGoogleLoginClick(it) }
            skipForNow.setOnClickListener { onSkipClick(it) }

            // termsLink must be set before linkedText() runs, because linkedText() reads it; if
            // getVariables() returns null, termsLink keeps its earlier value, which is null on a
            // fresh fragment, so the fixed fallback URL is used.
            remoteConfig.getVariables()?.let { termsLink = it.terms_of_use_url }
            linkedText()
        }
    }

    /*—————————————————————————————————————————————————————————*/
    /*                        Functions                        */
    /*—————————————————————————————————————————————————————————*/

    private fun linkedText() {
        // The footer reads login_footer, then a single space, then login_footer_terms; only the
        // last part is meant to match the pattern below.
        val text = StringBuilder()
            .append(getString(R.string.login_footer))
            .append(" ")
            .append(getString(R.string.login_footer_terms))
            .toString()

        b.loginFooter.text = text

        // Linkify builds each URL as scheme plus the transformed match, so returning an empty
        // string makes the link target exactly termsLink (or the fallback) rather than that URL
        // with the matched words appended.
        val termsFilter = Linkify.TransformFilter { _, _ -> "" }

        // The terms string is compiled as a regular expression exactly as written, so every
        // occurrence in the footer text is linked, and any regex metacharacters in a translation
        // change what matches.
        val termsMatcherFilter = Pattern.compile(getString(R.string.login_footer_terms))

        Linkify.addLinks(
            b.loginFooter,
            termsMatcherFilter,
            termsLink ?: "https://vendor.example",
            null,
            termsFilter
        )
    }

    /*  ---------------------------------------------------------  *
     *                      On Click Listeners                     *
     *  ---------------------------------------------------------  */

    fun onGoogleLoginClick(view: View) {
        Analytics.instance(requireContext()).loginGoogle()
        // Logout's result arrives in onLogoutSuccess or onLogoutError, which only log it, and
        // loginWithGoogle is called straight afterwards without waiting for that result.
        groozLogin.logout()
        groozLogin.loginWithGoogle()
    }

    fun onFacebookLoginClick(view: View) {
        Analytics.instance(requireContext()).loginFacebook()
        groozLogin.logout()
        // Same logout-then-login order as the Google handler.
        groozLogin.loginWithFacebook()
    }

    fun onSkipClick(view: View) {
        Analytics.instance(requireContext()).loginSkip()
        // Leaves the screen without any GroozLogin call.
        goBack()
    }

    /*—————————————————————————————————————————————————————————*/
    /*                      Azula Callbacks                    */
    /*—————————————————————————————————————————————————————————*/

    override fun onSuccess(user: LoginUserResponse) {
        // Posted to the main thread because the callback may arrive elsewhere; the 150 ms delay
        // runs before the toast and navigation, and both are cancelled if the fragment is destroyed
        // meanwhile.
        lifecycleScope.launch {
            delay(150)
            shortToast(requireContext(), getString(R.string.login_success_msg))
            goBack()
        }
    }

    override fun onError(e: String) {
        // The message e is not shown; the user always sees the same generic error toast, launched
        // in lifecycleScope so it is dropped if the fragment is destroyed first.
        lifecycleScope.launch { shortToast(requireContext(), getString(R.string.login_error_msg)) }
    }

    override fun onLogoutSuccess() {
        Timber.d("GroozLogin LogoutSuccess")

    }
    override fun onLogoutError(e: Exception) {
        Timber.d("GroozLogin LogoutError")
    }
}
