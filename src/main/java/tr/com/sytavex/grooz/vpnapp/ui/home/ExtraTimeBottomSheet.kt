/*
 * Shows a bottom sheet that lets the user add minutes to their remaining VPN time by watching a
 * rewarded ad, or go to the purchase screen instead. Opening the sheet disconnects a live VPN and
 * records that fact, and dismissing the sheet reconnects to the current server. Two flows feed the
 * sheet's state: preferences supply how many minutes a reward is worth, and the view model
 * supplies the time left. claimReward adds one to the other once an ad reports a reward.
 */
package tr.com.sytavex.grooz.vpnapp.ui.home

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tr.com.sytavex.grooz.vpnapp.R
import tr.com.sytavex.grooz.vpnapp.common.Analytics
import tr.com.sytavex.grooz.vpnapp.common.ads.MaxRewardState
import tr.com.sytavex.grooz.vpnapp.common.ads.MaxUtils
import tr.com.sytavex.grooz.vpnapp.common.extension.collectEasy
import tr.com.sytavex.grooz.vpnapp.common.extension.navigateTo
import tr.com.sytavex.grooz.vpnapp.common.extension.shortToast
import tr.com.sytavex.grooz.vpnapp.common.extension.span
import tr.com.sytavex.grooz.vpnapp.common.extension.switch
import tr.com.sytavex.grooz.vpnapp.common.extension.toMillis
import tr.com.sytavex.grooz.vpnapp.common.isConnected
import tr.com.sytavex.grooz.vpnapp.common.updateVpnTime
import tr.com.sytavex.grooz.vpnapp.data.AppPreferences
import tr.com.sytavex.grooz.vpnapp.databinding.DialogExtraTimeBinding
import tr.com.sytavex.grooz.vpnapp.ui.MainViewModel

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class ExtraTimeBottomSheet : Hilt_ExtraTimeBottomSheet() {
    @Inject
    lateinit var appPreferences: AppPreferences

    private val viewModel: MainViewModel by activityViewModels()

    /**
     * Stays null until timeLeft first emits, and claimReward grants nothing while it is null.
     */
    private var usageInNow: Long? = null
    /**
     * Holds 30 only until the earnMinuteTime preference emits its own value.
     */
    private var defEarnValue: Int = 30

    /**
     * Only pauseVpn sets this, so onDismiss reconnects only a connection that this sheet closed.
     */
    private var reconnectVpn = false

    private lateinit var binding: DialogExtraTimeBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // The sheet's container view exists only once the dialog is shown, so the styling
            // waits for this listener.
            setOnShowListener {
                val bottomSheet = it as BottomSheetDialog
                setupBottomSheet(bottomSheet)
            }
        }
    }

    // Makes the sheet's own container transparent so the layout's background shows
    private fun setupBottomSheet(bottomSheetDialog: BottomSheetDialog) {
        // If the Material container is not found, the sheet keeps its default background.
        val bottomSheet =
            bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                ?: return
        bottomSheet.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Builds the layout with the fragment's own inflater and no parent, and sets binding
        // before onViewCreated reads it.
        binding = DialogExtraTimeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        if (reconnectVpn) {
            viewModel.connect(viewModel.currentServer)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets up the reward ad before any tap on the watch button, then pauses the VPN.
        Analytics.instance(requireContext()).earnMinuteOnCreate()
        MaxUtils.get().initMaxReward(requireActivity())
        pauseVpn()

        // Each emission replaces the reward size and redraws the text, for example "+30" in the
        // large style followed by the minute label in the smaller style.
        appPreferences.earnMinuteTime.collectEasy(lifecycle, lifecycleScope) {
            defEarnValue = it
            binding.timeText.text = requireContext().span(
                "+$defEarnValue",
                R.style.Medium_64,
                R.color.green_400,
                getString(R.string.minute),
                R.style.Medium_24,
                R.color.green_400
            )
        }

        viewModel.timeLeft.collectEasy(lifecycle, lifecycleScope) {
            usageInNow = it
        }
        binding.dismissButton.setOnClickListener {
            dismiss()
        }

        setBehaviors()
    }

    /**
     * Adds the reward to the cached time left. For example, 600000 plus 30.toMillis() gives the
     * value passed to updateTimeValue, after which updateVpnTime and a toast follow.
     */
    fun claimReward() {
        usageInNow?.let {
            val earnVal = defEarnValue.toMillis()
            val newVal = it + earnVal
            viewModel.updateTimeValue(newVal)
            requireContext().updateVpnTime()
            requireContext().shortToast(getString(R.string.extra_time_earned))
        }
    }

    // Disconnects while the sheet is open; onDismiss reconnects
    private fun pauseVpn() {
        if (isConnected()) {
            reconnectVpn = true
            viewModel.disconnect()
        }
    }

    private fun setBehaviors() {
        // Swaps in the progress view and requests an ad. The callback then shows the ad when the
        // state is LOADING, and on FAIL or REWARDED it restores the button, showing a toast on
        // failure or claiming the reward on success.
        binding.watchAdsButton.setOnClickListener {
            binding.switcherAdLayout switch binding.progressButton
            MaxUtils.get().maxReward?.loadAd()
            MaxUtils.get().showReward("earn") {
                when (it) {
                    MaxRewardState.FAIL -> {
                        binding.switcherAdLayout switch binding.watchAdsButton
                        requireContext().shortToast(getString(R.string.no_ads_found))
                    }
                    MaxRewardState.LOADING -> {
                        MaxUtils.get().maxReward?.showAd()
                    }
                    MaxRewardState.REWARDED -> {
                        binding.switcherAdLayout switch binding.watchAdsButton
                        claimReward()
                    }
                    else -> {
                    }
                }
            }
        }

        // Logs the event before moving to the purchase screen.
        binding.upgradeToPurchase.setOnClickListener {
            Analytics.instance(requireContext()).earnMinPremium()
            navigateTo(ExtraTimeBottomSheetDirections.actionExtraTimeBottomSheetToNavigationPurchase())
        }
    }
}
