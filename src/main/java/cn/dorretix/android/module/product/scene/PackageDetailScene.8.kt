package cn.dorretix.android.module.product.scene

import cn.dorretix.android.base.http.RespProcessor
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.success
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.utils.calcDistance
import cn.dorretix.android.bu.cart.api.body.PlanBody
import cn.dorretix.android.bu.cart.api.body.ProductBody
import cn.dorretix.android.bu.cart.api.body.StoreBody
import cn.dorretix.android.bu.cart.model.Plans
import cn.dorretix.android.bu.cart.state.CartStore
import cn.dorretix.android.bu.store.model.StoreType
import cn.dorretix.android.bu.store.model.ext.latLang
import cn.dorretix.android.bu.store.state.CityStore
import cn.dorretix.android.bu.store.state.ShopStore
import kotlinx.coroutines.launch

/**
 * 套餐详情
 */
class PackageDetailScene : BaseScene() {

    private var cityId: Long = 0L

    private var packageId = 0L

    companion object

    private fun getPlans() {
        asyncScope.launch {
            val processor = RespProcessor<Plans>()
            processor.onStart { showLoading() }
            processor.onEnd { hideLoading() }
            processor.onData { renderPlans(it) }

            // onStart is called directly because this processor is driven by hand, so the loading
            // indicator shows before cart and shop state are read.
            processor.onStart?.invoke()

            val cart = CartStore.SINGLETON.state.directCartInfo
            val blueProducts = cart.blue?.products
                ?.filter { it.shopCart != null }
                ?.map { product ->
                    val shopCart = product.shopCart!!
                    // Only cart items that carry a shopCart are sent. Each Jxjy entry reuses that
                    // item's peopleNum. If there is no blue cart, an empty list is sent rather
                    // than null.
                    ProductBody(
                        shopCart.num,
                        shopCart.peopleNum,
                        shopCart.productId,
                        shopCart.packageId,
                        shopCart.subPackageId,
                        shopCart.categoryId,
                        shopCart.isEntity,
                        shopCart.jxjyNum.map { ProductBody.Jxjy(it, shopCart.peopleNum) },
                        shopCart.services.map { ProductBody.Service(it.num, it.peopleNum, it.serviceId) }
                    )
                } ?: emptyList()
            // The gold cart uses the same mapping as the blue one, and a missing gold cart also
            // gives an empty list.
            val goldProducts = cart.gold?.products
                ?.filter { it.shopCart != null }
                ?.map { product ->
                    val shopCart = product.shopCart!!
                    ProductBody(
                        shopCart.num,
                        shopCart.peopleNum,
                        shopCart.productId,
                        shopCart.packageId,
                        shopCart.subPackageId,
                        shopCart.categoryId,
                        shopCart.isEntity,
                        shopCart.jxjyNum.map { ProductBody.Jxjy(it, shopCart.peopleNum) },
                        shopCart.services.map { ProductBody.Service(it.num, it.peopleNum, it.serviceId) }
                    )
                } ?: emptyList()

            // Shops in the current city are split by StoreType, so each cart's products are
            // matched only with stores of the same type.
            val cityShops = ShopStore.SINGLETON.state.cityShops
            // Distance is 0 when the user's location is unknown
            val blueStores = cityShops.filter { it.storeType == StoreType.BLUE }
                .map { shop ->
                    val distance = CityStore.SINGLETON.state.userLocation?.let {
                        calcDistance(it, shop.latLang())
                    } ?: 0f
                    StoreBody(distance, shop.sort, shop.storeId)
                }
                .sortedBy { it.distance }
            val goldStores = cityShops.filter { it.storeType == StoreType.GOLD }
                .map { shop ->
                    val distance = CityStore.SINGLETON.state.userLocation?.let {
                        calcDistance(it, shop.latLang())
                    } ?: 0f
                    StoreBody(distance, shop.sort, shop.storeId)
                }
                .sortedBy { it.distance }
            if (CityStore.SINGLETON.state.userLocation == null) {
                cityShops.sortedBy { it.sort }
            }

            // Argument order is city, blue products, blue stores, gold products, gold stores.
            val body = PlanBody(cityId, blueProducts, blueStores, goldProducts, goldStores)
            val response = with(CartStore) { CartStore.SINGLETON.action.getCartPlan(body) }
            if (response.success()) {
                response.data()?.let { plans ->
                    // Stores tagged as crowded in any recommended combination
                    val busyStoreIds = plans.recommendPlans
                        .flatMap { it.recommendStores }
                        .flatMap { it.stores }
                        .filter { it.tags.contains("crowded") }
                        .map { it.storeId }
                    // Busy store ids are set only after a successful response with data. An empty
                    // list is passed when no store is tagged crowded.
                    with(ShopStore) { ShopStore.SINGLETON.mutation.setBusyStoreIds(busyStoreIds) }
                }
            }

            processor.apiError = processor.parseError(response)
            // A failure goes only to onError. On success, onResp runs first and then onData, which
            // renders the plans.
            if (!response.success()) {
                processor.onError?.invoke(processor.apiError)
            } else {
                processor.onResp?.invoke(response)
                response.data()?.let { processor.onData?.invoke(it) }
            }
            // onEnd runs after either branch and hides the loading indicator.
            processor.onEnd?.invoke()
        }
    }

}
