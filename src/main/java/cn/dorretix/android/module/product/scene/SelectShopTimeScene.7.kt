package cn.dorretix.android.module.product.scene

import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.utils.YMD_FORMATTER
import cn.dorretix.android.bu.cart.model.BuyType
import cn.dorretix.android.bu.cart.model.Schedule
import cn.dorretix.android.bu.cart.model.SelectedCombination
import cn.dorretix.android.bu.cart.model.ext.cartProds
import cn.dorretix.android.bu.cart.model.ext.getAllProdIds
import cn.dorretix.android.bu.order.model.Order
import cn.dorretix.android.bu.store.api.body.LookPhotoShopBody
import cn.dorretix.android.bu.store.api.body.ScheduleShopBody
import cn.dorretix.android.bu.store.model.AppointShopPager
import cn.dorretix.android.bu.store.model.Shop
import cn.dorretix.android.bu.store.model.StoreType
import java.time.LocalDate
import kotlinx.coroutines.launch

class SelectShopTimeScene : BaseScene() {

    companion object

    var currentCombination: SelectedCombination? = null // 当前组合
    var selectedStoreId: Long = 0L // 选中的分店ID
    var selectedSchedule: Schedule? = null // 选中的日程
    private var isSearchingShop: Boolean = false // 是否正在搜索分店
    private var searchShopText: String? = null // 搜索分店文本
    private val allShops: MutableList<Shop> = mutableListOf() // 全部分店
    var order: Order? = null // 订单信息
    private val usableShops: MutableList<Shop> = mutableListOf()
    lateinit var selectedDay: LocalDate // 被选日期
    private var changeAppointStoreIds: List<Long>? = null // 可改约的分店ID
    private var source: String? = null // 页面来源
    private var shopPage = 0
    private val shopPageSize = 10

    private var shopHasMore: Boolean = false

    private suspend fun getCombinationShops() {
        if (currentCombination == null) return
        // The request covers the whole selected day, from 00:00 to 23:59 in the YMD_FORMATTER date
        // format.
        val start = "${YMD_FORMATTER.format(selectedDay)} 00:00"
        val end = "${YMD_FORMATTER.format(selectedDay)} 23:59"
        val prods = when (cartStore.state.buyType) {
            BuyType.CART -> cartProds(cartStore.state.cartInfo)
            else -> cartProds(cartStore.state.directCartInfo)
        }
        // The recommended product counts as a main product too, so its cart items are kept by the
        // filter below.
        val mainIds = currentCombination!!.getAllProdIds() + currentCombination!!.recommendProductId
        val shopItems = prods.filter { mainIds.contains(it.productId) }
            .mapNotNull { it.shopCart }
            .toMutableList()
        // The recommended product's own shop cart item is added on top when present, so it is sent
        // even if the cart list lacks it.
        if (currentCombination!!.recommendCartProd?.shopCart != null) shopItems += currentCombination!!.recommendCartProd!!.shopCart!!
        val products = shopItems.map { shopItem ->
            ScheduleShopBody.Product(shopItem.num,
                shopItem.peopleNum,
                shopItem.productId,
                shopItem.subPackageId,
                shopItem.isEntity,
                shopItem.services.map { service ->
                    ScheduleShopBody.Product.Service(service.num,
                        service.peopleNum,
                        service.serviceId)
                })
        }
        val response = shopStore.action.getAppointShops(body = ScheduleShopBody(
            shopIds = if (isSearchingShop) allShops.map { it.storeId } else currentCombination!!.storeIds,
            start = start,
            end = end,
            products = products,
            searchName = if (isSearchingShop) searchShopText else null,
            pageNum = shopPage,
            pageSize = shopPageSize,
        ))
        when {
            !response.success() -> Toaster.toast(response.error().message ?: "小海马迷路了～")
            response.notEmpty() -> with(response.data()!! as AppointShopPager) {
                // Page numbers come from the response, not the request: the next request asks for
                // page + 1, and page 1 means a fresh list that replaces the adapter contents.
                shopPage = this.page + 1
                shopHasMore = !this.isLastPage
                // Only the first page replaces the adapter; later pages append, so shopPage must
                // be reset before a new search or date or the old list keeps growing.
                if (this.page == 1) shopAdapter.replace(data, selectedStoreId)
                else shopAdapter.addAll(data, selectedStoreId)
                // Append only shops not already in usableShops, so reloading a page or paging past
                // a shop seen before never duplicates it; Shop equality decides what counts as the
                // same.
                usableShops.addAll(this.data.subtract(usableShops.toSet()))
            }

            else -> Logger.d("resp of ${AppointShopPager::class.java} is empty!")
        }
        // Runs after every response, failure or empty included, so the empty state shows even when
        // the request fails.
        notifyShops()
    }

