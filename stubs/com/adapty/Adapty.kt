// Stand-in for the Adapty billing SDK (com.adapty.Adapty): no billing service. Paywalls, products and access levels
// come from paywalls.json beside this file; purchase and restore answer unpaid unless a test marks a product bought.
package com.adapty

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.adapty.models.AccessLevelInfoModel
import com.adapty.models.PaywallModel
import com.adapty.models.ProductModel
import com.adapty.models.PurchaserInfoModel
import org.json.JSONArray
import org.json.JSONObject

class AdaptyError(message: String) : Exception(message)

object Adapty {
    /** Test hook, never touched by the app: vendor product ids the store reports as bought. */
    val testPurchases: MutableSet<String> = mutableSetOf()

    private val data by lazy {
        JSONObject(Adapty::class.java.getResourceAsStream("paywalls.json")!!.bufferedReader().use { it.readText() })
    }

    private val paywalls by lazy {
        data.getJSONArray("paywalls").objects().map { p ->
            PaywallModel(
                p.getString("developerId"),
                p.getJSONArray("products").objects()
                    .map { ProductModel(it.getString("vendorProductId"), it.getString("localizedPrice")) },
                p.optJSONObject("customPayload")?.toString()
            )
        }
    }

    /** Access level name -> the vendor product ids that grant it. */
    private val accessLevels by lazy {
        val levels = data.getJSONObject("accessLevels")
        levels.keys().asSequence().associateWith { name ->
            levels.getJSONArray(name).let { ids -> List(ids.length()) { ids.getString(it) } }
        }
    }

    private fun JSONArray.objects() = List(length()) { getJSONObject(it) }

    private fun answer(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post(block)
    }

    private fun purchaserInfo() = PurchaserInfoModel(
        accessLevels.mapValues { (_, ids) -> AccessLevelInfoModel(ids.any { it in testPurchases }) }
    )

    /** No service to connect to: the key is not checked. */
    fun activate(context: Context, appKey: String) {
    }

    fun getPaywalls(callback: (List<PaywallModel>?, List<ProductModel>?, AdaptyError?) -> Unit) = answer {
        callback(paywalls, paywalls.flatMap { it.products }, null)
    }

    /** The callback gets purchaser info, purchase token, validation result, the product and an error. */
    fun makePurchase(
        activity: Activity,
        product: ProductModel,
        callback: (PurchaserInfoModel?, String?, String?, ProductModel, AdaptyError?) -> Unit
    ) = answer {
        if (product.vendorProductId in testPurchases) callback(purchaserInfo(), null, null, product, null)
        else callback(null, null, null, product, AdaptyError("${product.vendorProductId} was not purchased"))
    }

    fun getPurchaserInfo(callback: (PurchaserInfoModel?, AdaptyError?) -> Unit) = answer {
        callback(purchaserInfo(), null)
    }
}
