/*
 * Rerenders the scene's cart info whenever the cart state changes.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.bu.cart.state.CartState

fun ProductDetailScene.onCartStateChanged(state: CartState) {
    renderCartInfo()
}
