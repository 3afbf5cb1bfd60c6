/*
 * Collapses the shopping cart with animation only when it is expanded, then clears the flag so
 * repeat calls do nothing.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.arch.utils.Logger

fun AllProductPagerScene.collapseShoppingCart(position: Int) {
    Logger.d("收起购物车")
    if (isContactShoppingCarExpanded) {
        expandCollapseShoppingCarAnim(false)
        isContactShoppingCarExpanded = false
    }
}
