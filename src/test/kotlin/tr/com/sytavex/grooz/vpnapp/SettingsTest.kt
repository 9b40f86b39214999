/*
 * Drives the settings bottom sheet opened from home. The tests check its plan and identity rows,
 * the links and support mail it starts, the rate dialog, and the move to sign-in. Each click runs
 * the main looper for 100 ms and then takes the next activity the app started, so each test
 * asserts on the intents in the order they were fired. Further tests check that Firebase events
 * are logged for a launch and a click, and that remote variables parse from the bundled defaults.
 */
package tr.com.sytavex.grooz.vpnapp

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.view.View
import android.widget.RatingBar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import tr.com.sytavex.grooz.vpnapp.TestSupport.currentFragment
import tr.com.sytavex.grooz.vpnapp.TestSupport.destination
import tr.com.sytavex.grooz.vpnapp.TestSupport.launchHome
import tr.com.sytavex.grooz.vpnapp.TestSupport.passTime
import tr.com.sytavex.grooz.vpnapp.TestSupport.waitUntil
import tr.com.sytavex.grooz.vpnapp.common.helper.RemoteConfig
import tr.com.sytavex.grooz.vpnapp.ui.MainActivity
import tr.com.sytavex.grooz.vpnapp.ui.login.LoginFragment
import tr.com.sytavex.grooz.vpnapp.ui.settings.SettingsFragment
import tr.com.sytavex.grooz.vpnapp.ui.view.SettingsItem

/** Job 7 (settings sheet), job 10 (analytics) and job 12 (remote variables). */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Home's settings button -> the sheet, once the stored e-mail has reached the identity row. */
    private fun openSettings(activity: MainActivity): SettingsFragment {
        activity.findViewById<View>(R.id.settingsButton).performClick()
        // The identity row gets its e-mail from the store after the sheet appears, so an empty end
        // text means the sheet is not ready yet.
        waitUntil { activity.destination<SettingsFragment>()?.view?.findViewById<SettingsItem>(R.id.settingsIdentity)?.endText?.isNotEmpty() == true }
        // The sheet is looked up with destination, since a bottom sheet is never the primary
        // navigation fragment.
        return activity.destination<SettingsFragment>()!!
    }

    /**
     * Returns null when the click started no activity, and removes the returned intent from the
     * shadow's queue.
     */
    private fun SettingsFragment.click(id: Int): Intent? {
        requireView().findViewById<View>(id).performClick()
        // Lets click handlers' posted work run before the started activity is read.
        passTime(100)
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun sheetShowsPlanAndIdentityAndOpensRemoteLinks() {
        val activity = launchHome().get()
        val settings = openSettings(activity)
        val v = settings.requireView()
        // A fresh anonymous start has no purchase, so the plan row shows the basic plan.
        assertEquals(app.getString(R.string.basic_plan), v.findViewById<SettingsItem>(R.id.settingsSubsType).endText)
        val email = runBlocking { settings.groozDataStore.getUserEmail().first() }!!
        assertTrue(email.endsWith("@anon.example"))
        assertEquals(email, v.findViewById<SettingsItem>(R.id.settingsIdentity).endText)
        assertEquals(View.VISIBLE, v.findViewById<View>(R.id.signInButton).visibility)
        assertEquals(View.VISIBLE, v.findViewById<View>(R.id.upgradeToPurchase).visibility)

        // links and support address come from vpn_variables in res/xml/remote_config_defaults.xml
        settings.click(R.id.settingsPrivacy)!!.let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals("https://grooz.example/privacy", it.dataString)
        }
        assertEquals("https://grooz.example/terms", settings.click(R.id.settingsTerms)!!.dataString)

        // an installed mail app makes the support row offer a chooser
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_SEND).setType("message/rfc822"),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "mail"; name = "mail.Compose" } })
        // The registered mail resolver makes the support row wrap its mail intent in a chooser.
        val chooser = settings.click(R.id.settingsSupport)!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The getParcelableExtra(String) form is deprecated from API 33, hence the suppression.
        @Suppress("DEPRECATION")
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertArrayEquals(arrayOf("support@grooz.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))

        settings.click(R.id.dismissButton)
        // Dismiss removes the sheet, so no SettingsFragment is left among the destinations.
        waitUntil { activity.destination<SettingsFragment>() == null }
    }

    @Test
    fun rateUsAndSignIn() {
        val activity = launchHome().get()
        val settings = openSettings(activity)

        settings.click(R.id.settingsRateUs)
        val high = ShadowDialog.getLatestDialog()
        high.findViewById<RatingBar>(R.id.ratingBar).rating = 5f
        passTime(100)
        // A 5-star rating closes the dialog within the 100 ms just run and opens the store
        // listing.
        assertFalse(high.isShowing)
        shadowOf(app).nextStartedActivity.let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals("https://play.google.com/store/apps/details?id=tr.com.sytavex.grooz.vpnapp", it.dataString)
        }

        settings.click(R.id.settingsRateUs)
        val low = ShadowDialog.getLatestDialog()
        low.findViewById<RatingBar>(R.id.ratingBar).rating = 2f
        // A 2-star rating shows a thank-you text instead and closes later, which the wait below
        // covers.
        assertEquals(View.VISIBLE, low.findViewById<View>(R.id.txtThankYou).visibility)
        waitUntil { !low.isShowing }
        // Null proves the low rating started nothing; the store intent from the high rating was
        // already taken at the earlier nextStartedActivity.
        assertNull(shadowOf(app).nextStartedActivity)

        settings.click(R.id.signInButton)
        // The sign-in button replaces the primary destination with LoginFragment.
        waitUntil { activity.currentFragment() is LoginFragment }
    }

    @Test
    fun screenLoadAndClickAreLoggedToFirebase() {
        val events = FirebaseAnalytics.getInstance(app).loggedEvents
        // The clear runs in prepare, before the activity starts, so earlier tests' events are
        // dropped but this launch's screen-loaded event is kept.
        val activity = launchHome { events.clear() }.get()
        openSettings(activity).click(R.id.settingsPrivacy)
        val names = events.map { it.first }
        // The failure message lists every logged name.
        assertTrue(names.toString(), names.containsAll(listOf("connection_screen_loaded", "settings_btn_clicked", "settings_privacy_btn_clicked")))
    }

    @Test
    fun remoteVariablesParseFromDefaultsAndMissingGivesNull() {
        val config = RemoteConfig()
        // Values come from the defaults the app registers, so the !! holds while vpn_variables is
        // present.
        val vars = config.getVariables()!!
        assertEquals(30, vars.default_earn_minute)
        assertEquals(60, vars.default_free_time_minute)
        assertEquals("support@grooz.example", vars.support_mail)
        // defaults without vpn_variables: the value is blank
        val firebase = FirebaseRemoteConfig.getInstance()
        try {
            // backup_rules has no vpn_variables entry, so getVariables gives null.
            firebase.setDefaultsAsync(R.xml.backup_rules)
            assertNull(config.getVariables())
        } finally {
            // FirebaseRemoteConfig.getInstance() is shared across tests, so the real defaults are
            // restored even if the assertion fails.
            firebase.setDefaultsAsync(R.xml.remote_config_defaults)
        }
    }
}
