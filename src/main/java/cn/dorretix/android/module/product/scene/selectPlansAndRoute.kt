/*
 * Records a direct purchase in the cart store, selects store combinations from the recommended
 * plans when it can, and then routes to either shop-time selection or plan selection. With exactly
 * one plan, all its combinations are selected; otherwise only the first plan's first combination
 * is tried, and only when it is near enough and covers every cart product.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.bu.cart.model.BuyType
import cn.dorretix.android.bu.cart.model.Plans
import cn.dorretix.android.bu.cart.model.SelectedCombination
import cn.dorretix.android.bu.cart.model.ext.cartProds
import cn.dorretix.android.bu.cart.state.CartStore

internal suspend fun ProductDetailScene.selectPlansAndRoute(plans: Plans) {
    with(CartStore) {
        // Set before any branch, so every route below opens with the direct buy type already in
        // the cart state.
        setBuyType(CartStore.SINGLETON.mutation, BuyType.DIRECT)

        if (plans.recommendPlans.size == 1) {
            // Each combination's index becomes its localId, so two combinations get 0 and 1; a
            // null store list selects nothing.
            selectedCombinations(CartStore.SINGLETON.mutation,
                plans.recommendPlans.firstOrNull()?.recommendStores?.mapIndexed { i, combination ->
                    SelectedCombination(
                        localId = i,
                        selectState = null,
                        packages = combination.packages,
                        productIds = combination.productIds,
                        storeIds = combination.stores.map(Plans.Store::storeId),
                        // 1. the value is the selected store if the identifier not default
                        // 2. return 0 if not any of other case
                        storeId = if (storeId > 0) {
                            storeId
                        } else {
                            // 3. return the first store of the combination when the value not selected
                            combination.stores.firstOrNull()?.storeId ?: 0
                        }
                    )
                } ?: listOf())

            curClickSpm = "1001.1010.1010.1"

            route("mainto://app/select_shop_time?source=appoint")
            return
        }

        // Reached with zero or several plans; an empty list, or a missing first plan, store list
        // or combination, falls back to plan selection.
        val recommendPlan = plans.recommendPlans.firstOrNull()
        if (recommendPlan == null) {
            route("mainto://app/appoint/select_plans")
            return
        }

        val recommendStores = recommendPlan.recommendStores
        if (recommendStores == null) {
            route("mainto://app/appoint/select_plans")
            return
        }

        val recommendStore = recommendStores.firstOrNull()
        if (recommendStore == null) {
            route("mainto://app/appoint/select_plans")
            return
        }

        // False when no store is selected; a store at exactly 15_000.0f still counts as near.
        val validNearest = recommendStore.selectedStore?.let {
            it.distance <= 15_000.0f
        } ?: false

        // For example, 2 product ids plus packages holding 1 and 3 ids give 6, which must match 6
        // direct cart products.
        val validStock = recommendStore.productIds.size + recommendStore.packages.sumOf {
            it.packageProductIds.size
        } == CartStore.SINGLETON.state.directCartInfo.cartProds().size

        // Only this one combination is selected, always with localId 0.
        if (validNearest && validStock) {
            selectedCombinations(CartStore.SINGLETON.mutation,
                listOf(
                    SelectedCombination(
                        localId = 0,
                        selectState = null,
                        packages = recommendStore.packages,
                        productIds = recommendStore.productIds,
                        storeIds = recommendStore.stores.map(Plans.Store::storeId),
                        // the first store of the combination, or 0 when there is none
                        storeId = recommendStore.stores.firstOrNull()?.storeId ?: 0
                    )
                ))

            curClickSpm = "1001.1010.1010.1"

            route("mainto://app/select_shop_time?source=appoint")
        } else {
            route("mainto://app/appoint/select_plans")
        }
    }
}
