/*
 * Supplies, on each call, a fresh CartBlueAdapter bound to the cart dialog's current scene.
 */
package cn.dorretix.android.service.cart.dialog

import cn.dorretix.android.service.cart.adapter.CartBlueAdapter

internal class BlueAdapterProvider(private val cartDialog: CartSceneDialog.CartDialog) : () -> CartBlueAdapter {
    override fun invoke(): CartBlueAdapter = CartBlueAdapter(cartDialog.scene)
}
