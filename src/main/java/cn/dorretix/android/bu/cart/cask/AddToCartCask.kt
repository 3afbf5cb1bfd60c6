/*
 * Remembers which brand last had a product added to the cart by persisting it in KV under one key.
 */
package cn.dorretix.android.bu.cart.cask

import cn.dorretix.android.arch.utils.store.KV

/**
 * 商品加入购物车模块
 */
object AddToCartCask {

    private const val KEY_LAST_ADD_PRODUCT_BRAND_TO_CART = "key_last_add_product_brand_to_cart"

    @Volatile
    private var isLastAddGoldBrandToCart: String = "blue"

    /**
     * 上一次加入购物车的品牌
     */
    fun isLastAddGoldBrandToCart(): String {
        // Reads KV on every call and falls back to "blue" when nothing has been stored yet.
        return KV.get(KEY_LAST_ADD_PRODUCT_BRAND_TO_CART, "blue")
    }

    /**
     * 设置上次加入购物品牌
     */
    fun setLastAddGoldBrandToCart(value: String) {
        isLastAddGoldBrandToCart = value
        KV.edit {
            putString(KEY_LAST_ADD_PRODUCT_BRAND_TO_CART, isLastAddGoldBrandToCart)
        }
    }

}
