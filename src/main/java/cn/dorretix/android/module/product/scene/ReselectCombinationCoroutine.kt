/*
 * Saves the current combination's store, day and schedule, sets pre back to SELECTING, and then
 * switches the scene to e.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.bu.cart.model.SelectedCombination
import cn.dorretix.android.bu.cart.state.CartStore

/**
 * 重新选择套餐：保存当前套餐的门店和时间信息，把前一个套餐恢复为选择中，再切换到 e
 */
internal suspend fun SelectShopTimeScene.reselectCombinationCoroutine(
    e: SelectedCombination,
    pre: SelectedCombination
) {
    val mutation = cartStore.mutation
    with(CartStore) {
        val preState = pre
        // Unlike the jump and select-next paths, selectState is left unchanged here. The !! throws
        // if nothing is current.
        currentCombination!!.copy(
            storeId = selectedStoreId,
            date = selectedDay,
            schedule = selectedSchedule
        ).run { setCombination(mutation, this) }
        // pre is copied, not changed in place. The result is written through the same mutation as
        // the save above.
        preState.copy(
            selectState = SelectedCombination.SelectedState.SELECTING
        ).run { setCombination(mutation, this) }
    }
    selectCombination(e)
}
