/*
 * Shows the cart button only when the user is logged in and the cart store holds items; the
 * incoming string is not read.
 */
package cn.dorretix.android.module.product.scene

import android.view.View
import cn.dorretix.android.bu.cart.model.ext.isNotEmpty
import cn.dorretix.android.bu.user.cask.UserCask

internal class CartVisibilityCollector(private val scene: AllProdsPagerScene) {
    suspend operator fun invoke(s: String?) {
        scene.binding.flCart.visibility = if (UserCask.isLogin
            && scene.cartStore.state.cartInfo.isNotEmpty()) View.VISIBLE else View.GONE
    }
}
