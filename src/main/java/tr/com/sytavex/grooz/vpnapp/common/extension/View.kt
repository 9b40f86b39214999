/*
 * View and Context UI helpers: short or long toasts and snackbars, visibility toggles, a
 * ViewSwitcher step, LinearLayout margins in pixels, and a dp-to-pixel conversion using the system
 * display density.
 */
package tr.com.sytavex.grooz.vpnapp.common.extension

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import android.widget.ViewSwitcher
import com.google.android.material.snackbar.Snackbar

fun Context.longToast(text: String) = showToast(this, text, Toast.LENGTH_LONG)

fun Context.shortToast(text: String) = showToast(this, text, Toast.LENGTH_SHORT)

/**
 * Without JvmName, this and the Context extension of the same name would compile to the same JVM
 * signature.
 */
@JvmName("shortToastIn")
fun shortToast(context: Context, text: String) = context.shortToast(text)

fun View.shortSnackbar(text: String) {
    Snackbar.make(this, text, Snackbar.LENGTH_SHORT).show()
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.longSnackbar(text: String) {
    Snackbar.make(this, text, Snackbar.LENGTH_LONG).show()
}

/**
 * Shows the next child only if it is the target, so switching to the view already shown does
 * nothing.
 */
infix fun ViewSwitcher.switch(to: View) {
    if (nextView == to) showNext()
}

fun View.setMarginsPx(
    marginLeft: Int,
    marginTop: Int,
    marginRight: Int,
    marginBottom: Int
) {
    // Replaces any existing layout params with new LinearLayout ones, full width and wrap height,
    // so earlier width and height settings are lost.
    val layoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    )

    layoutParams.setMargins(
        marginLeft,
        marginTop,
        marginRight,
        marginBottom
    )

    this.layoutParams = layoutParams
}

/**
 * Multiplies by density and truncates; 10 at density 2.75 gives 27.
 */
fun Int.getDp(): Int {
    val dp = this * Resources.getSystem().displayMetrics.density
    return dp.toInt()
}

private fun showToast(context: Context, text: String, duration: Int) =
    Toast.makeText(context, text, duration).show()
