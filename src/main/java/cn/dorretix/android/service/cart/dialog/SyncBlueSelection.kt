/*
 * Writes the blue adapter's selected item uids to the cart store under the "blue" key for the
 * dialog's city.
 */
package cn.dorretix.android.service.cart.dialog

import cn.dorretix.android.bu.cart.state.CartStore
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.syncBlueSelection(dialog: CartSceneDialog, cartDialog: CartSceneDialog.CartDialog) {
    CartStore.setSelectedCartUids(dialog.cartStore.mutation, "blue", dialog.cityId, cartDialog.blueAdapter.selectedItemUids)
}
