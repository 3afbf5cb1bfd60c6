/*
 * Tells checkout through the cart apart from buying a product directly.
 */
package cn.dorretix.android.bu.cart.model

/**
购买类型，CART：购物车，DIRECT：直接购买
 **/
enum class BuyType {
    CART,
    DIRECT,
}
