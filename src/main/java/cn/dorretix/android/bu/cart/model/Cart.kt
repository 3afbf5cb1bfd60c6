/*
 * Holds the cart contents per brand, blue and gold, each as an optional module that defaults to
 * null.
 */
package cn.dorretix.android.bu.cart.model

import cn.dorretix.android.bu.product.model.ProductSubPackage

import java.io.Serializable

/**
 *  carts - 购物车，记录各品牌加入购物车的商品
 */
data class Cart(
    val blue: CartModule? = null,
    val gold: CartModule? = null,
) : Serializable {

    /**
     * The lists default to empty, so a missing section means no items rather than null.
     */
    data class CartModule(
        val products: List<CartProduct> = emptyList(),
        val retailSkus: List<CartRetailSku> = emptyList(),
        val subPackages: List<ProductSubPackage> = emptyList(),
    ) : Serializable
}
