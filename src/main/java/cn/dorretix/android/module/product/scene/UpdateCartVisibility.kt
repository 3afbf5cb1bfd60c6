/*
 * Shows the cart container only when the user is logged in and the cart store holds items,
 * otherwise GONE frees its layout space.
 */
package cn.dorretix.android.module.product.scene

import android.view.View
import cn.dorretix.android.bu.cart.model.ext.isNotEmpty
import cn.dorretix.android.bu.user.cask.UserCask

fun AllProductPagerScene.updateCartVisibility() {
    //已登录且购物车有数据显示购物车
    binding.flayoutCart.visibility =
        if (UserCask.isLogin && cartStore.state.cartInfo.isNotEmpty())
            View.VISIBLE else View.GONE
}
