// Stand-in for the Adapty SDK's models (com.adapty.models): only the fields the app reads.
package com.adapty.models

class PaywallModel(val developerId: String, val products: List<ProductModel>, val customPayloadString: String?)

class ProductModel(val vendorProductId: String, val localizedPrice: String?)

class PurchaserInfoModel(val accessLevels: Map<String, AccessLevelInfoModel>)

class AccessLevelInfoModel(val isActive: Boolean)
