/*
 * The token check runs in lifecycleScope when the view is created. Leaving the screen always goes
 * through goHome, either called directly when a token is stored or reached through the
 * AzulaCallback methods after an anonymous sign-in. Logout callbacks do nothing, and navigation
 * waits until the fragment is resumed.
 */
package tr.com.sytavex.grooz.vpnapp.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import tr.com.sytavex.grooz.groozlogin.data.local.GroozDataStore
import tr.com.sytavex.grooz.groozlogin.data.model.LoginUserResponse
import tr.com.sytavex.grooz.groozlogin.utils.GroozLogin
import tr.com.sytavex.grooz.groozlogin.utils.azula.AzulaCallback
import tr.com.sytavex.grooz.vpnapp.R
import tr.com.sytavex.grooz.vpnapp.common.extension.navigateTo
import tr.com.sytavex.grooz.vpnapp.databinding.FragmentSplashBinding

/**
 * Starts an anonymous session unless one is stored, then goes home; a failed sign-in goes home too.
 */
@AndroidEntryPoint(Fragment::class)
class SplashFragment : Hilt_SplashFragment(), AzulaCallback {

    @Inject
    lateinit var groozLogin: GroozLogin

    @Inject
    lateinit var groozShared: GroozDataStore

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = FragmentSplashBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            // Null and empty tokens both count as no session; first() reads the current stored
            // value once instead of collecting updates.
            if (groozShared.getUserAccessToken().first().isNullOrEmpty()) {
                // This fragment is passed in two argument positions and receives the sign-in
                // results through onSuccess and onError.
                groozLogin.setupGroozLogin(requireActivity(), this@SplashFragment, null, this@SplashFragment)
                groozLogin.loginWithAnony()
            } else {
                goHome()
            }
        }
    }

    /** Sign-in callbacks arrive on a background thread; navigation waits for the main thread. */
    private fun goHome() {
        // withResumed holds the navigation until the fragment is resumed, so a callback that
        // arrives while it is paused navigates on return. If the fragment is destroyed first,
        // lifecycleScope is cancelled and no navigation happens.
        lifecycleScope.launch { withResumed { navigateTo(R.id.action_splashFragment_to_navigation_home) } }
    }

    /**
     * Success and error end in the same navigation, and the error text is not shown.
     */
    override fun onSuccess(user: LoginUserResponse) = goHome()

    override fun onError(e: String) = goHome()

    override fun onLogoutSuccess() {
    }

    override fun onLogoutError(e: Exception) {
    }
}
