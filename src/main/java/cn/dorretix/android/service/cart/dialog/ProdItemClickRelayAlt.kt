/*
 * Forwards a clicked product item to the scene dialog's onProdItemClick callback. It does nothing
 * while that callback is null.
 */
package cn.dorretix.android.service.cart.dialog

import cn.dorretix.android.bu.cart.model.CartProdShow

internal class ProdItemClickRelayAlt(
    private val sceneDialog: CartSceneDialog,
) : (CartProdShow) -> Unit {
    override fun invoke(item: CartProdShow) {
        sceneDialog.onProdItemClick?.invoke(item)
    }
}
