/*
 * Turns a Plans result into stored combinations and a page to open: the dialog closes, the buy
 * type becomes CART, combinations go to CartStore, and then either the shop-time page or plan
 * selection opens. With exactly one recommended plan, all of its store combinations are stored.
 * Otherwise only the first plan's first combination is used, and only if it passes the distance
 * and count checks.
 */
package cn.dorretix.android.service.cart.dialog

import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.bu.cart.model.BuyType
import cn.dorretix.android.bu.cart.model.Plans
import cn.dorretix.android.bu.cart.model.SelectedCombination
import cn.dorretix.android.bu.cart.state.CartStore

/**
 * 处理 [Plans] 数据，分两种情形：
 * 1. 推荐方案仅一个：选定该方案的全部组合，进入选择门店时间页
 * 2. 其他情况：尝试选定首个方案的首个组合，条件不满足时进入方案选择页
 */
internal suspend fun CartSceneDialog.handlePlans(plans: Plans) {
    dismiss()
    CartStore.setBuyType(CartStore.SINGLETON.mutation, BuyType.CART)
    if (plans.recommendPlans.size == 1) {
        // Each index is the combination's position, and the selected store id is the first
        // store's, or 0L if there are none; a null plan or store list stores an empty list.
        plans.recommendPlans.firstOrNull()?.recommendStores?.mapIndexed { index, combination ->
            SelectedCombination(
                index,
                null,
                combination.packages,
                combination.productIds,
                combination.stores.map { it.storeId },
                combination.stores.firstOrNull()?.storeId ?: 0L
            )
        }.orEmpty().let { combinations ->
            CartStore.selectedCombinations(CartStore.SINGLETON.mutation, combinations)
        }
        routeToSelectShopTime()
    } else {
        // Any null link or failed check in this chain falls through to the plan-selection route.
        plans.recommendPlans.firstOrNull()
            ?.recommendStores
            ?.firstOrNull()
            ?.takeIf {
                // 判断选中门店的距离是否大于 15km，如果大于则进入方案选择页
                val selectedStore = it.selectedStore
                // A distance of exactly 15000 passes, and a missing selected store fails.
                selectedStore != null && selectedStore.distance <= 15000f
            }?.takeIf {
                // 判断组合内的商品数量与已选商品数量是否一致，不一致则进入方案选择页
                val totalProductCount = it.productIds.size + it.packages.sumOf { pkg ->
                    pkg.packageProductIds.size
                }
                // Example: two product ids plus one package of three give 5, which must equal the
                // current brand's selected uid count.
                if (currentSelectedBrand == "gold") {
                    // 与已选金标商品数量比较
                    totalProductCount == selectedGoldProdUids.size
                } else {
                    // 与已选蓝标商品数量比较
                    totalProductCount == selectedBlueProdUids.size
                }
            }
            ?.run {
                CartStore.selectedCombinations(
                    CartStore.SINGLETON.mutation,
                    listOf(
                        SelectedCombination(
                            0,
                            null,
                            packages,
                            productIds,
                            stores.map { it.storeId },
                            stores.firstOrNull()?.storeId ?: 0L
                        )
                    )
                )
                routeToSelectShopTime()
            } ?: checkNotNull(hostScene).route("mainto://app/appoint/select_plans")
    }
}

/**
 * checkNotNull throws IllegalStateException when hostScene is null, and the click spm is set
 * before routing.
 */
private fun CartSceneDialog.routeToSelectShopTime() {
    checkNotNull(hostScene).apply {
        curClickSpm = "1001.1011.1011_loc3.3"
    }.route("mainto://app/select_shop_time?source=appoint")
}
