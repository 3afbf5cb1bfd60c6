/*
 * Picks the next page once plans have loaded. With exactly one recommended plan, every store
 * combination of that plan is preselected. Otherwise only the first combination of the first plan
 * is considered, and it is preselected only when its selected store is within distance 15000 and
 * its product count matches the direct cart. Any missing plan, combination list or combination
 * leads to the plan-selection page instead.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.bu.cart.model.BuyType
import cn.dorretix.android.bu.cart.model.SelectedCombination
import cn.dorretix.android.bu.cart.model.ext.cartProds
import cn.dorretix.android.bu.cart.model.Plans
import cn.dorretix.android.bu.cart.state.CartStore

/**
 * 处理服务配置加载成功
 *
 * @param plansResponse 服务配置
 *
 * 将购物车设为直接购买，根据推荐方案的数量和门店信息选择组合，
 * 可以直接选择时跳转到选择门店时间页面，否则跳转到选择方案页面。
 *
 */
internal suspend fun PackageDetailScene.onPlansLoaded(
    plansResponse: Plans
) {
    with(CartStore) {
        // The buy type is set before any branch, so every exit path below leaves the cart in
        // direct-buy mode.
        setBuyType(CartStore.SINGLETON.mutation, BuyType.DIRECT)
        //选择门店
        if (plansResponse.recommendPlans.size == 1) {
            // With a single plan, each recommended combination becomes a SelectedCombination
            // indexed by its position. A null combination list yields an empty selection, but the
            // flow still routes to the store-time page.
            selectedCombinations(
                CartStore.SINGLETON.mutation,
                plansResponse.recommendPlans.firstOrNull()?.recommendStores?.mapIndexed { index, combination ->
                    val shopId =
                        if (storeId > 0) storeId else (combination.stores.firstOrNull()?.storeId ?: 0L)
                    // The shop is the scene's storeId when positive, otherwise the first store of
                    // the combination, otherwise 0. For example, storeId 0 with stores 12 and 7
                    // gives 12.
                    SelectedCombination(
                        index,
                        null,
                        combination.packages,
                        combination.productIds,
                        combination.stores.map { it.storeId },
                        shopId
                    )
                }.orEmpty()
            )
            // The click code is stored on the scene before route is called.
            curClickSpm = "1001.1010.1010.1"
            route("mainto://app/select_shop_time?source=appoint")
            return
        }

        // Reached with zero plans or with two or more plans. Only the first plan is examined.
        val recommendPlans = plansResponse.recommendPlans.firstOrNull()
        if(recommendPlans==null) {
            route("mainto://app/appoint/select_plans")
            return
        }
        if(recommendPlans.recommendStores==null){
            route("mainto://app/appoint/select_plans")
            return
        }

        val recommendStore = recommendPlans.recommendStores?.firstOrNull()
        if(recommendStore==null){
            route("mainto://app/appoint/select_plans")
            return
        }

        // A missing selected store counts as too far. For example, a distance of 15000 passes and
        // 15000.5 does not.
        val distance = if (recommendStore.selectedStore != null && recommendStore.selectedStore!!.distance <= 15000f) {
            true
        } else {
            false
        }

        // Loose product ids are counted together with the ids inside each package. For example, 2
        // ids plus packages of 3 and 1 ids give 6.
        val productSize =
            recommendStore.productIds.size + recommendStore.packages.map { it.packageProductIds.size }
                .sum()
        // Compared with the number of products in the direct cart. A mismatch sends the user to
        // pick a plan.
        val productsSizeEqual =
            productSize == CartStore.SINGLETON.state.directCartInfo.cartProds().size

        if (distance && productsSizeEqual) {
            // Unlike the single-plan branch, this branch ignores the scene's storeId and takes the
            // first store's id, or 0 when there are no stores.
            val storeId = recommendStore.stores.firstOrNull()?.storeId ?: 0L
            selectedCombinations(
                CartStore.SINGLETON.mutation,
                listOf(
                    SelectedCombination(
                        0,
                        null,
                        recommendStore.packages,
                        recommendStore.productIds,
                        recommendStore.stores.map { it.storeId },
                        storeId
                    )
                )
            )
            curClickSpm = "1001.1010.1010.1"
            route("mainto://app/select_shop_time?source=appoint")
        } else {
            route("mainto://app/appoint/select_plans")
            return
        }
    }
}
