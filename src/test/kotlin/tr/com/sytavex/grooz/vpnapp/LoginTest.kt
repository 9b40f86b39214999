/*
 * Robolectric tests for the sign-in screen reached from settings. They answer the provider's
 * sign-in activity by hand through Robolectric's shadow, then read the stored access token. The
 * token is checked against the test server's account endpoint and the settings screen must reflect
 * the signed-in user. Other tests check that a refused token leaves the screen in place and check
 * the footer link and skip button. The last test drives GroozLogin directly with its own result
 * launcher, to see one result per attempt across repeated sign-ins.
 */
package tr.com.sytavex.grooz.vpnapp

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import com.facebook.FacebookActivity
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import tr.com.sytavex.grooz.groozlogin.data.local.GroozDataStore
import tr.com.sytavex.grooz.groozlogin.data.local.getDataStore
import tr.com.sytavex.grooz.groozlogin.utils.GroozLogin
import tr.com.sytavex.grooz.vpnapp.TestSupport.destination
import tr.com.sytavex.grooz.vpnapp.TestSupport.launchHome
import tr.com.sytavex.grooz.vpnapp.TestSupport.server
import tr.com.sytavex.grooz.vpnapp.TestSupport.waitUntil
import tr.com.sytavex.grooz.vpnapp.ui.MainActivity
import tr.com.sytavex.grooz.vpnapp.ui.login.LoginFragment
import tr.com.sytavex.grooz.vpnapp.ui.settings.SettingsFragment
import tr.com.sytavex.grooz.vpnapp.ui.view.SettingsItem

/** Job 8: the sign-in screen, opened from settings; provider tokens go to the local auth server. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * Set by openLogin or directly by a test; openSettings reads it, so it must be set before that
     * call.
     */
    private lateinit var activity: MainActivity

    private fun openSettings(): View {
        activity.findViewById<View>(R.id.settingsButton).performClick()
        waitUntil { activity.destination<SettingsFragment>() != null }
        return activity.destination<SettingsFragment>()!!.requireView()
    }

    private fun openLogin(): View {
        activity = launchHome().get()
        val signIn = openSettings().findViewById<View>(R.id.signInButton)
        // The sign-in button only becomes visible after settings has loaded, so clicking earlier
        // could do nothing.
        waitUntil { signIn.visibility == View.VISIBLE }
        signIn.performClick()
        waitUntil { activity.destination<LoginFragment>() != null }
        return activity.destination<LoginFragment>()!!.requireView()
    }

    /** The provider's sign-in activity, answered as if the user picked [result]'s account. */
    private fun answerSignIn(result: Intent) {
        // Peeking first lets the wait poll without consuming the request; the next line removes
        // it.
        waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val request = shadowOf(activity).nextStartedActivityForResult
        // Delivers the reply for the same intent the app started, as if the provider's activity
        // returned OK.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result)
    }

    private fun waitForToast(id: Int) = waitUntil { ShadowToast.getTextOfLatestToast() == activity.getString(id) }

    @Test
    fun googleSignInStoresTheServersSessionAndSettingsShowsTheEmail() {
        openLogin().findViewById<View>(R.id.loginGoogle).performClick()
        answerSignIn(SignInHubActivity.resultFor("ada@example.com"))
        waitForToast(R.string.login_success_msg)
        // Leaving the login destination is the success path.
        waitUntil { activity.destination<LoginFragment>() == null }

        // the stored access token is the server's, for that e-mail
        val store = GroozDataStore(activity.getDataStore())
        // Reads the first value the data store emits for the token.
        val token = runBlocking { store.getUserAccessToken().first() }
        val account = URL(server.baseUrl() + "account").openConnection() as HttpURLConnection
        account.setRequestProperty("Authorization", "Bearer $token")
        // A plain substring check on the JSON body: the server recognises the token and returns
        // the e-mail it was issued for.
        assertTrue(account.inputStream.reader().readText().contains("\"email\":\"ada@example.com\""))

        val settings = openSettings()
        // The identity row's end text is filled asynchronously, so the check is done in a wait.
        waitUntil { settings.findViewById<SettingsItem>(R.id.settingsIdentity).endText == "ada@example.com" }
        assertEquals(View.GONE, settings.findViewById<View>(R.id.signInButton).visibility)
    }

    @Test
    fun facebookTokenTheServerRefusesShowsTheErrorAndStays() {
        openLogin().findViewById<View>(R.id.loginFacebook).performClick()
        // The server refuses this account, so the error toast is expected.
        answerSignIn(FacebookActivity.resultFor("no-address"))
        waitForToast(R.string.login_error_msg)
        // The login screen stays open after the error.
        assertTrue(activity.destination<LoginFragment>() != null)
    }

    @Test
    fun footerLinksTheTermsAndSkipGoesBack() {
        val footer = openLogin().findViewById<TextView>(R.id.loginFooter)
        val text = footer.text as Spanned
        // single() fails if the footer holds no link or more than one.
        val link = text.getSpans(0, text.length, URLSpan::class.java).single()
        assertEquals("Terms of Use", text.substring(text.getSpanStart(link), text.getSpanEnd(link)))
        assertEquals("https://grooz.example/terms", link.url)

        activity.findViewById<View>(R.id.skipForNow).performClick()
        waitUntil { activity.destination<LoginFragment>() == null }
    }

    @Test
    fun retriedSignInsReportEachResultOnceOnTheMainThread() {
        activity = launchHome().get()
        val groozLogin = GroozLogin(activity)
        // A separate launcher under the key "test" forwards each result to this GroozLogin, apart
        // from the sign-in screen's own.
        val launcher = activity.activityResultRegistry.register("test", ActivityResultContracts.StartActivityForResult()) {
            groozLogin.onActivityResult(it.resultCode, it.data)
        }
        val results = SignInResults()
        groozLogin.setupGroozLogin(activity, activity, launcher, results)
        // as the sign-in screen does it: sign out, then sign in; a refused account first, then one the server takes
        for (google in listOf(true, false)) for ((email, result) in listOf("no-address" to "error", "ada@example.com" to "success")) {
            groozLogin.logout()
            if (google) groozLogin.loginWithGoogle() else groozLogin.loginWithFacebook()
            answerSignIn(if (google) SignInHubActivity.resultFor(email) else FacebookActivity.resultFor(email))
            // Expecting exactly one entry per round fails if a result is reported twice or not at
            // all.
            assertEquals(listOf(result), results.next())
        }
    }
}