    private suspend fun getChangeAppointShops() {
        if (order == null) return
        val start = "${YMD_FORMATTER.format(selectedDay)} 00:00"
        val end = "${YMD_FORMATTER.format(selectedDay)} 23:59"
        val response = shopStore.action.getAppointShops(ScheduleShopBody(
            shopIds = if (isSearchingShop) allShops.map { it.storeId } else changeAppointStoreIds,
            start = start,
            end = end,
            products = order!!.products.map { product ->
                ScheduleShopBody.Product(quantity = product.num,
                    peopleNum = product.peopleNum,
                    productId = product.productId,
                    services = product.service.map { service ->
                        ScheduleShopBody.Product.Service(quantity = service.num,
                            peopleNum = service.peopleNum,
                            serviceId = service.serviceId)
                    })
            },
            orderNo = order?.orderNo,
            searchName = if (isSearchingShop) searchShopText else null,
            pageNum = shopPage,
            pageSize = shopPageSize,
        ))
        when {
            !response.success() -> Toaster.toast(response.error().message ?: "小海马迷路了～")
            response.notEmpty() -> with(response.data()!! as AppointShopPager) {
                shopPage = this.page + 1
                shopHasMore = !this.isLastPage
                if (this.page == 1) shopAdapter.replace(data, selectedStoreId)
                else shopAdapter.addAll(data, selectedStoreId)
                usableShops.addAll(this.data.subtract(usableShops.toSet()))
                // Unlike getCombinationShops, shops are re-checked only after a non-empty page; a
                // failed or empty response leaves the previous state view as it was.
                notifyShops()
            }

            else -> Logger.d("resp of ${AppointShopPager::class.java} is empty!")
        }
    }

    private suspend fun getLookPhotoShops(cityId: Long) {
        if (order == null) return
        val start = "${YMD_FORMATTER.format(selectedDay)} 00:00"
        val end = "${YMD_FORMATTER.format(selectedDay)} 23:59"
        val response = shopStore.action.getAllowLookPhotoShops(body = LookPhotoShopBody(cityId = cityId,
            orderNo = order!!.orderNo,
            reservationStartTime = start,
            reservationEndTime = end
        ))
        when {
            !response.success() -> Toaster.toast(response.error().message ?: "小海马迷路了～")
            // This endpoint returns the full list at once, so both allShops and usableShops are
            // replaced rather than paged.
            response.notEmpty() -> with(response.data()!! as List<Shop>) {
                allShops.clear()
                allShops.addAll(this)
                usableShops.clear()
                usableShops.addAll(this)
                // The usable IDs are set before replace so the adapter can mark each shop as it
                // binds the new list.
                shopAdapter.setUsableStoreIds(this.map { it.storeId })
                shopAdapter.replace(usableShops, selectedStoreId)
            }

            else -> Logger.d("resp of ${List::class.java} is empty!")
        }
    }

    private fun notifyShops() {
        val shop = when (source) {
            "appoint", "change_appoint" -> {
                if (usableShops.isNotEmpty()) {
                    this.binding.stateStore.showContent()
                    // If the selected store is not among the usable shops, the store label keeps
                    // its old text.
                    usableShops.find { it.storeId == selectedStoreId } ?: return
                } else {
                    this.binding.stateStore.showEmpty()
                    return
                }
            }

            else -> {
                if (usableShops.isNotEmpty()) {
                    // Other sources re-render the whole usable list here, since they do not
                    // replace or append pages themselves.
                    shopAdapter.replace(usableShops, selectedStoreId)
                    this.binding.stateStore.showContent()
                    usableShops.find { it.storeId == selectedStoreId } ?: return
                } else {
                    this.binding.stateStore.showEmpty()
                    return
                }
            }
        }
        this.binding.tvStore.text = shop.storeName
    }

    private fun selectShop(selectedShop: Shop, refreshSchedule: Boolean = true) {
        selectedStoreId = selectedShop.storeId
        binding.tvStore.text = selectedShop.storeName
        // A schedule belongs to one store, so changing the store clears the chosen schedule in
        // both the scene and the adapter.
        selectedSchedule = null
        scheduleAdapter.setSelectedSchedule(null)
        // The combination keeps the chosen store; if there is no combination it stays null.
        currentCombination = currentCombination?.copy(storeId = selectedShop.storeId)
        when (selectedShop.storeType) {
            StoreType.GOLD -> renderGold()
            else -> renderBlue()
        }
        // Callers pass false when they load schedules themselves, which avoids a second request.
        if (refreshSchedule) {
            getAsyncScope().launch {
                getSchedules()
            }
        }
    }
}
