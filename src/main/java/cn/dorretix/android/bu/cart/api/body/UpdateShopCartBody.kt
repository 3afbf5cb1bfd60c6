/*
 * Bundles one ShopInfo product, a retailProducts list, city id and shopCartId; no field has a
 * default.
 */
package cn.dorretix.android.bu.cart.api.body

import cn.dorretix.android.bu.cart.model.ShopInfo
import java.io.Serializable

class UpdateShopCartBody(
    val cityId: Long,
    val product: ShopInfo,
    val retailProducts: List<ShopInfo>,
    val shopCartId: String
) : Serializable
