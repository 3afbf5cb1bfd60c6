package cn.dorretix.android.module.product.scene

import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.bu.order.model.Order
import cn.dorretix.android.bu.store.api.body.ScheduleShopBody
import cn.dorretix.android.bu.store.model.Shop
import java.time.LocalDate
import kotlinx.coroutines.launch

// This file shows part of SelectShopTimeScene: day-range selection, loading an order's
// detail, matching the shops for it, and looking up the stores for a look-photo appointment.
// Members declared elsewhere in the class that this part uses:
//   val binding: ProductSelectShopTimeBinding
//   private val shopStore: ShopStore
//   val orderStore: OrderDetailStore
//   private val cityStore: CityStore
//   val shopAdapter: ShopTimeShopAdapter
//   private val weekdayAdapter: WeekdayAdapter
//   private fun requestActivity()
//   private suspend fun getLookPhotoShops(cityId: Long)
//   private fun selectShop(shop: Shop, refreshSchedule: Boolean) (refreshSchedule has a default)
//   suspend fun getSchedules()
class SelectShopTimeScene : BaseScene() {

    companion object

    private val allShops = mutableListOf<Shop>()
    private val usableShops = mutableListOf<Shop>()
    private var minDay: LocalDate = LocalDate.now()
    private lateinit var lookPhotoStartDay: LocalDate
    private lateinit var maxDay: LocalDate
    private lateinit var dayStart: LocalDate
    private lateinit var dayEnd: LocalDate

    // Shows a 7-day range starting at, ending at, or centred on indexDay, kept within [minDay, maxDay]
    private fun selectDay(indexDay: LocalDate, alignStart: Boolean, alignEnd: Boolean) {
        // The week strip always shows 7 days. If the range would cross minDay or maxDay, the
        // window is shifted rather than cut short. The maxDay check runs last, so it wins when
        // both limits are crossed.
        this.indexDay = indexDay
        when {
            alignStart -> {
                // Only the start- and end-aligned cases clamp indexDay itself. The centred case
                // leaves it as given and relies on the shift below.
                if (indexDay < minDay) {
                    this.indexDay = minDay
                }
                dayStart = this.indexDay
                dayEnd = dayStart.plusDays(6)
            }

            alignEnd -> {
                if (indexDay > maxDay) {
                    this.indexDay = maxDay
                }
                dayEnd = this.indexDay
                dayStart = dayEnd.minusDays(6)
            }

            else -> {
                dayStart = indexDay.minusDays(3)
                dayEnd = this.indexDay.plusDays(3)
            }
        }
        // 日期重新修正
        if (dayStart < minDay) {
            // Worked example: minDay Jan 10 and indexDay Jan 11, centred, gives Jan 8–Jan 14. The
            // shift is 2 days, so the range becomes Jan 10–Jan 16.
            val moveDay = minDay.toEpochDay() - dayStart.toEpochDay()
            dayStart = minDay
            dayEnd = dayEnd.plusDays(moveDay)
        }
        if (dayEnd > maxDay) {
            val moveDay = dayEnd.toEpochDay() - maxDay.toEpochDay()
            dayEnd = maxDay
            dayStart = dayStart.minusDays(moveDay)
        }
        val days = mutableListOf<LocalDate>().apply {
            for (day in 0 until 7) {
                val newDay = dayStart.plusDays(day.toLong())
                add(newDay)
            }
        }
        binding.tvWeek.text = "${dayStart.monthValue}/${dayStart.dayOfMonth}-${dayEnd.monthValue}/${dayEnd.dayOfMonth}"
        // Paging stays enabled only while the range has not reached the matching limit.
        binding.ibPre.isEnabled = dayStart > minDay
        binding.ibNext.isEnabled = dayEnd < maxDay
        // selectedDay is lateinit, so it must be set before any day range is shown.
        weekdayAdapter.replace(days, selectedDay)
        // Schedules are reloaded for every new range.
        asyncScope.launch { getSchedules() }
    }

    lateinit var selectedDay: LocalDate
    lateinit var indexDay: LocalDate
    internal var selectedStoreId: Long = 0L

