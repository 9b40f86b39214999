/*
 * Runs the VPN home screen. It collects the activity-scoped MainViewModel's flows for premium
 * status, selected server, time left, traffic, session duration and connection state, and redraws
 * the bound views on each emission. A receiver for the "connectionTimeLeft" broadcast passes the
 * remaining time to the view model and may open the running-out dialog. That dialog's earn button
 * plays a rewarded ad that adds minutes when it succeeds. Observers fill storedServer,
 * timeLeftValue and defEarnValue, and the click handlers read them later, so setUpObserver runs
 * before setupOnClick.
 */
package tr.com.sytavex.grooz.vpnapp.ui.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tr.com.sytavex.grooz.core_shared.data.VpnDataShared
import tr.com.sytavex.grooz.vpnapp.R
import tr.com.sytavex.grooz.vpnapp.common.Analytics
import tr.com.sytavex.grooz.vpnapp.common.isConnected
import tr.com.sytavex.grooz.vpnapp.common.showDialog
import tr.com.sytavex.grooz.vpnapp.common.updateVpnTime
import tr.com.sytavex.grooz.vpnapp.common.ads.MaxRewardState
import tr.com.sytavex.grooz.vpnapp.common.ads.MaxUtils
import tr.com.sytavex.grooz.vpnapp.common.extension.shortToast
import tr.com.sytavex.grooz.vpnapp.common.extension.calculateRunningOut
import tr.com.sytavex.grooz.vpnapp.common.extension.collectEasy
import tr.com.sytavex.grooz.vpnapp.common.extension.drawable
import tr.com.sytavex.grooz.vpnapp.common.extension.getDuration
import tr.com.sytavex.grooz.vpnapp.common.extension.gone
import tr.com.sytavex.grooz.vpnapp.common.extension.navigateTo
import tr.com.sytavex.grooz.vpnapp.common.extension.spanHomeTitle
import tr.com.sytavex.grooz.vpnapp.common.extension.toMillis
import tr.com.sytavex.grooz.vpnapp.common.extension.visible
import tr.com.sytavex.grooz.vpnapp.data.AppPreferences
import tr.com.sytavex.grooz.vpnapp.databinding.FragmentHomeBinding
import tr.com.sytavex.grooz.vpnapp.domain.model.Server
import tr.com.sytavex.grooz.vpnapp.ui.MainViewModel

/**
 * Hilt injects appPreferences and vpnDataShared. activityViewModels shares one MainViewModel with
 * every fragment of the same activity, so state set elsewhere shows up here.
 */
@AndroidEntryPoint(Fragment::class)
class HomeFragment : Hilt_HomeFragment() {
    private lateinit var binding: FragmentHomeBinding
    internal val viewModel by activityViewModels<MainViewModel>()
    /**
     * Holds the last "timeLeft" extra the receiver got. It is 0 when the extra is missing.
     */
    private var countDownTime: Long? = null
    /**
     * Holds the server from the latest serverVpn emission. While it is still null, connectWithVpn
     * may show the interstitial but connects nothing.
     */
    private var storedServer: Server? = null
    /**
     * Holds the latest viewModel.timeLeft value. While it is null, connectWithVpn only lets
     * premium users through, and its else branch shows no dialog.
     */
    private var timeLeftValue: Long? = null
    /**
     * Set when the user confirms a disconnect, so the next disconnected state shows an
     * interstitial. showInterstitial resets it, which keeps one confirm to one ad.
     */
    var isClickedClose = false
    /**
     * Gives the minutes offered on the running-out dialog's button and added on reward. It is 30
     * until appPreferences.earnMinuteTime emits.
     */
    var defEarnValue = 30

    /**
     * Marks that the reward flow dropped an active connection. The dialog's onDismiss then
     * reconnects and clears it.
     */
    private var reconnectVpn = false
    private var broadcastRegistered = false

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var vpnDataShared: VpnDataShared

