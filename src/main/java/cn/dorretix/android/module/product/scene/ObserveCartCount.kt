/*
 * Keeps the cart badge and cart button in step with the cart store, redrawing on each new cart
 * state.
 */
package cn.dorretix.android.module.product.scene

import android.view.View
import cn.dorretix.android.bu.cart.model.ext.count
import cn.dorretix.android.bu.user.cask.UserCask
import kotlinx.coroutines.flow.collectLatest

internal suspend fun AllProdsPagerScene.observeCartCount() {
    cartStore.flow.collectLatest { state ->
        val cartCount = state.cartInfo.count()
        binding.tvCartCountFloat.text = "$cartCount"
        binding.tvCartCountFloat.visibility = if (cartCount > 0) View.VISIBLE else View.GONE
        // The cart button shows only for a logged-in user with a count above zero. With count 3
        // and no login, the badge is visible but flCart is gone.
        binding.flCart.visibility = if (UserCask.isLogin && cartCount > 0) View.VISIBLE else View.GONE
    }
}
