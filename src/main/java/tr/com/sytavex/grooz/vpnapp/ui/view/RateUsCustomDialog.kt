/*
 * Shows a rate-us dialog that cannot be cancelled, where the rating bar decides the outcome.
 * Ratings above 3 open the app's store page and close the dialog at once. Other ratings hide the
 * prompt and fade in a thank-you, then close about a second later. Each path reports back through
 * one of the two optional callbacks.
 */
package tr.com.sytavex.grooz.vpnapp.ui.view

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Window
import android.view.animation.AnimationUtils
import android.webkit.URLUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tr.com.sytavex.grooz.vpnapp.R
import tr.com.sytavex.grooz.vpnapp.common.Analytics
import tr.com.sytavex.grooz.vpnapp.common.extension.invisible
import tr.com.sytavex.grooz.vpnapp.common.extension.visible
import tr.com.sytavex.grooz.vpnapp.databinding.LayoutCustomDialogRateUsBinding

class RateUsCustomDialog(
    context: Context,
    val successCallback: (() -> Unit)? = null,
    val failedCallback: (() -> Unit)? = null
) :
    Dialog(context, R.style.Theme_Dialog) {

    /**
     * Set in onCreate, and every helper reaches its views through it, so none may run earlier.
     */
    private lateinit var binding: LayoutCustomDialogRateUsBinding

    /**
     * Clears the prompt views so that only the thank-you views remain after a low rating.
     */
    private fun hideMain() {
        binding.imgRateUs.invisible()
        binding.txtRateUs.invisible()
        binding.txtDescriptionRateUs.invisible()
        binding.ratingBar.invisible()
        binding.txtNoThanks.invisible()
    }

    private fun rateUs() {
        try {
            val uri =
                Uri.parse("https://play.google.com/store/apps/details?id=tr.com.sytavex.grooz.vpnapp")

            // The store page opens only if the URI passes the URL check. NEW_TASK lets the intent
            // start from a context that may not be an Activity.
            if (URLUtil.isValidUrl(uri.toString())) {
                val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(intent)
            }
        } catch (e: Exception) {
        }

    }

    private fun showThankYou() {
        // The icon and the text share one animation instance, so they fade in together.
        val anim = AnimationUtils.loadAnimation(context, R.anim.fade_in)
        binding.imgOkey.animation = anim
        binding.txtThankYou.animation = anim
        binding.imgOkey.visible()
        binding.txtThankYou.visible()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = LayoutCustomDialogRateUsBinding.inflate(layoutInflater)
        val dialog = this
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        // Back and outside taps are ignored, so the dialog closes only through No thanks or a
        // rating.
        setCancelable(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(binding.root)
        binding.txtNoThanks.setOnClickListener {
            failedCallback?.invoke()
            dismiss()
        }
        // For example, 3.5 takes the store branch, while 3.0 and 0 take the thank-you branch.
        binding.ratingBar.setOnRatingBarChangeListener { ratingBar, fl, b ->
            Analytics.instance(context).ratedUs(fl.toString())
            // High ratings go to the store page; low ones get a thank-you and auto-close
            if (fl > 3) {
                rateUs()
                failedCallback?.invoke()
                dismiss()
            } else {
                hideMain()
                showThankYou()
                successCallback?.invoke()
                // The one-second delay keeps the thank-you visible before the dialog closes.
                CoroutineScope(Dispatchers.IO).launch {
                    delay(1000)
                    dialog.dismiss()
                }
            }
        }
    }
}