    /**
     * Gets the remaining time on every broadcast and always forwards it to updateTimeLeft. It
     * opens the running-out dialog only when the computed value is at most 300, isShowedRunning is
     * true and the user is not premium. It then calls changeStateRunning(false).
     */
    private val vpnUsageBroadcast: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(ctx: Context?, intent: Intent?) {
            if (ctx != null && intent != null) {
                countDownTime = intent.getLongExtra("timeLeft", 0)
                countDownTime?.let {
                    val current = it.calculateRunningOut()
                    // Uses the same 300 boundary as connectWithVpn. At exactly 300 the dialog can
                    // appear here, yet connecting is still allowed there.
                    if (current <= 300 && viewModel.isShowedRunning && !viewModel.isPremium) {
                        showRunningOutDialog()
                        viewModel.changeStateRunning(false)
                    }
                    viewModel.updateTimeLeft(it)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflates with the fragment's own layoutInflater and no parent. binding is lateinit, so
        // touching it before this runs throws.
        binding = FragmentHomeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters in onDestroy, not onDestroyView, to match setupBroadcast registering once
        // per fragment instance.
        requireContext().unregisterReceiver(vpnUsageBroadcast)
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        // The interstitial is set up before any observer or click can call showInterstitial.
        // Observers are attached before listeners so that clicks see filled fields.
        Analytics.instance(requireContext()).homeOnCreate()

        MaxUtils.get().initMaxInter(requireActivity())
        setupBroadcast()
        setUpObserver()
        setupOnClick()

        // The receiver is already registered above, so this second call registers nothing.
        setupBroadcast()
        // Seeds the label from vpnDataShared until the timeLeft flow delivers its first value.
        binding.remainTimeText.text = vpnDataShared.vpnTimeLeft.getDuration()
        binding.upgradeToPurchase.text = requireContext().spanHomeTitle()
    }

    private fun connectWithVpn() {
        // Premium users skip the time check. The interstitial is requested before the server is
        // checked, so a server with a blank id still triggers the ad.
        if (viewModel.isPremium || timeLeftValue.calculateRunningOut() >= 300) {
            showInterstitial()
            storedServer?.let {
                // An empty id means no server is chosen: the code shows a toast and returns
                // without connecting.
                if (it.id.isEmpty()) {
                    shortToast(requireContext(), "Server is not selected")
                    return
                }
                viewModel.connect(it)
            }

        } else {
            // When timeLeftValue is null, the else branch does nothing at all, with no dialog and
            // no connect.
            timeLeftValue?.let { showRunningOutDialog() }
        }
    }


    private fun showInterstitial() {
        isClickedClose = false
        if (!viewModel.isPremium) {
            // No ad for premium users. The completion callback is empty, so connecting does not
            // wait for the ad to close.
            MaxUtils.get().showInter(tag = "vpnConnect") {}
        }
    }

    private fun setUpObserver() {

        // Copies the flag into vpnDataShared so that the shared holder matches the view model. It
        // swaps the running-time group for the premium layer.
        viewModel.premiumState.collectEasy(
            lifecycle, lifecycleScope
        ) { isPremium ->
            vpnDataShared.isPremium = isPremium
            if (isPremium) {
                binding.runningGroup.gone()
                binding.premiumNetworkLayer.visible()
            } else {
                binding.runningGroup.visible()
                binding.premiumNetworkLayer.gone()
            }

        }

        // The pair's first value is the server. When the second value is true and the VPN is
        // already connected, connectWithVpn runs again. storedServer is assigned first, so the new
        // server is the one used.
        viewModel.serverVpn.collectEasy(
            lifecycle, lifecycleScope
        ) { server ->
            storedServer = server.first
            binding.serverInfo.apply {
                title = server.first.location
                flag = server.first.flag.url
                ping = server.first.ping
                subtitle = server.first.subTitle
            }

            // when user connected
            if (isConnected()) {
                if (server.second) {
                    connectWithVpn()
                }
            }

        }

        // Keeps timeLeftValue in step with the label, so connectWithVpn checks the same value the
        // user sees.
        viewModel.timeLeft.collectEasy(lifecycle, lifecycleScope) {
            binding.remainTimeText.text = it.getDuration()
            timeLeftValue = it
        }

        viewModel.networkInfo.collectEasy(
            lifecycle, lifecycleScope
        ) {
            binding.downloadText.text = it.download
            binding.uploadText.text = it.upload
        }

        viewModel.networkDuration.collectEasy(
            lifecycle, lifecycleScope
        ) {
            binding.vpnDuration.text = it.duration
        }

        // Branches are tested in order, so connected wins if several flags are true. A state with
        // none of them leaves the views as they are.
        viewModel.connectionUiStatus.collectEasy(
            lifecycle, lifecycleScope
        ) { state ->
            when {
                state.isConnected -> {
                    binding.connectLayout.start()
                    binding.connectionStatus.text = getString(R.string.connected)

                    binding.connectionProgress.setImageResource(R.drawable.ic_connection_stop)
                    binding.connectionProgress.animation = null

                    // The active map is shown only to premium users. The disconnected branch
                    // always puts back the plain map.
                    if (viewModel.isPremium) binding.mapView.setImageResource(R.drawable.ic_home_map_active)

                    binding.connectionStatus.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_secured,
                        0,
                        0,
                        0
                    )
                }

                state.isConnecting -> {
                    binding.connectLayout.stop()
                    binding.connectionStatus.text = getString(R.string.connecting)

                    binding.connectionStatus.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_connection_wait,
                        0,
                        0,
                        0
                    )

                    // Connecting swaps the stop icon for the looping loading animation. Both other
                    // branches clear it.
                    binding.connectionProgress.setAnimation(R.raw.loading)
                    binding.connectionProgress.playAnimation()
                }

                state.isDisconnected -> {
                    binding.connectLayout.stop()
                    binding.connectionStatus.text = getString(R.string.no_connection)

                    binding.mapView.setImageResource(R.drawable.ic_home_map)

                    binding.connectionStatus.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_unsecured,
                        0,
                        0,
                        0
                    )
                    binding.connectionProgress.animation = null

                    binding.connectionProgress.setImageDrawable(
                        resources.drawable(R.drawable.ic_home_poweron)

                    )

                    // Only a disconnect the user confirmed, marked by isClickedClose, shows an ad.
                    // Other disconnects do not.
                    if (isClickedClose) showInterstitial()
                }
            }
        }

