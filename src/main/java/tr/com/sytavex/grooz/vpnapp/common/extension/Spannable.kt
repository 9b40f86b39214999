/*
 * Builds styled texts of two or three parts. Each segment is appended to a SpannableStringBuilder,
 * then a text appearance span and a foreground color span are applied over exactly that segment's
 * range. The result is frozen into an immutable SpannedString. span takes caller-supplied styles
 * and colors for two segments. spanHomeTitle produces a fixed title with a bold middle word, all
 * in one color.
 */
package tr.com.sytavex.grooz.vpnapp.common.extension

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import tr.com.sytavex.grooz.vpnapp.R

fun Context.span(
    firstLetter: String,
    @StyleRes firstAppearance: Int,
    @ColorRes firstColor: Int,
    secondLetter: String,
    @StyleRes secondAppearance: Int,
    @ColorRes secondColor: Int,
): SpannedString {
    val spannableStringBuilder = SpannableStringBuilder()
    // Styles and colors resolve through applicationContext, with no theme passed to the color
    // lookup.
    val spansLeft =
        arrayOf(
            TextAppearanceSpan(applicationContext, firstAppearance),
            ForegroundColorSpan(
                applicationContext.resources.color(firstColor)
            )
        )
    // The start is read before appending, so the spans cover only the new text. On an empty
    // builder this is 0, and after a 3-character firstLetter the second segment starts at 3.
    val startLeft = spannableStringBuilder.length
    spannableStringBuilder.append(firstLetter)
    for (span in spansLeft) {
        // SPAN_INCLUSIVE_EXCLUSIVE lets text inserted at a segment's start take its style, while
        // text inserted at its end does not.
        spannableStringBuilder.setSpan(
            span,
            startLeft,
            spannableStringBuilder.length,
            SPAN_INCLUSIVE_EXCLUSIVE
        )
    }
    val spansRight =
        arrayOf(
            TextAppearanceSpan(applicationContext, secondAppearance),
            ForegroundColorSpan(applicationContext.resources.color(secondColor))
        )
    val startRight = spannableStringBuilder.length
    spannableStringBuilder.append(secondLetter)
    for (span in spansRight) {
        spannableStringBuilder.setSpan(
            span,
            startRight,
            spannableStringBuilder.length,
            SPAN_INCLUSIVE_EXCLUSIVE
        )
    }
    // Copying into a SpannedString drops the builder's mutability, so callers cannot alter the
    // spans afterwards.
    return SpannedString(spannableStringBuilder)
}

/**
 * Gives "Upgrade to Premium now". "Premium" spans 11 to 18 in Bold_16, and the rest is in
 * Regular_16, all tinted green_100.
 */
@SuppressLint("SuspiciousIndentation")
fun Context.spanHomeTitle(): SpannedString {
    val spannableStringBuilder = SpannableStringBuilder()
    val spansLeft =
        arrayOf(
            TextAppearanceSpan(applicationContext, R.style.Regular_16),
            ForegroundColorSpan(
                applicationContext.resources.color(R.color.green_100)
            )
        )
    val startLeft = spannableStringBuilder.length
    spannableStringBuilder.append("Upgrade to ")
    for (span in spansLeft) {
        spannableStringBuilder.setSpan(
            span,
            startLeft,
            spannableStringBuilder.length,
            SPAN_INCLUSIVE_EXCLUSIVE
        )
    }
    val spansMid =
        arrayOf(
            TextAppearanceSpan(applicationContext, R.style.Bold_16),
            ForegroundColorSpan(applicationContext.resources.color(R.color.green_100))
        )
    val startMid = spannableStringBuilder.length
    spannableStringBuilder.append("Premium")
    for (span in spansMid) {
        spannableStringBuilder.setSpan(
            span,
            startMid,
            spannableStringBuilder.length,
            SPAN_INCLUSIVE_EXCLUSIVE
        )
    }
    val spansRigth =
        arrayOf(
            TextAppearanceSpan(applicationContext, R.style.Regular_16),
            ForegroundColorSpan(applicationContext.resources.color(R.color.green_100))
        )
    val startRigth = spannableStringBuilder.length
    spannableStringBuilder.append(" now")
    for (span in spansRigth) {
        spannableStringBuilder.setSpan(
            span,
            startRigth,
            spannableStringBuilder.length,
            SPAN_INCLUSIVE_EXCLUSIVE
        )
    }
    return SpannedString(spannableStringBuilder)
}
