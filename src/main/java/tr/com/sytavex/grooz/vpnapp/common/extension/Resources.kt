/*
 * Resource lookups go through ResourcesCompat with an optional theme. The drawable and
 * color-state-list versions assert non-null with !!, so a null lookup result throws a
 * NullPointerException.
 */
package tr.com.sytavex.grooz.vpnapp.common.extension

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat

@Suppress("deprecation")
internal fun Resources.drawable(@DrawableRes drawable: Int, theme: Resources.Theme? = null): Drawable =
    ResourcesCompat.getDrawable(this, drawable, theme)!!

@Suppress("deprecation")
fun Resources.color(@ColorRes color: Int, theme: Resources.Theme? = null) =
    ResourcesCompat.getColor(this, color, theme)

internal fun Resources.colorStateList(@ColorRes color: Int, theme: Resources.Theme? = null): ColorStateList =
    ResourcesCompat.getColorStateList(this, color, theme)!!
