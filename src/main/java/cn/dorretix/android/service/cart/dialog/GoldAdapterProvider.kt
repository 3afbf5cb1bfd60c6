/*
 * Supplies, on each call, a fresh CartGoldAdapter bound to the cart dialog's current scene.
 */
package cn.dorretix.android.service.cart.dialog

import cn.dorretix.android.service.cart.adapter.CartGoldAdapter

internal class GoldAdapterProvider(private val cartDialog: CartSceneDialog.CartDialog) : () -> CartGoldAdapter {
    override fun invoke(): CartGoldAdapter = CartGoldAdapter(cartDialog.scene)
}
