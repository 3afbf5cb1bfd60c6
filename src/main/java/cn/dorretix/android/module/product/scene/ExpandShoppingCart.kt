/*
 * Expands the shopping cart with animation only when it is collapsed, then sets the flag so repeat
 * calls do nothing.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.arch.utils.Logger

fun AllProductPagerScene.expandShoppingCart(position: Int) {
    Logger.d("展开购物车")
    if (!isContactShoppingCarExpanded) {
        expandCollapseShoppingCarAnim(true)
        isContactShoppingCarExpanded = true
    }
}
