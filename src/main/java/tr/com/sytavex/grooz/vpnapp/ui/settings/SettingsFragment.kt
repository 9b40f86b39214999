/*
 * Shows a settings sheet that opens fully expanded at whole-screen height with a transparent
 * frame, then fills its rows from live data and routes taps. onCreateDialog installs a show
 * listener that sizes and expands the sheet. onViewCreated keeps the plan label and upgrade button
 * in step with the premium flag, shows the stored email with a sign-in button for anonymous
 * addresses, and loads the support, privacy and terms links from remote config. Each tap logs an
 * analytics event and then navigates, opens a dialog or link, or starts an email chooser; the
 * login callbacks only write debug logs.
 */
package tr.com.sytavex.grooz.vpnapp.ui.settings

import android.app.Dialog
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber
import tr.com.sytavex.grooz.groozlogin.data.local.GroozDataStore
import tr.com.sytavex.grooz.groozlogin.data.model.LoginUserResponse
import tr.com.sytavex.grooz.groozlogin.utils.GroozLogin
import tr.com.sytavex.grooz.groozlogin.utils.azula.AzulaCallback
import tr.com.sytavex.grooz.vpnapp.R
import tr.com.sytavex.grooz.vpnapp.common.Analytics
import tr.com.sytavex.grooz.vpnapp.common.extension.collectEasy
import tr.com.sytavex.grooz.vpnapp.common.extension.gone
import tr.com.sytavex.grooz.vpnapp.common.extension.navigateTo
import tr.com.sytavex.grooz.vpnapp.common.extension.openUrl
import tr.com.sytavex.grooz.vpnapp.common.extension.visible
import tr.com.sytavex.grooz.vpnapp.common.helper.RemoteConfig
import tr.com.sytavex.grooz.vpnapp.data.AppPreferences
import tr.com.sytavex.grooz.vpnapp.databinding.FragmentSettingsBinding
import tr.com.sytavex.grooz.vpnapp.ui.view.RateUsCustomDialog

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class SettingsFragment : Hilt_SettingsFragment(), AzulaCallback {

    /**
     * Set in onCreateView and read by every handler in onViewCreated, so it must not be touched
     * before the view exists.
     */
    private lateinit var b: FragmentSettingsBinding

    @Inject
    lateinit var groozLogin: GroozLogin

    @Inject
    lateinit var remoteConfig: RemoteConfig

    /**
     * These three are filled from remote config in onViewCreated; when no variables are returned
     * they stay null, and the feedback email and link rows receive null.
     */
    private var supportMail: String? = null

    private var privacyLink: String? = null

    private var termsLink: String? = null

    @Inject
    lateinit var groozDataStore: GroozDataStore

    @Inject
    lateinit var appPreferences: AppPreferences

    private fun expandBottomSheet(bottomSheetBehavior: BottomSheetBehavior<FrameLayout>) {
        // With skipCollapsed set, dragging the sheet down hides it instead of stopping at the peek
        // height.
        bottomSheetBehavior.skipCollapsed = true
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun showFullScreenBottomSheet(bottomSheet: FrameLayout) {
        // Height comes from the system display metrics, so on a 2400-pixel-high display the sheet
        // is set to 2400 pixels.
        bottomSheet.layoutParams.height = Resources.getSystem().displayMetrics.heightPixels
        // Assigning the same params back makes the view request a new layout, so the changed
        // height takes effect.
        bottomSheet.layoutParams = bottomSheet.layoutParams
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Sizing runs when the dialog is shown; if the sheet container cannot be found, the
        // listener returns and the dialog keeps its default size and state.
        dialog.setOnShowListener { di ->
            val bottomSheet =
                dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return@setOnShowListener
            val bottomBehaviour = BottomSheetBehavior.from(bottomSheet)
            if (bottomSheet.layoutParams != null) {
                showFullScreenBottomSheet(bottomSheet)
            }
            // Clearing the container background lets the inflated layout's own background and
            // shape show.
            bottomSheet.setBackgroundResource(android.R.color.transparent)
            expandBottomSheet(bottomBehaviour)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        b = FragmentSettingsBinding.inflate(layoutInflater)

        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Passing lifecycle and lifecycleScope ties the collection to this fragment, so the plan
        // row follows premium changes while the sheet is open.
        appPreferences.isPremium.collectEasy(lifecycle, lifecycleScope) {
            if (it) {
                b.upgradeToPurchase.gone()
                b.settingsSubsType.endText = getString(R.string.premium_plan)
            } else {
                b.upgradeToPurchase.visible()
                b.settingsSubsType.endText = getString(R.string.basic_plan)
            }
        }

        groozDataStore.getUserEmail().collectEasy(
            lifecycle,
            lifecycleScope
        ) {
            if (it != null) {
                b.settingsIdentity.endText = it
                if (it.endsWith("@anon.example")) {
                    b.signInButton.visible()
                } else {
                    b.signInButton.gone()
                }
            }
        }

        remoteConfig.getVariables()?.apply {
            supportMail = support_mail
            privacyLink = privacy_policy_url
            termsLink = terms_of_use_url
        }

        b.signInButton.setOnClickListener {
            // No argument is passed, so the login screen receives fromWhere "splash".
            navigateTo(SettingsFragmentDirections.actionNavigationSettingsToLoginFragment())
            Analytics.instance(requireContext()).settingsSignIn()
        }

        b.upgradeToPurchase.setOnClickListener {
            Analytics.instance(requireContext()).settingsUpgrade()
            navigateTo(SettingsFragmentDirections.actionNavigationSettingsToNavigationPurchase())
        }

        b.settingsRateUs.setOnClickListener {
            Analytics.instance(requireContext()).settingsRateUs()
            RateUsCustomDialog(requireContext()).show()
        }

        b.settingsSupport.setOnClickListener {
            Analytics.instance(requireContext()).settingsSupport()
            // feedback does nothing if no installed app can handle the email intent.
            feedback()
        }

        b.settingsPrivacy.setOnClickListener {
            Analytics.instance(requireContext()).settingsPrivacy()
            requireContext().openUrl(privacyLink)
        }

        b.settingsTerms.setOnClickListener {
            Analytics.instance(requireContext()).settingsTerms()
            requireContext().openUrl(termsLink)
        }

        b.dismissButton.setOnClickListener {
            dismiss()
        }

    }

    override fun onSuccess(user: LoginUserResponse) {
    }

    override fun onError(e: String) {
        Timber.d("GroozLogin Error--> message: $e")
    }

    override fun onLogoutError(e: Exception) {
        Timber.d("GroozLogin LogoutError")
    }

    override fun onLogoutSuccess() {
        Timber.d("GroozLogin LogoutSuccess")
    }

    private fun feedback() {
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            data = Uri.parse("mailto:") // only email apps should handle this
            type = "message/rfc822"
            // EXTRA_EMAIL takes an array of addresses; without remote config the array holds a
            // single null.
            putExtra(Intent.EXTRA_EMAIL, arrayOf(supportMail))
            putExtra(Intent.EXTRA_SUBJECT, "GroozVpn Feedback")
            putExtra(Intent.EXTRA_TEXT, "")
        }

        // Check if there's an app that can handle the intent
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            // The chooser lets the user pick a mail app each time rather than using a saved
            // default.
            startActivity(Intent.createChooser(intent, "Select Email App"))
        }
    }
}
