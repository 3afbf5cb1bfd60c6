/*
 * Suspend step that passes the current cart info to the dialog's handler.
 */
package cn.dorretix.android.service.chooseproduct.dialog

import cn.dorretix.android.bu.cart.state.CartStore
import kotlinx.coroutines.CoroutineScope

internal class ApplyCartInfo(private val dialog:
    ChooseProductSceneDialog.ChooseProductDialog) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Reads the shared store's state when invoked, not when constructed.
    dialog.handlerCartInfo(CartStore.SINGLETON.state.cartInfo)
  }
}
