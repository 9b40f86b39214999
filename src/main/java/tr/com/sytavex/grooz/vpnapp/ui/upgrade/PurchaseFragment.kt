/*
 * Shows a subscription paywall with a monthly and an annual plan, and runs purchase and restore
 * through Adapty. onCreateView inflates the binding, preselects the monthly plan and asks Adapty
 * for paywalls. The callback fills modelMap and the two price strings, then sets localized texts
 * and loads images from the paywall's JSON payload. The click handlers set in onViewCreated change
 * type, which onPurchaseClick reads to pick the product from modelMap, and a successful purchase
 * or restore is stored through appPreferences.
 */
package tr.com.sytavex.grooz.vpnapp.ui.upgrade

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.adapty.Adapty
import com.adapty.models.ProductModel
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import tr.com.sytavex.grooz.vpnapp.R
import tr.com.sytavex.grooz.vpnapp.common.Analytics
import tr.com.sytavex.grooz.vpnapp.common.extension.goBack
import tr.com.sytavex.grooz.vpnapp.common.extension.jsonToObjectOrNull
import tr.com.sytavex.grooz.vpnapp.common.extension.shortToast
import tr.com.sytavex.grooz.vpnapp.data.AppPreferences
import tr.com.sytavex.grooz.vpnapp.databinding.FragmentPurchaseBinding
import tr.com.sytavex.grooz.vpnapp.domain.model.PurchasePayload

/**
 * Vendor product id of the monthly plan; onCreateView and onPurchaseClick use the same literal as
 * the modelMap key.
 */
const val MONTHLY_PAY = "grooz_vpn_monthly"
const val ANNUAL_PAY = "grooz_vpn_annually"

@AndroidEntryPoint(Fragment::class)
class PurchaseFragment : Hilt_PurchaseFragment() {

    /**
     * The chosen plan. It starts as MONTHLY to match the selectedModel call in onCreateView, and
     * becomes NONE when the chosen plan is tapped again.
     */
    private var type = PurchaseType.MONTHLY
    /**
     * Filled only inside the Adapty paywall callback, keyed by vendor product id. Until then, or
     * if the paywall lacks a product, onPurchaseClick finds no model and starts no purchase.
     */
    private var modelMap: MutableMap<String, ProductModel> = mutableMapOf()
    /**
     * Localized price strings copied from the paywall products. They reach the price labels only
     * when the paywall's custom payload parses.
     */
    private var annualPrice = ""
    private var monthlyPrice = ""

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var appPreferences: AppPreferences

    private lateinit var binding: FragmentPurchaseBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Must run before selectedModel, which writes to binding views and would hit the
        // uninitialized lateinit otherwise.
        binding = FragmentPurchaseBinding.inflate(layoutInflater)

        Analytics.instance(requireContext()).upgradeOnCreate()

        selectedModel(PurchaseType.MONTHLY)

        // Language code such as "tr" or "en", used below as a key into each localized text's field
        // map.
        val languageCode = Locale.getDefault().language

