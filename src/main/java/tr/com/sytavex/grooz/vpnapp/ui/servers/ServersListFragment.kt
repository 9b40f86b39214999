/*
 * A bottom sheet that lists VPN servers from the MainViewModel it shares with the activity, and
 * lets the user switch to one. When the view is created it attaches the injected adapter, asks the
 * view model for servers, and collects serverViewState to toggle the shimmer, the error text and
 * the rows. A tapped server is applied through changeServer, except that a premium server chosen
 * by a non-premium user opens the purchase screen. The sheet is dismissed after every tap.
 */
package tr.com.sytavex.grooz.vpnapp.ui.servers

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tr.com.sytavex.grooz.vpnapp.R
import tr.com.sytavex.grooz.vpnapp.common.Analytics
import tr.com.sytavex.grooz.vpnapp.common.extension.collectEasy
import tr.com.sytavex.grooz.vpnapp.common.extension.gone
import tr.com.sytavex.grooz.vpnapp.common.extension.navigateTo
import tr.com.sytavex.grooz.vpnapp.common.extension.visible
import tr.com.sytavex.grooz.vpnapp.data.AppPreferences
import tr.com.sytavex.grooz.vpnapp.databinding.FragmentServerListBinding
import tr.com.sytavex.grooz.vpnapp.domain.model.Server
import tr.com.sytavex.grooz.vpnapp.ui.MainViewModel
import tr.com.sytavex.grooz.vpnapp.ui.helpers.ServerViewState

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class ServersListFragment : Hilt_ServersListFragment() {

    /**
     * Assigned in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var b: FragmentServerListBinding

    @Inject
    lateinit var serverAdapter: ServerAdapter

    @Inject
    lateinit var appPreferences: AppPreferences

    /**
     * Scoped to the activity, so a server change made here reaches the same view model the host
     * screen uses.
     */
    private val viewModel by activityViewModels<MainViewModel>()


    /**
     * Change server and call analytics event
     *
     * @param server Server
     */
    private fun changeServer(server: Server) {
        Analytics.instance(requireContext()).serversSelected(server.location)
        viewModel.changeVpnServer(server, true)
        // The choice is also saved as the last VPN config in preferences.
        appPreferences.setLastVpnConfig(server)
    }


    /**
     * Setup bottom sheet view
     *
     * @param di DialogInterface
     */
    private fun setupBottomSheet(di: DialogInterface) {
        // Looks up the material bottom sheet container. If it is not found, the method returns and
        // the background is left unchanged.
        val v =
            (di as BottomSheetDialog).findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                ?: return
        // With the container transparent, only the inflated layout's own background is drawn.
        v.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // The styling runs when the dialog is shown, after its views have been created.
            setOnShowListener { setupBottomSheet(it) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and does not attach to container. The
        // returned root becomes the fragment's view.
        b = FragmentServerListBinding.inflate(layoutInflater)
        return b.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.instance(requireContext()).serversOnCreate()
        b.serverList.adapter = serverAdapter
        b.serverList.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        // Servers are requested every time the view is created. The results arrive through
        // serverViewState below.
        viewModel.fetchServers()

        // dismiss the dialog
        b.dismissButton.setOnClickListener {
            dismiss()
        }

        viewModel.serverViewState.collectEasy(
            lifecycle, lifecycleScope
        ) {
            // Each state changes only the views it names. The three error states show text but
            // leave the shimmer running, because only Content stops it and hides it.
            when (it) {
                is ServerViewState.Loading -> {
                    b.errorMessage.gone()
                    b.progress.visible()
                    b.progress.startShimmer()
                }

                is ServerViewState.Error -> {
                    b.errorMessage.setText(getString(R.string.error_unknown))
                    b.errorMessage.visible()
                }

                is ServerViewState.ConnectionError -> {
                    b.errorMessage.setText(getString(R.string.error_network_connection))
                    b.errorMessage.visible()
                }

                is ServerViewState.SocketTimeOut -> {
                    b.errorMessage.setText(getString(R.string.error_socket_time_out))
                    b.errorMessage.visible()
                }

                is ServerViewState.Content -> {
                    b.errorMessage.gone()
                    b.progress.gone()
                    b.progress.stopShimmer()
                    // Replaces every row with the loaded servers.
                    serverAdapter.updateList(it.list.data)
                }
            }
        }
        // Example: a server with isPremium "PREMIUM" and viewModel.isPremium false opens purchase
        // without changing the server. The same server with isPremium true, or any server with
        // another isPremium value, is applied through changeServer.
        serverAdapter.itemClickListener = {
            if (it.isPremium == "PREMIUM") {
                if (viewModel.isPremium) {
                    changeServer(it)
                } else {
                    navigateTo(ServersListFragmentDirections.actionServerListFragmentToNavigationPurchase())
                }
            } else {
                changeServer(it)
            }
            dismiss()
        }
    }
}
