package cn.dorretix.android.module.product.scene

import android.view.View
import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.utils.YMD_FORMATTER
import cn.dorretix.android.bu.cart.api.body.LookPhotoScheduleBody
import cn.dorretix.android.bu.cart.api.body.ProductBody
import cn.dorretix.android.bu.cart.api.body.ScheduleBody
import cn.dorretix.android.bu.cart.model.BuyType
import cn.dorretix.android.bu.cart.model.DateSchedules
import cn.dorretix.android.bu.cart.model.SelectedCombination
import cn.dorretix.android.bu.cart.model.ext.cartProds
import cn.dorretix.android.bu.cart.state.CartStore
import cn.dorretix.android.bu.order.model.Order
import cn.dorretix.android.bu.store.model.ext.isDateOpened
import java.time.LocalDate

class SelectShopTimeScene : BaseScene() {

    companion object

    private val dateSchedules = mutableListOf<DateSchedules>()
    private lateinit var dayStart: LocalDate
    private lateinit var dayEnd: LocalDate
    private lateinit var selectedDay: LocalDate // 选中当前所在页签
    private var currentCombination: SelectedCombination? = null
    private var selectedStoreId = 0L // 选中的门店
    private var order: Order? = null
    private lateinit var source: String

    suspend fun getSchedules() {
        // An unrecognised source loads nothing and leaves the current schedules untouched. source
        // must be set before this call or it throws.
        when (source) {
            "appoint" -> getCombinationSchedules()
            "look_photo", "change_look_photo" -> getLookPhotoSchedule()
            "change_appoint" -> getChangeAppointSchedule()
        }
    }

    private suspend fun getCombinationSchedules() {
        val combination = this.currentCombination ?: return
        val list: MutableList<ProductBody> = mutableListOf()
        val cartState = CartStore.SINGLETON.state
        val prods = if (cartState.buyType == BuyType.CART) {
            cartState.cartInfo.cartProds()
        } else {
            cartState.directCartInfo.cartProds()
        }
        // Items without a cart entry are dropped. Items in a sub-package must match both product
        // and sub-package of the combination; others match by product id alone.
        prods.filter {
            if (it.shopCart == null) {
                false
            } else {
                if (it.shopCart!!.subPackageId > 0) {
                    combination.packages.any { cp ->
                        cp.packageProductIds.contains(it.productId)
                                && cp.subPackageId == it.shopCart!!.subPackageId
                    }
                } else {
                    combination.productIds.contains(it.productId)
                }
            }
        }.mapTo(list) {
            ProductBody(
                num = it.shopCart!!.num,
                peopleNum = it.shopCart!!.peopleNum,
                productId = it.shopCart!!.productId,
                packageId = it.shopCart!!.packageId,
                subPackageId = it.shopCart!!.subPackageId,
                categoryId = it.shopCart!!.categoryId,
                isEntity = it.shopCart!!.isEntity,
                jxjys = it.shopCart!!.jxjyNum.map { jxjyNum ->
                    ProductBody.Jxjy(jxjyNum = jxjyNum, jxjyPeopleNum = it.shopCart!!.peopleNum)
                },
                services = it.shopCart!!.services.map { s ->
                    ProductBody.Service(
                        s.num,
                        s.peopleNum,
                        s.serviceId
                    )
                }
            )
        }

        // The query covers the dayStart to dayEnd range, so both must be set before loading.
        val startDay: String = YMD_FORMATTER.format(dayStart)
        val endDay: String = YMD_FORMATTER.format(dayEnd)
        val body = ScheduleBody(
            storeId = combination.storeId,
            startDay = startDay,
            endDay = endDay,
            appointSchedule = list,
            orderNo = null
        )
        getAppointSchedules(body)
    }

