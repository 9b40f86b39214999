/*
 * Shared helpers used across the app: a network check, a VPN status check, a reusable simple
 * dialog and a usage-time request to the VPN service. The dialog helper fills one layout with
 * text. It wires each button to run its callback and then dismiss, and onDismiss runs last from
 * the dismiss listener.
 */
package tr.com.sytavex.grooz.vpnapp.common

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import de.blinkt.openvpn.core.OpenVPNService
import tr.com.sytavex.grooz.vpnapp.R
import tr.com.sytavex.grooz.vpnapp.common.extension.gone
import tr.com.sytavex.grooz.vpnapp.common.extension.visible

const val APPLOVIN_FULLSCREEN_ZONE = "YOUR_APPLOVIN_FULLSCREEN_ZONE_ID"
const val APPLOVIN_REWARDED_ZONE = "YOUR_APPLOVIN_REWARDED_ZONE_ID"

fun hasNetwork(context: Context): Boolean {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // activeNetworkInfo is null when there is no active network, which makes the result false.
    val activeNetworkInfo = connectivityManager.activeNetworkInfo
    return activeNetworkInfo != null && activeNetworkInfo.isConnected
}

/**
 * This value is read again from OpenVPNService on every call and is never cached.
 */
fun isConnected(): Boolean = OpenVPNService.isConnected()

fun Context.showDialog(
    title: String,
    description: String,
    hasIcon: Boolean = false,
    titleOfPositiveButton: String? = null,
    titleOfNegativeButton: String? = null,
    negativeButtonFunction: (() -> Unit)? = null,
    positiveButtonFunction: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null
) {
    val dialog = Dialog(this, R.style.Theme_Dialog)
    // The title feature has to be requested before setContentView below; Android rejects
    // requestFeature once content has been set.
    dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    // Back presses and outside taps cannot close the dialog; only the buttons or the close icon
    // can.
    dialog.setCancelable(false)
    dialog.setContentView(R.layout.dialog_simple)

    // These casts fail at runtime if dialog_simple lacks any of these ids.
    val reusableTitle = dialog.findViewById(R.id.reusableTitle) as TextView
    val reusableSubtitle = dialog.findViewById(R.id.reusableSubtitle) as TextView
    val positiveButton = dialog.findViewById(R.id.reusablePositive) as Button
    val negativeButton = dialog.findViewById(R.id.reusableNegative) as Button
    val reusableIcon = dialog.findViewById(R.id.reusableIcon) as ImageView
    val closeButton = dialog.findViewById(R.id.closeButton) as ImageView

    // The close icon is shown only together with the icon, so without hasIcon the dialog can be
    // closed only through its buttons.
    if (hasIcon) {
        reusableIcon.visible()
        closeButton.visible()
    } else {
        reusableIcon.gone()
        closeButton.gone()
    }

    reusableTitle.text = title
    reusableSubtitle.text = description
    // With no title, the positive button keeps the layout's text and stays visible, while the
    // negative button is hidden unless it is given a title.
    if (titleOfPositiveButton != null) {
        positiveButton.text = titleOfPositiveButton
    }

    if (titleOfNegativeButton != null) {
        negativeButton.text = titleOfNegativeButton
    } else {
        negativeButton.gone()
    }

    // The callback runs before dismiss, so onDismiss always fires after the button's own action.
    positiveButton.setOnClickListener {
        positiveButtonFunction?.invoke()
        dialog.dismiss()
    }
    negativeButton.setOnClickListener {
        negativeButtonFunction?.invoke()
        dialog.dismiss()
    }
    closeButton.setOnClickListener { dialog.dismiss() }
    dialog.setOnDismissListener {
        onDismiss?.invoke()
    }
    dialog.show()
}

fun Context.updateVpnTime() {
    // startService starts OpenVPNService if it is not running and hands it the VPN_USAGE action to
    // handle.
    val intent = Intent(this, OpenVPNService::class.java)
    intent.action = "VPN_USAGE"
    startService(intent)
}