        appPreferences.earnMinuteTime.collectEasy(
            lifecycle, lifecycleScope
        ) { defTime ->
            defEarnValue = defTime
        }
    }

    /**
     * Builds the button label from defEarnValue when the dialog opens. If the VPN is connected,
     * the earn action first disconnects it and marks reconnectVpn. It then sets up, loads and
     * shows the rewarded ad, and reacts to the state the callback reports.
     */
    private fun showRunningOutDialog() {
        requireContext().showDialog(
            title = getString(R.string.running_out_title),
            description = getString(R.string.running_out_desc),
            hasIcon = true,
            titleOfPositiveButton = getString(R.string.earn) + " +$defEarnValue" + getString(R.string.minute),
            positiveButtonFunction = {
                if (isConnected()) {
                    // Set before disconnect so that onDismiss knows to restore the connection.
                    reconnectVpn = true
                    viewModel.disconnect()
                }
                MaxUtils.get().initMaxReward(requireActivity())
                MaxUtils.get().maxReward?.loadAd()
                MaxUtils.get().showReward("earn") {
                    when (it) {
                        MaxRewardState.REWARDED -> {
                            // The reward adds defEarnValue minutes to the time left now (not when
                            // the dialog opened), e.g. 200000 ms left plus the default 30 minutes
                            // gives 200000 + 1800000 = 2000000 ms.
                            viewModel.updateTimeValue(vpnDataShared.vpnTimeLeft.plus(defEarnValue.toMillis()))
                            shortToast(requireContext(), getString(R.string.extra_time_earned))
                            // Runs after the view model update so that the stored VPN time takes
                            // the new total.
                            requireContext().updateVpnTime()
                        }

                        MaxRewardState.LOADING -> {
                            // A LOADING report asks the ad to show itself, presumably once loading
                            // ends. States other than the three handled are ignored.
                            MaxUtils.get().maxReward?.showAd()
                        }

                        MaxRewardState.FAIL -> {
                            shortToast(requireContext(), getString(R.string.no_ads_found))
                        }

                        else -> {}
                    }
                }

            },
            onDismiss = {
                if (reconnectVpn) {
                    // Reconnects to viewModel.currentServer, which can differ from storedServer.
                    viewModel.connect(viewModel.currentServer)
                    reconnectVpn = false
                }
            }
        )
    }


    /**
     * VIEW LISTENERS
     */
    private fun setupBroadcast() {
        // Registered once per fragment, however often its view is created; onDestroy unregisters it.
        if (broadcastRegistered) return
        broadcastRegistered = true
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching this receiver.
        ContextCompat.registerReceiver(
            requireContext(),
            vpnUsageBroadcast,
            IntentFilter("connectionTimeLeft"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    private fun setupOnClick() {
        binding.connectBtn.setOnClickListener {
            Analytics.instance(requireContext()).homeStartStopClick()
            // When disconnected, the tap gives haptic feedback even if the system setting is off,
            // then tries to connect. When connected, it asks before disconnecting.
            if (!isConnected()) {
                it.performHapticFeedback(
                    HapticFeedbackConstants.VIRTUAL_KEY,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                )
                connectWithVpn()
            } else {
               // Confirming sets isClickedClose before disconnect, so the disconnected state that
               // follows shows an interstitial. Continue only logs the choice.
               requireContext().showDialog(
                    title = "",
                    description = getString(R.string.disconnect_dialog),
                    titleOfPositiveButton = getString(R.string.disconnect),
                    positiveButtonFunction = {
                        Analytics.instance(requireContext()).conDialogBtn()
                        isClickedClose = true
                        viewModel.disconnect()
                    },
                    titleOfNegativeButton = getString(R.string.continue_text),
                    negativeButtonFunction = {
                        Analytics.instance(requireContext()).conDialogContinue()
                    }
                )
            }
        }

        // Each of the remaining buttons logs its analytics event and then navigates to its
        // destination.
        binding.serverInfoCard.setOnClickListener {
            Analytics.instance(requireContext()).homeServerChangeClick()
            navigateTo(R.id.action_navigation_home_to_serversFragment)
        }

        binding.settingsButton.setOnClickListener {
            Analytics.instance(requireContext()).homeSettingClick()
            navigateTo(R.id.action_navigation_home_to_navigation_settings)
        }

        binding.upgradeToPurchase.setOnClickListener {
            Analytics.instance(requireContext()).homeUpgradeClick()
            navigateTo(R.id.action_navigation_home_to_navigation_purchase)
        }

        binding.moreTimeButton.setOnClickListener {
            Analytics.instance(requireContext()).homeEarnDialogClick()
            navigateTo(R.id.action_navigation_home_to_extraTimeBottomSheet)
        }
    }

}
