package tr.com.sytavex.grooz.vpnapp.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.annotation.ColorRes

import com.bumptech.glide.Glide

import tr.com.sytavex.grooz.vpnapp.R
import tr.com.sytavex.grooz.vpnapp.common.extension.color
import tr.com.sytavex.grooz.vpnapp.common.extension.gone
import tr.com.sytavex.grooz.vpnapp.common.extension.visible
import tr.com.sytavex.grooz.vpnapp.databinding.LayoutServerInfoBinding

/**
 * A custom view that displays server information.
 *
 */
@SuppressLint("CustomViewStyleable")
class ServerInfo @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Manages the visibility of the signal strength indicator.
     */
    var strengthVisible = false
        set(value) {
            // Visibility changes only through this setter, so the indicator keeps its layout state
            // until the property is assigned.
            field = value
            // Update the visibility of the signal strength indicator.
            if (value) binding.signalVpn.visible()
            else if (value == false) binding.signalVpn.gone()
        }

    /**
     * Data binding utility class for accessing views in the layout.
     */
    val binding = LayoutServerInfoBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The color resource for low connection strength.
     */
    @ColorRes
    val lowConnectColor: Int = R.color.strenght_red

    /**
     * The color resource for medium connection strength.
     */
    @ColorRes
    val medConnectColor: Int = R.color.strenght_orange

    /**
     * The color resource for strong connection strength.
     */
    @ColorRes
    val strongConnectColor: Int = R.color.strenght_green

    /**
     * The title text.
     */
    var title: String = ""
        set(valueTitle) {
            field = valueTitle
            // Update the view's title when set.
            binding.serverName.text = valueTitle
        }

    /**
     * The subtitle text.
     */
    var subtitle: String = ""
        set(valueSubtitle) {
            field = valueSubtitle
            // Update the view's subtitle when set.
            binding.serverDetail.text = valueSubtitle
        }

    /**
     * The flag (image or drawable) for the server.
     */
    var flag: Any = R.drawable.test_germany_flag
        set(valueFlag) {
            // Glide accepts a resource id, URL, file or other model, which is why the flag is
            // typed Any.
            field = valueFlag
            // Use Glide to load the image resource and set it as the flag.
            Glide.with(context).load(valueFlag).into(binding.serverFlag)
        }

    /**
     * The drawable for the navigation arrow.
     */
    var arrowDrawable: Any = R.drawable.ic_navigate_server
        set(valueArrowRes) {
            field = valueArrowRes
            // Use Glide to load the image resource and set it as the arrow icon.
            Glide.with(context).load(valueArrowRes).into(binding.arrowForward)
        }

    /**
     * The ping text.
     */
    var ping: String = ""
        set(valuePing) {
            field = valuePing
            // Update the view's ping text when set.
            binding.serverPing.text = valuePing
        }

    /**
     * The signal strength state, with a default value of SignalStrength.MEDIUM.
     */
    var signalStrength: SignalStrength = SignalStrength.MEDIUM
        set(value) {
            // The enum has only three entries, so this when always changes the indicator tint.
            field = value
            // Update the color of the signal strength indicator.
            when (value) {
                SignalStrength.LOW -> binding.signalVpn.backgroundTintList =
                    ColorStateList.valueOf(resources.color(lowConnectColor))
                SignalStrength.MEDIUM -> binding.signalVpn.backgroundTintList =
                    ColorStateList.valueOf(resources.color(medConnectColor))
                SignalStrength.STRONG -> binding.signalVpn.backgroundTintList =
                    ColorStateList.valueOf(resources.color(strongConnectColor))
            }

        }

    /**
     * Reads return the last value assigned; assignments show or hide the premium indicator.
     */
    var premiumVisible: Boolean = true
        get() = field
        set(value) {
            field = value
            // Update the visibility of the premium indicator.
            when (value) {
                true -> binding.isPremium.visible()
                false -> binding.isPremium.gone()
            }

        }

    /**
     * Constructor for the ServerInfo view.
     *
     * @param context The Context the view is running in, through which it can access the current theme, resources, etc.
     * @param attrs The attributes of the XML tag that is inflating the view.
     * @param defStyleAttr An attribute in the current theme that contains a reference to a style resource that supplies default values for the view.
     */
    init {
        // Initialize custom attributes from the XML layout file.
        val a = context.theme.obtainStyledAttributes(
            attrs, R.styleable.ServerInfo, defStyleAttr, 0
        )

        // Runs after every property above is initialised, so each setter writes its view.
        try {
            // Retrieve custom attributes and set their values.
            val sTitle: String? = a.getString(R.styleable.ServerInfo_serverCountry)
            // Returns null when the attribute is absent.
            val sSubtitle: String? = a.getString(R.styleable.ServerInfo_serverDetail)
            // Index 3 is never read, and the flag falls back to the bundled drawable when the
            // attribute is absent.
            val sFlag = a.getResourceId(R.styleable.ServerInfo_serverFlagRes, R.drawable.test_germany_flag)
            val sPing: String? = a.getString(R.styleable.ServerInfo_serverPing)
            val sAndroidStrength = a.getInt(R.styleable.ServerInfo_serverStrength, 2)
            val sStrengthVisible = a.getBoolean(R.styleable.ServerInfo_serverStrengthVisible, false)

            // The ordinal from XML picks the enum entry directly, so 0 is LOW, 1 is MEDIUM and 2
            // is STRONG; the default of 2 gives STRONG.
            signalStrength = SignalStrength.values()[sAndroidStrength]
            strengthVisible = sStrengthVisible
            // getString returns null for a missing attribute, and toString on null yields the text
            // "null", which is what the view then shows.
            title = sTitle.toString()
            subtitle = sSubtitle.toString()
            flag = sFlag
            ping = sPing.toString()
            // This is the same drawable the property starts with, but assigning it runs the setter
            // so Glide actually loads it into the view.
            arrowDrawable = R.drawable.ic_navigate_server

        } finally {
            // Recycle the attribute array to free up resources.
            a.recycle()
        }
    }
}
