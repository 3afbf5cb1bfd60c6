/*
 * Syncs blue-brand selection state after the blue adapter's selection changes. It mirrors the
 * adapter's all-selected flag onto the select-all checkbox and copies its selected uids into the
 * scene dialog's two blue sets. It then saves the selection in the background and recalculates
 * prices.
 */
package cn.dorretix.android.service.cart.dialog

import cn.dorretix.android.bu.cart.state.CartStore
import cn.dorretix.android.service.cart.databinding.CartDialogCartBinding

import kotlinx.coroutines.launch

internal class BlueSelectAllUpdater(
    private val binding: CartDialogCartBinding,
    private val cartDialog: CartSceneDialog.CartDialog,
    private val sceneDialog: CartSceneDialog,
) : () -> Unit {
    override fun invoke() {
        binding.cbBlueSelectAll.isChecked = cartDialog.blueAdapter.isAllSelected
        sceneDialog.selectedBlueAllProdUids.clear()
        // The all-products set holds plain item uids plus package-retail uids. The product set
        // below holds only plain item uids.
        sceneDialog.selectedBlueAllProdUids.addAll(cartDialog.blueAdapter.selectedItemUids)
        sceneDialog.selectedBlueAllProdUids.addAll(cartDialog.blueAdapter.selectedPkgRetailItemUids)
        sceneDialog.selectedBlueProdUids.clear()
        sceneDialog.selectedBlueProdUids.addAll(cartDialog.blueAdapter.selectedItemUids)
        // Only plain item uids are saved, on the dialog's coroutine scope. calcPrices runs right
        // after launch and does not wait for the store write.
        cartDialog.scope.launch {
            CartStore.setSelectedCartUids(sceneDialog.cartStore.mutation, "blue", sceneDialog.cityId, cartDialog.blueAdapter.selectedItemUids)
        }
        cartDialog.calcPrices()
    }
}