        // The callback writes into binding and the fields, so texts and prices appear whenever
        // Adapty delivers the paywalls.
        Adapty.getPaywalls { paywalls, products, _ ->

            val paywall = paywalls?.find { it.developerId == "vpn_paywall" }

            val customPayloadString = paywall?.customPayloadString
            // Null when there is no payload string or the helper returns null for it. In that case
            // only modelMap and the price fields are filled.
            var customPayloadModel = customPayloadString?.let {
                gson.jsonToObjectOrNull(it, PurchasePayload::class.java)
            }

            // Products with any other vendor id are ignored.
            paywall?.products?.forEach { productModel ->
                when (productModel.vendorProductId) {
                    "grooz_vpn_annually" -> {
                        modelMap["grooz_vpn_annually"] = productModel
                        annualPrice = productModel.localizedPrice.toString()
                    }

                    "grooz_vpn_monthly" -> {
                        modelMap["grooz_vpn_monthly"] = productModel
                        monthlyPrice = productModel.localizedPrice.toString()
                    }
                }
            }

            if (customPayloadModel != null) {

                // Picks the entry for the device language from page_title's field map, falling
                // back to its en value. With languageCode "tr" and a map holding "en" and "tr",
                // the tr string is shown; with "fr" and no fr key, the en string is shown.
                binding.pageTitle.text =
                    customPayloadModel.page_title.serializeToMap()[languageCode]?.toString()
                        ?: customPayloadModel.page_title.en

                binding.pageContent.text =
                    customPayloadModel.page_content.serializeToMap()[languageCode]?.toString()
                        ?: customPayloadModel.page_content.en

                // Each image is loaded only when its URL is present; otherwise the view is left
                // untouched.
                customPayloadModel.image_url?.let {
                    Glide.with(requireContext())
                        .load(it)
                        .into(binding.imageUrl)
                }

                customPayloadModel.monthly_plan_icon?.let {
                    Glide.with(requireContext())
                        .load(it)
                        .into(binding.monthlyPlanIcon)
                }

                customPayloadModel.annual_plan_icon?.let {
                    Glide.with(requireContext())
                        .load(it)
                        .into(binding.annualPlanIcon)
                }

                binding.purchaseButton.text =
                    customPayloadModel.button_text.serializeToMap()[languageCode]?.toString()
                        ?: customPayloadModel.button_text.en

                binding.monthlyPlanSub.text =
                    customPayloadModel.monthly_plan_text.serializeToMap()[languageCode]?.toString()
                        ?: customPayloadModel.monthly_plan_text.en

                // Set by the product loop above in the same callback, so a missing monthly product
                // leaves this an empty string.
                binding.monthlyPlanPrice.text = monthlyPrice

                binding.annualPlanSub.text =
                    customPayloadModel.annual_plan_text.serializeToMap()[languageCode]?.toString()
                        ?: customPayloadModel.annual_plan_text.en

                binding.annualPlanPrice.text = annualPrice


                // Only indexes 0 to 3 have a label. A fifth or later benefit is skipped, and a
                // list shorter than four leaves the remaining labels as they were.
                customPayloadModel.benefits.forEachIndexed { index, benefit ->
                    when (index) {
                        0 -> {
                            binding.benefits0.text =
                                benefit.text.serializeToMap()[languageCode]?.toString()
                                    ?: benefit.text.en
                        }

                        1 -> {
                            binding.benefits1.text =
                                benefit.text.serializeToMap()[languageCode]?.toString()
                                    ?: benefit.text.en
                        }

                        2 -> {
                            binding.benefits2.text =
                                benefit.text.serializeToMap()[languageCode]?.toString()
                                    ?: benefit.text.en
                        }

                        3 -> {
                            binding.benefits3.text =
                                benefit.text.serializeToMap()[languageCode]?.toString()
                                    ?: benefit.text.en
                        }
                    }
                }
            }
        }

