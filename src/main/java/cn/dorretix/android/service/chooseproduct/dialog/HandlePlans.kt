/*
 * Handles plans returned for a direct buy. It closes the modal, marks the buy type DIRECT, stores
 * SelectedCombination entries in CartStore and routes onward. A single recommended plan stores
 * every one of its combinations. With several plans, only the first plan's first combination is
 * checked. If that check fails, the user is sent to the plan chooser instead. Each path waits 100
 * ms before dismissing the dialog.
 */
package cn.dorretix.android.service.chooseproduct.dialog

import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.bu.cart.model.BuyType
import cn.dorretix.android.bu.cart.model.Plans
import cn.dorretix.android.bu.cart.model.SelectedCombination
import cn.dorretix.android.bu.cart.state.CartStore
import kotlinx.coroutines.delay

internal suspend fun ChooseProductSceneDialog.ChooseProductDialog.handlePlans(
    plans: Plans,
    sceneDialog: ChooseProductSceneDialog
) {
    modal.dismiss()
    CartStore.setBuyType(CartStore.SINGLETON.mutation, BuyType.DIRECT)

    // 数据
    run {
        // 只有一个方案
        if (plans.recommendPlans.size == 1) {

            // localId is each combination's index in recommendStores. If the plan has no
            // recommendStores, an empty list is still stored and the route still runs.
            val combinations = plans.recommendPlans
                .firstOrNull()
                ?.recommendStores
                ?.mapIndexed { index, combination ->
                    SelectedCombination(
                        localId = index,
                        null,
                        packages = combination.packages,
                        productIds = combination.productIds,
                        storeIds = combination.stores.map { it.storeId },
                        // 如果入参有门店id, 则使用入参的门店id
                        storeId = if(sceneDialog.storeId>0) {
                            sceneDialog.storeId
                        }  else {
                            // When sceneDialog.storeId is zero or negative, the combination's
                            // first store is used, or 0 if it has no stores.
                            combination.stores.firstOrNull()?.storeId ?: 0L
                        },
                    )
                }
                .orEmpty()
            CartStore.selectedCombinations(CartStore.SINGLETON.mutation, combinations)
            scene.curClickSpm = "1001.1010.1010.1"
            // Unlike the multi-plan route, this one always appends sceneDialog.storeId, even when
            // it is 0 or negative.
            scene.route("mainto://app/select_shop_time?source=appoint&storeId=${sceneDialog.storeId}")

            delay(100)
            dismiss()

            return
        }

        // 多个方案：只看第一个方案的第一个组合
        val combination = plans.recommendPlans.firstOrNull()?.recommendStores?.firstOrNull()
        // 没有已选门店或距离大于15KM
        val farDistance = combination?.selectedStore?.let { it.distance <= 15000f } != true
        // 组合中的商品数与购物车商品数一致
        val coversCartProds =
            (combination?.productIds?.size ?: 0) + (combination?.packages?.sumOf { it.packageProductIds.size }
                ?: 0) ==
                    this@handlePlans.shopCartProds.size
        // 组合都没有
        val notAnyCombination = combination == null


        // Example: 2 productIds plus packages holding 1 and 2 ids give 5, so coverage needs
        // exactly 5 cart products. A selectedStore at 15000 counts as near. At 15000.5, or with no
        // selectedStore, the user is sent to select_plans.
        if (notAnyCombination || !coversCartProds || farDistance) {
            scene.route("mainto://app/appoint/select_plans")
            delay(100)
            dismiss()
            return
        }

        // combination is non-null here because of the early return. localId is therefore always 0.
        // A storeId matching no store falls back to the first store, or to 0.
        combination?.let { recommendStores ->
            val combinations =
                listOf(recommendStores).mapIndexed { index, combination ->
                    SelectedCombination(
                        localId = index,
                        null,
                        packages = recommendStores.packages,
                        productIds = recommendStores.productIds,
                        storeIds = recommendStores.stores.map { it.storeId },
                        // 优先使用与入参门店id相同的门店, 否则使用第一个门店
                        storeId = combination.stores.firstOrNull { it.storeId == sceneDialog.storeId }?.storeId
                            ?: combination.stores.firstOrNull()?.storeId ?: 0L
                    )
                }

            CartStore.selectedCombinations(CartStore.SINGLETON.mutation, combinations)
            scene.curClickSpm = "1001.1010.1010.1"
            scene.route("mainto://app/select_shop_time?source=appoint")

            delay(100)
            dismiss()
            return
        }
    }
}