    private suspend fun getChangeAppointSchedule() {
        val order = order ?: return
        val list = order.products.map {
            val jxjys = it.jxjyService.map { service ->
                ProductBody.Jxjy(jxjyNum = service.jxjyNum, jxjyPeopleNum = service.jxjyPeopleNum)
            }

            val services = it.service.map { service ->
                ProductBody.Service(
                    num = service.num,
                    peopleNum = service.peopleNum,
                    serviceId = service.serviceId
                )
            }

            // Rescheduling sends only product, quantity and service data; package, sub-package and
            // category go as zero with no entity flag.
            ProductBody(
                num = it.num,
                peopleNum = it.peopleNum,
                productId = it.productId,
                packageId = 0L,
                subPackageId = 0L,
                categoryId = 0L,
                isEntity = false,
                jxjys = jxjys,
                services = services
            )
        }
        // The order number lets the schedule query treat the existing booking's slot as the
        // order's own.
        val body = ScheduleBody(
            storeId = selectedStoreId,
            startDay = YMD_FORMATTER.format(dayStart),
            endDay = YMD_FORMATTER.format(dayEnd),
            appointSchedule = list,
            orderNo = order.orderNo
        )
        getAppointSchedules(body)
    }

    private suspend fun getLookPhotoSchedule() {
        val order = order ?: return
        val body = LookPhotoScheduleBody(
            storeId = selectedStoreId,
            orderNo = order.orderNo,
            startDay = YMD_FORMATTER.format(dayStart),
            endDay = YMD_FORMATTER.format(dayEnd)
        )
        val response = cartStore.action.getLookPhotoSchedules(body)
        // A failed call keeps the previous schedules and only shows a message; an empty success
        // keeps them too and just logs.
        if (!response.success()) {
            Toaster.toast(response.error().message ?: "\u5c0f\u6d77\u9a6c\u8ff7\u8def\u4e86\uff5e")
        } else if (response.notEmpty()) {
            // Replaced wholesale so days from an earlier range or store never linger, then the
            // currently selected tab is redrawn.
            dateSchedules.clear()
            dateSchedules.addAll(response.data()!!)
            selectedScheduleDay(selectedDay) // 设置日期
        } else {
            Logger.d("resp of ${List::class.java} is empty!")
        }
    }

    private suspend fun getAppointSchedules(body: ScheduleBody) {
        val response = cartStore.action.getSchedules(body)
        if (!response.success()) {
            Toaster.toast(response.error().message ?: "\u5c0f\u6d77\u9a6c\u8ff7\u8def\u4e86\uff5e")
        } else if (response.notEmpty()) {
            // Same replace-then-redraw rule as the look-photo path, keeping both sources
            // consistent.
            dateSchedules.clear()
            dateSchedules.addAll(response.data()!!)
            selectedScheduleDay(selectedDay) // 设置日期
        } else {
            Logger.d("resp of ${List::class.java} is empty!")
        }
    }

    // 根据选定的时间显示预约时段列表
    private fun selectedScheduleDay(date: LocalDate) {
        // Only a day whose date equals the requested date counts; entries with a null date are
        // never matched, and if none match the closed-store panel is shown.
        val schedule = dateSchedules.find {
            it.date != null && it.date == date
        }
        if (schedule != null) {
            scheduleAdapter.replace(date, schedule.reservationList)
            if (source == "appoint") {
                trackOccupyShowResult()
            }
            // 选中门店
            val shop = shopStore.state.cityShops.find {
                it.storeId == selectedStoreId
            }
            // 判断日期是否营业，找不到门店时视为营业
            val isOpened = if (shop == null) {
                true
            } else {
                shop.isDateOpened(date)
            }
            // The day is bookable only if at least one slot allows reservation; all full or empty
            // shows the empty panel.
            val canBook = schedule.reservationList.any { it.reserve }
            binding.run {
                // The four panels are mutually exclusive: not yet open, closed, nothing bookable,
                // or the slot list, checked in that order of priority.
                storeToBeOpen.root.visibility = if (!isOpened) View.VISIBLE else View.GONE
                storeClosed.root.visibility =
                    if (isOpened && schedule.isStoreClose) View.VISIBLE else View.GONE
                emptySchedule.root.visibility = if (isOpened && schedule.isStoreClose
                        .not() && canBook.not()
                ) View.VISIBLE else View.GONE
                rvSchedules.visibility = if (isOpened && schedule.isStoreClose
                        .not() && canBook
                ) View.VISIBLE else View.GONE
            }
        } else {
            // With no schedule for the date only the closed panel is forced visible; the other
            // panels keep whatever visibility they had from the previous day.
            binding.storeClosed.root.visibility = View.VISIBLE
        }

        // Runs whether or not the date matched, so the weekday labels always reflect the latest
        // schedule list.
        weekdayAdapter.show520Labels(dateSchedules)
    }
}
