/*
 * Skips the current combination and then switches the scene to the next one.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.bu.cart.model.SelectedCombination
import cn.dorretix.android.bu.cart.state.CartStore

/**
 * 跳过当前套餐（清空日期和档期），再切换到下一个套餐
 */
internal suspend fun SelectShopTimeScene.jumpCombinationCoroutine(next: SelectedCombination) {
    val mutation = cartStore.mutation
    with(CartStore) {
        // The !! throws if no combination is current. The selected store is kept, but date and
        // schedule are cleared. Both writes use the one mutation read above.
        currentCombination!!.copy(
            selectState = SelectedCombination.SelectedState.JUMPED,
            storeId = selectedStoreId,
            date = null,
            schedule = null
        ).run { setCombination(mutation, this) }
        // After the current combination is marked JUMPED, next becomes SELECTING. Only then does
        // selectCombination move the scene to it.
        next.copy(
            selectState = SelectedCombination.SelectedState.SELECTING
        ).run { setCombination(mutation, this) }
    }
    selectCombination(next)
}
