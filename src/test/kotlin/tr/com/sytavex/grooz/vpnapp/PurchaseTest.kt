/*
 * Robolectric tests for the purchase screen opened from home. openPurchase waits until the paywall
 * has filled the monthly price. The click helper advances 100 ms after each tap, so toasts and
 * selection state can be read straight away. Tests check the paywall's texts, prices and icons, an
 * unpaid purchase and restore, and the plan toggle. They also check that a purchase marked in
 * Adapty.testPurchases turns premium on across home and settings, and that the Turkish qualifier
 * selects Turkish texts.
 */
package tr.com.sytavex.grooz.vpnapp

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.adapty.Adapty
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import tr.com.sytavex.grooz.vpnapp.TestSupport.currentFragment
import tr.com.sytavex.grooz.vpnapp.TestSupport.launchHome
import tr.com.sytavex.grooz.vpnapp.TestSupport.passTime
import tr.com.sytavex.grooz.vpnapp.TestSupport.waitUntil
import tr.com.sytavex.grooz.vpnapp.ui.MainActivity
import tr.com.sytavex.grooz.vpnapp.ui.settings.SettingsFragment
import tr.com.sytavex.grooz.vpnapp.ui.upgrade.PurchaseFragment
import tr.com.sytavex.grooz.vpnapp.ui.view.SettingsItem

/** Job 6: the purchase screen against the billing stand-in, whose data file holds the paywall. */
@RunWith(RobolectricTestRunner::class)
class PurchaseTest {
    /** Home's upgrade button -> purchase screen, once the paywall has filled it. */
    private fun openPurchase(activity: MainActivity): PurchaseFragment {
        activity.findViewById<View>(R.id.upgradeToPurchase).performClick()
        // The safe casts keep this false while another fragment is current or its view is not yet
        // created.
        waitUntil { (activity.currentFragment() as? PurchaseFragment)?.view?.text(R.id.monthlyPlanPrice)?.isNotEmpty() == true }
        return activity.currentFragment() as PurchaseFragment
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun PurchaseFragment.click(id: Int) {
        requireView().findViewById<View>(id).performClick()
        // Gives the click's toast or state change time to land before the caller asserts.
        passTime(100)
    }

    @Test
    fun paywallShowsPayloadAndPricesAndBillingAnswersUnpaid() {
        val purchase = openPurchase(launchHome().get())
        val v = purchase.requireView()
        assertEquals("Go Premium", v.text(R.id.pageTitle))
        assertEquals("Unlimited time on every server, with no ads.", v.text(R.id.pageContent))
        assertEquals("Continue", v.text(R.id.purchaseButton))
        assertEquals("Monthly", v.text(R.id.monthlyPlanSub))
        assertEquals("Annual", v.text(R.id.annualPlanSub))
        assertEquals("Faster connections", v.text(R.id.benefits3))
        assertEquals("$4.99", v.text(R.id.monthlyPlanPrice))
        assertEquals("$39.99", v.text(R.id.annualPlanPrice))
        // Plan icons load separately from the texts, so they are awaited.
        waitUntil { listOf(R.id.monthlyPlanIcon, R.id.annualPlanIcon).all { v.findViewById<ImageView>(it).drawable != null } }

        // the monthly plan is preselected; billing answers unpaid
        purchase.click(R.id.purchaseButton)
        // Unpaid: no success toast, premium stays false and the screen remains resumed.
        assertNotEquals("Payment Successful", ShadowToast.getTextOfLatestToast())
        assertFalse(runBlocking { purchase.appPreferences.isPremium.first() })
        assertTrue(purchase.isResumed)

        purchase.click(R.id.restorePurchase)
        // Restore finds no subscription.
        assertEquals(purchase.getString(R.string.subs_not_found), ShadowToast.getTextOfLatestToast())

        // plans toggle: annual takes the selection, tapping it again leaves none
        purchase.click(R.id.annualButton)
        assertTrue(v.findViewById<View>(R.id.annualButton).isActivated)
        assertFalse(v.findViewById<View>(R.id.monthlyButton).isActivated)
        // Tapping the selected plan again clears it, leaving neither plan active.
        purchase.click(R.id.annualButton)
        assertFalse(v.findViewById<View>(R.id.annualButton).isActivated)
        purchase.click(R.id.purchaseButton)
        // Purchasing with nothing selected is refused with a toast.
        assertEquals(purchase.getString(R.string.no_item_selected), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun testMarkedPurchaseTurnsPremiumOn() {
        // Marked before launch, so billing treats this monthly product as bought.
        val activity = launchHome { Adapty.testPurchases += "grooz_vpn_monthly" }.get()
        openPurchase(activity).click(R.id.purchaseButton)
        // The premium layer on home appearing shows the app has returned home with premium on.
        waitUntil { activity.findViewById<View>(R.id.premiumNetworkLayer).visibility == View.VISIBLE }
        assertEquals("Payment Successful", ShadowToast.getTextOfLatestToast())
        assertEquals("HomeFragment", activity.currentFragment()!!.javaClass.simpleName)

        activity.findViewById<View>(R.id.settingsButton).performClick()
        // Looks SettingsFragment up in the nav host's child fragments, because the settings row is
        // filled asynchronously.
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        waitUntil {
            host.childFragmentManager.fragments.filterIsInstance<SettingsFragment>().firstOrNull()?.view
                ?.findViewById<SettingsItem>(R.id.settingsSubsType)?.endText == activity.getString(R.string.premium_plan)
        }
        val settings = host.childFragmentManager.fragments.filterIsInstance<SettingsFragment>().first().requireView()
        // Premium users get no upgrade entry in settings.
        assertEquals(View.GONE, settings.findViewById<View>(R.id.upgradeToPurchase).visibility)
    }

    @Test
    @Config(qualifiers = "tr")
    fun turkishLocalePicksTurkishTexts() {
        val v = openPurchase(launchHome().get()).requireView()
        assertEquals("Premium'a Geç", v.text(R.id.pageTitle))
        assertEquals("Sınırsız VPN süresi", v.text(R.id.benefits0))
    }
}
