/*
 * A suspending hook that refreshes the scene's shopping cart badge when given a cart state.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.bu.cart.state.CartState

private suspend fun PackageDetailScene.renderBadgeAfterCartState(state: CartState) {
  renderShoppingCartBadge()
}
