/*
 * Builds a cart-plan request from the dialog's cart entries and the city's shops, sends it, stores
 * crowded stores as busy, and hands the plans to the dialog. Cart entries fill either the gold or
 * the regular product list, chosen by the category module. Blue and gold shops become separate
 * store lists with their distance from the user. The processor's callbacks are registered first
 * and then fired by hand in a fixed order: start, then error or response and data, then end.
 */
package cn.dorretix.android.service.chooseproduct.dialog

import cn.dorretix.android.base.http.RespProcessor
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.success
import cn.dorretix.android.base.utils.calcDistance
import cn.dorretix.android.bu.cart.api.body.PlanBody
import cn.dorretix.android.bu.cart.api.body.ProductBody
import cn.dorretix.android.bu.cart.api.body.ProductBody.Jxjy
import cn.dorretix.android.bu.cart.api.body.ProductBody.Service
import cn.dorretix.android.bu.cart.api.body.StoreBody
import cn.dorretix.android.bu.cart.model.Plans
import cn.dorretix.android.bu.cart.state.CartStore
import cn.dorretix.android.bu.product.model.ProductModule
import cn.dorretix.android.bu.store.model.Shop
import cn.dorretix.android.bu.store.model.StoreType
import cn.dorretix.android.bu.store.model.ext.latLang
import cn.dorretix.android.bu.store.state.CityStore
import cn.dorretix.android.bu.store.state.ShopStore
import cn.dorretix.android.service.chooseproduct.dialog.ChooseProductSceneDialog.ChooseProductDialog
import kotlinx.coroutines.CoroutineScope

suspend fun getPlans(
    scope: CoroutineScope,
    uiState: ChooseProductDialog,
    sceneDialog: ChooseProductSceneDialog
) {
    // The processor only holds callbacks and parses errors here; the request is made below, so
    // each hook is invoked explicitly.
    val processor = RespProcessor<Plans>()
    processor.onStart { uiState.showPlansLoading() }
    processor.onEnd { uiState.hidePlansLoading() }
    processor.onData { uiState.handlePlans(it, sceneDialog) }
    // Shows the plans loading state before any cart or store work begins.
    processor.onStart?.invoke()
    // Gold-module categories send the cart as super products, all others as regular products
    val products = if (sceneDialog.productCategory.module == ProductModule.HIMO_GOLD) {
        emptyList()
    } else {
        // Entries without a shopCart are dropped. Each jxjy count is paired with the cart's
        // peopleNum, so jxjyNum [2, 3] with peopleNum 4 gives Jxjy(2, 4) and Jxjy(3, 4).
        uiState.shopCartProds
            .filter { v -> v.shopCart != null }
            .map {
                val cart = it.shopCart!!
                ProductBody(
                    num = cart.num, peopleNum = cart.peopleNum, productId = cart.productId,
                    packageId = cart.packageId, subPackageId = cart.subPackageId,
                    categoryId = cart.categoryId, isEntity = cart.isEntity,
                    jxjy = cart.jxjyNum.map { num -> Jxjy(num, cart.peopleNum) },
                    services = cart.services.map { s ->
                        Service(s.num, s.peopleNum, s.serviceId)
                    }
                )
            }
    }
    // This mirrors the branch above with the condition inverted, so for any category only one of
    // the two lists can carry cart entries.
    val superProducts = if (sceneDialog.productCategory.module != ProductModule.HIMO_GOLD) {
        emptyList()
    } else {
        uiState.shopCartProds
            .filter { v -> v.shopCart != null }
            .map {
                val cart = it.shopCart!!
                ProductBody(
                    num = cart.num, peopleNum = cart.peopleNum, productId = cart.productId,
                    packageId = cart.packageId, subPackageId = cart.subPackageId,
                    categoryId = cart.categoryId, isEntity = cart.isEntity,
                    jxjy = cart.jxjyNum.map { num -> Jxjy(num, cart.peopleNum) },
                    services = cart.services.map { s ->
                        Service(s.num, s.peopleNum, s.serviceId)
                    }
                )
            }
    }
    val shopState = ShopStore.SINGLETON.state
    // Only BLUE shops of the current city go here; GOLD shops are collected separately below.
    val blueS = shopState.cityShops.filter { s -> s.storeType == StoreType.BLUE }.map { shop ->
        var dis = 0f
        // Without a known user location, dis stays 0f, so every store is sent with distance 0.
        CityStore.SINGLETON.state.userLocation?.let { dis = calcDistance(it, shop.latLang()) }
        StoreBody(dis, shop.sort, shop.storeId)
    }.sortedWith(StoreDistanceComparator<StoreBody>())
    val goldS = shopState.cityShops.filter { s -> s.storeType == StoreType.GOLD }.map { shop ->
        var dis = 0f
        CityStore.SINGLETON.state.userLocation?.let { dis = calcDistance(it, shop.latLang()) }
        StoreBody(dis, shop.sort, shop.storeId)
    }.sortedWith(StoreDistanceComparator<StoreBody>())
    // The sorted result is not used
    if (CityStore.SINGLETON.state.userLocation == null) {
        shopState.cityShops.sortedWith(ShopSortComparator<Shop>())
    }
    // The body pairs blue products with blue stores and gold products with gold stores for the
    // dialog's city.
    val resp = CartStore.getCartPlan(
        action = CartStore.SINGLETON.action,
        body = PlanBody(
            cityId = sceneDialog.cityId,
            blueProducts = products,
            blueStores = blueS,
            goldProducts = superProducts,
            goldStores = goldS
        )
    )
    // Stores tagged as crowded in the recommended plans are marked busy
    if (resp.success()) {
        // Store ids are gathered from every store group of every recommended plan, so an id that
        // appears in several plans is listed more than once.
        resp.data()?.let {
            val busyStoreIds = it.recommendPlans
                .flatMap { e -> e.recommendStores }
                .flatMap { s -> s.stores }
                .filter { s -> s.tags.contains("crowded") }
                .map { s -> s.storeId }
            with(ShopStore) { ShopStore.SINGLETON.mutation.setBusyStoreIds(busyStoreIds) }
        }
    }
    // The error is parsed whether or not the call succeeded, but it is passed to onError only on
    // failure.
    processor.apiError = resp.let { processor.parseError(it) }
    if (!resp.success()) {
        processor.onError?.invoke(processor.apiError)
    } else {
        processor.onResp?.invoke(resp)
        // handlePlans runs only on success with non-null data, after the busy store ids have
        // already been stored.
        resp.data()?.let { data ->
            processor.onData?.invoke(data)
        }
    }
    // Hides the loading state on both the success path and the error path.
    processor.onEnd?.invoke()
}