    internal var order: Order? = null
    private var changeAppointStoreIds: List<Long>? = null
    private var source: String? = null
    private suspend fun getOrderDetail(orderNo: String) {
        val resp = orderStore.action.getOrderDetail(orderNo)
        if (!resp.success()) {
            Toaster.toast(resp.error().message ?: "小海马迷路了～")
            return
        }
        if (!resp.notEmpty()) {
            Logger.d("resp of ${Order::class.java} is empty!")
            return
        }
        val order = resp.data()!!
        // The order must be stored before the shop lookup, because getMatchOrdersShop reads
        // this.order and returns early when it is null.
        this@SelectShopTimeScene.order = order
        if (source == "change_appoint" && order.storeInfo != null) {
            if (order.from == Order.OrderFrom.MOBILE) {
                requestActivity()
            }
            // The earlier null check on storeInfo is what makes these !! uses hold.
            getMatchOrdersShop(order.storeInfo!!.storeCityId, order.storeInfo!!.storeType.toString())
            selectedStoreId = order.storeInfo!!.storeId
        } else if (source == "look_photo" || source == "change_look_photo") {
            val cityId = order.lookPhotoInfo?.appointmentLookPhotoInfo?.storeCityId
                ?: order.storeInfo?.storeCityId
            // This is set before getAppointLookPhotoStores because maxDay is derived from it. With
            // no notice time, it falls back to minDay.
            lookPhotoStartDay = order.lookPhotoInfo?.lookPhotoNoticeTime?.run {
                toLocalDate()
            } ?: minDay
            // The look-photo appointment store is preferred, then the order's store, and 0L when
            // neither is known.
            selectedStoreId = order.lookPhotoInfo?.appointmentLookPhotoInfo?.storeId ?: (order.storeInfo?.storeId ?: 0L)
            if (cityId != null) {
                getAppointLookPhotoStores(cityId)
            }
        }
        // If the shop lookups failed or returned nothing, usableShops keeps its earlier contents,
        // which may be empty.
        shopAdapter.replace(usableShops, selectedStoreId)
        allShops.firstOrNull { shop -> shop.storeId == selectedStoreId }?.let { shop ->
            selectShop(shop, false)
        }
    }

    private suspend fun getMatchOrdersShop(cityId: Long, storeType: String) {
        val resp = shopStore.action.getShopsByCityId(cityId)
        if (!resp.success()) {
            Toaster.toast(resp.error().message ?: "小海马迷路了～")
            return
        }
        if (!resp.notEmpty()) {
            Logger.d("resp of ${List::class.java} is empty!")
            return
        }
        allShops.clear()
        // Only shops whose storeType serial equals the order's store type are kept. Shops with a
        // null storeType are dropped.
        allShops.addAll(resp.data()!!.filter { shop -> shop.storeType?.serial == storeType })
        // Without a loaded order, allShops is refreshed but usableShops is not.
        val order = this.order ?: return
        val products = order.products.map {
            ScheduleShopBody.Product(
                it.num,
                it.peopleNum,
                it.productId,
                0L,
                false,
                it.service.map { service ->
                    ScheduleShopBody.Product.Service(
                        service.num,
                        service.peopleNum,
                        service.serviceId
                    )
                }
            )
        }
        val resps = shopStore.action.getCanAppointShops(
            ScheduleShopBody(
                allShops.map { shop -> shop.storeId },
                null,
                null,
                products
            )
        )
        if (!resps.success()) {
            Toaster.toast(resps.error().message ?: "小海马迷路了～")
        } else if (resps.notEmpty()) {
            // These are the ids of the shops that can take the order's products. usableShops keeps
            // the order of allShops, not the order of this response.
            val storeIds = resps.data()!!
            changeAppointStoreIds = storeIds
            usableShops.clear()
            usableShops.addAll(allShops.filter { shop -> storeIds.contains(shop.storeId) })
            shopAdapter.setUsableStoreIds(storeIds)
        } else {
            Logger.d("resp of ${List::class.java} is empty!")
        }
    }

    suspend fun getAppointLookPhotoStores(cityId: Long, useFirstStore: Boolean = false) {
        // If the city is not among the loaded cities, nothing changes, including maxDay and the
        // city label.
        cityStore.state.cities.firstOrNull { city -> city.cityId == cityId }?.let { city ->
            maxDay = (lookPhotoStartDay.plusDays(36))
            getLookPhotoShops(cityId)
            if (useFirstStore) {
                // When no shop is usable, the id becomes 0L, and the selectShop call below finds
                // no match.
                selectedStoreId = usableShops.firstOrNull()?.storeId ?: 0L
            }
            binding.tvCity.text = city.showName
            shopAdapter.replace(usableShops, selectedStoreId)
            allShops.firstOrNull { shop -> shop.storeId == selectedStoreId }?.let { shop ->
                selectShop(shop)
            }
        }
    }

}
