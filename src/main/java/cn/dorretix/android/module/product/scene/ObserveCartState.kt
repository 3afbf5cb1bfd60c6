/*
 * Mirrors the cart store into the floating cart badge and button; collectLatest drops an
 * unfinished update when a newer state comes.
 */
package cn.dorretix.android.module.product.scene

import android.view.View

import cn.dorretix.android.bu.cart.model.ext.count
import cn.dorretix.android.bu.user.cask.UserCask

import kotlinx.coroutines.flow.collectLatest

internal suspend fun AllProductPagerScene.observeCartState() =
    cartStore.flow.collectLatest { state ->
        val cartCount = state.cartInfo.count()
        binding.tvCartCountFloat.text = cartCount.toString()
        binding.tvCartCountFloat.visibility = if (cartCount > 0) View.VISIBLE else View.GONE
        // The button also needs a logged-in user, and that is checked only when a cart state
        // arrives.
        binding.flayoutCart.visibility =
            if (UserCask.isLogin && cartCount > 0) View.VISIBLE else View.GONE
    }
