/*
 * Groups a city id with ShopInfo products and CartRetailSku items in one Serializable body.
 */
package cn.dorretix.android.bu.cart.api.body

import cn.dorretix.android.bu.cart.model.CartRetailSku
import cn.dorretix.android.bu.cart.model.ShopInfo
import java.io.Serializable

class SaveShopCartBody(
    val cityId: Long,
    val products: List<ShopInfo>,
    val retailSkus: List<CartRetailSku>
) : Serializable
