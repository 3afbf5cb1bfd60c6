/*
 * Immutable cart line for one retail SKU, holding quantity, package ids, product details and three
 * prices, serializable with every field defaulted.
 */
package cn.dorretix.android.bu.cart.model

import java.io.Serializable

data class CartRetailSku(
    val retailShopCartId: String = "",
    val module: String = "",
    val num: Int = 0,
    val skuId: Long = 0,
    val skuName: String = "",
    val skuImg: String = "",
    val host: String = "",

    val packageId: Long = 0,
    val subPackageId: Long = 0,

    val retailProductId: Long = 0,
    val retailProductName: String = "",
    val retailProductImage: String = "",

    val sellPrice: Float = 0f,
    val onlinePrice: Float = 0f,
    val buyPrice: Float = 0f,
    val shopCartHidden: Boolean = false,
) : Serializable {

    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it; being
     * transient, a deserialized copy comes back with 0f.
     */
    @Transient
    var originCalcPrice: Float = 0f
}
