/*
 * Rerenders the cart on each cart store emission, and a newer emission cancels an unfinished
 * render. The call suspends while it collects.
 */
package cn.dorretix.android.service.cart.dialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

suspend fun CoroutineScope.observeCartState(dialog: CartSceneDialog, cartDialog: CartSceneDialog.CartDialog) {
    dialog.cartStore.flow.collectLatest { cartDialog.renderCart(true) }
}