        return binding.root
    }

    /**
     * The handlers work on binding, which onCreateView has already set by the time this runs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            backButton.setOnClickListener {
                onBackClick()
            }

            restorePurchase.setOnClickListener {
                onRestoreClick()
            }

            annualButton.setOnClickListener {
                onAnnualClick()
            }

            monthlyButton.setOnClickListener {
                onMonthlyClick()
            }

            purchaseButton.setOnClickListener {
                onPurchaseClick()
            }

        }
    }


    private fun onBackClick() {
        goBack()
    }

    private fun onRestoreClick() {

        // Only a response without error changes anything. The premium flag then follows whether
        // the "premium" access level is active, so a restore can also clear it. On error no toast
        // is shown and the stored flag stays.
        Adapty.getPurchaserInfo { info, error ->

            if (error == null) {
                val isSubActive =
                    info?.accessLevels?.get("premium")?.isActive == true

                if (isSubActive) {
                    shortToast(requireContext(), getString(R.string.subs_restore))
                    appPreferences.setPremium(true)
                } else {
                    shortToast(requireContext(), getString(R.string.subs_not_found))
                    appPreferences.setPremium(false)
                }
            }
        }
    }

    /**
     * Tapping the selected plan again clears the selection to NONE, while tapping the other plan
     * switches to it. type and the highlighted views are changed together so they always agree.
     */
    private fun onAnnualClick() {
        if (type == PurchaseType.ANNUAL) {
            type = PurchaseType.NONE
            selectedModel(PurchaseType.NONE)
        } else {
            type = PurchaseType.ANNUAL
            selectedModel(PurchaseType.ANNUAL)
        }
    }

    private fun onMonthlyClick() {
        if (type == PurchaseType.MONTHLY) {
            type = PurchaseType.NONE
            selectedModel(PurchaseType.NONE)
        } else {
            type = PurchaseType.MONTHLY
            selectedModel(PurchaseType.MONTHLY)
        }
    }

    /**
     * Reads the type set by the click handlers. Each plan first logs its own analytics event, then
     * buys the product from modelMap if the paywall provided it. Only a purchase without error
     * marks premium, logs success, shows a toast and leaves the screen; a failed purchase does
     * nothing here.
     */
    private fun onPurchaseClick() {
        when (type) {
            PurchaseType.MONTHLY -> {
                Analytics.instance(requireContext()).monthlyPay()

                val model = modelMap["grooz_vpn_monthly"]

                model?.let {
                    Adapty.makePurchase(requireActivity(), it) { _, _, _, _, error ->
                        if (error == null) {
                            appPreferences.setPremium(true)
                            Analytics.instance(requireContext()).subscriptionSuccess()
                            shortToast(requireContext(), "Payment Successful")
                            goBack()
                        }
                    }
                }
            }

            PurchaseType.ANNUAL -> {
                Analytics.instance(requireContext()).annualPay()

                val model = modelMap["grooz_vpn_annually"]

                model?.let {
                    Adapty.makePurchase(requireActivity(), it) { _, _, _, _, error ->
                        if (error == null) {
                            appPreferences.setPremium(true)
                            Analytics.instance(requireContext()).subscriptionSuccess()
                            shortToast(requireContext(), "Payment Successful")
                            goBack()
                        }
                    }
                }
            }

            else -> {
                shortToast(requireContext(), getString(R.string.no_item_selected))
            }
        }
    }

    /**
     * Marks the chosen plan's four views as activated and the other plan's as not. For NONE,
     * neither group is activated.
     */
    private fun selectedModel(type: PurchaseType) {
        when (type) {
            PurchaseType.ANNUAL -> {
                binding.annualButton.isActivated = true
                binding.annualPlanSub.isActivated = true
                binding.annualPlanIcon.isActivated = true
                binding.annualPlanPrice.isActivated = true

                binding.monthlyButton.isActivated = false
                binding.monthlyPlanSub.isActivated = false
                binding.monthlyPlanIcon.isActivated = false
                binding.monthlyPlanPrice.isActivated = false
            }

            PurchaseType.MONTHLY -> {
                binding.monthlyButton.isActivated = true
                binding.monthlyPlanSub.isActivated = true
                binding.monthlyPlanIcon.isActivated = true
                binding.monthlyPlanPrice.isActivated = true

                binding.annualButton.isActivated = false
                binding.annualPlanSub.isActivated = false
                binding.annualPlanIcon.isActivated = false
                binding.annualPlanPrice.isActivated = false
            }

            else -> {
                binding.annualButton.isActivated = false
                binding.annualPlanSub.isActivated = false
                binding.annualPlanIcon.isActivated = false
                binding.annualPlanPrice.isActivated = false

                binding.monthlyButton.isActivated = false
                binding.monthlyPlanSub.isActivated = false
                binding.monthlyPlanIcon.isActivated = false
                binding.monthlyPlanPrice.isActivated = false
            }
        }
    }

    // Turns an object into a map of its JSON fields, e.g. to pick a localized text by language code.
    fun <T> T.serializeToMap(): Map<String, Any> {
        // O is inferred as Map<String, Any> from the return type, so the receiver becomes a map
        // from JSON field names to values. For example, an object with en and tr strings becomes a
        // two-entry map keyed "en" and "tr".
        return convert()
    }

    /**
     * Round-trips through a JSON string. Reified O lets the anonymous TypeToken subclass capture
     * the full generic type, such as Map<String, Any>. Being public and inline, this function can
     * reach gson only because that field is not private.
     */
    inline fun <I, reified O> I.convert(): O {
        val json = gson.toJson(this)
        return gson.fromJson(json, object : TypeToken<O>() {}.type)
    }

}
