/*
 * Saves the current combination as SELECTED with the chosen store, day and schedule. It then moves
 * to next, or ends selection when next is null.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.bu.cart.model.SelectedCombination
import cn.dorretix.android.bu.cart.state.CartStore

/**
 * 选择下一个套餐，next 为空时表示没有下一个套餐
 */
internal suspend fun SelectShopTimeScene.selectNextCombinationCoroutine(next: SelectedCombination?) {
    val mutation = cartStore.mutation
    with(CartStore) {
        //    保存当前套餐
        currentCombination!!.copy(
            selectState = SelectedCombination.SelectedState.SELECTED,
            storeId = selectedStoreId,
            date = selectedDay,
            schedule = selectedSchedule
        ).run { setCombination(mutation, this) }
        // With a non-null next, it is marked SELECTING and made current. With a null next, the
        // scene keeps the saved combination.
        if (next != null) {
            //    选择下一个套餐
            next.copy(
                selectState = SelectedCombination.SelectedState.SELECTING
            ).run { setCombination(mutation, this) }
            selectCombination(next)
        }
    }
    //    没有下一个套餐并且列表中有已选中的套餐时，显示选店忙弹窗
    if (next == null && cartStore.state.selectedCombinations.any { combination -> combination.selectState == SelectedCombination.SelectedState.SELECTED }) {
        showStoreBusyDialog { openSubmitOrder() }
    }
}
