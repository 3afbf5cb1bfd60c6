/*
 * Builds a no-argument action that, when invoked, launches work in the scene's async scope: it
 * saves the selected combination to the cart store, then shows the store-busy dialog.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.bu.cart.model.SelectedCombination
import cn.dorretix.android.bu.cart.state.CartStore
import kotlinx.coroutines.launch

internal class AppointAction(private val scene: SelectShopTimeScene) : () -> Unit {
    override fun invoke() {
        scene.asyncScope.launch {
            with(CartStore) {
                // The copy marks the current combination selected with the scene's store, day and
                // schedule; a null current combination throws at the !! inside the coroutine.
                setCombination(
                    scene.cartStore.mutation,
                    scene.currentCombination!!.copy(
                        selectState = SelectedCombination.SelectedState.SELECTED,
                        storeId = scene.selectedStoreId,
                        date = scene.indexDay,
                        schedule = scene.selectedSchedule
                    )
                )
            }
            scene.showStoreBusyDialog {
                scene.trackShopTimeSelected()
                scene.openSubmitOrder()
            }
        }
    }
}
