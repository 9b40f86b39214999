/*
 * Inflates a settings row and applies its XML attributes once at construction: start icon, label
 * and divider hiding. Assigning endText later swaps the end icon for text.
 */
package tr.com.sytavex.grooz.vpnapp.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import tr.com.sytavex.grooz.vpnapp.R
import tr.com.sytavex.grooz.vpnapp.common.extension.gone
import tr.com.sytavex.grooz.vpnapp.common.extension.visible
import tr.com.sytavex.grooz.vpnapp.databinding.LayoutItemSettingsBinding

class SettingsItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Must precede init, which reads binding, because initialisers and init blocks run top to
     * bottom.
     */
    val binding = LayoutItemSettingsBinding.inflate(LayoutInflater.from(context), this)

    init {
        val a = context.theme.obtainStyledAttributes(
            attrs, R.styleable.SettingsItem, defStyleAttr, 0
        )

        // Absent attribute falls back to the launcher icon; zero ids are skipped below.
        val sStartIcon = a.getResourceId(R.styleable.SettingsItem_settingIcon, R.mipmap.ic_launcher)
        if (sStartIcon > 0) binding.settingsIcon.setImageResource(sStartIcon)

        val sText = a.getString(R.styleable.SettingsItem_settingLabel)
        if (sText != null) binding.settingsText.text = sText

        val sLineVisibility = a.getBoolean(R.styleable.SettingsItem_hideDivider, false)
        // Only a true value hides the divider; otherwise the layout's own visibility stays.
        if (sLineVisibility) binding.dividerLine.gone()
        a.recycle()

        isClickable = true
        isFocusable = true
    }

    var endText: String = ""
        set(value) {
            field = value
            // Any assignment, the empty string included, hides the end icon and shows the text
            // instead.
            binding.endIcon.gone()
            binding.endText.visible()
            binding.endText.text = value
        }
}
