/*
 * Saves the gold adapter's current selection as the selected cart uids for the gold brand in the
 * current city.
 */
package cn.dorretix.android.service.cart.dialog

import cn.dorretix.android.bu.cart.state.CartStore

internal suspend fun CartSceneDialog.selectGoldCartUids(cartDialog: CartSceneDialog.CartDialog) {
    CartStore.setSelectedCartUids(
        cartStore.mutation,
        "gold",
        cityId,
        cartDialog.goldAdapter.selectedItemUids,
    )
}
