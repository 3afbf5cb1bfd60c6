package cn.dorretix.android.module.product.scene

import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.utils.YMD_FORMATTER
import cn.dorretix.android.bu.cart.model.BuyType
import cn.dorretix.android.bu.cart.model.Schedule
import cn.dorretix.android.bu.cart.model.SelectedCombination
import cn.dorretix.android.bu.cart.model.ext.cartProds
import cn.dorretix.android.bu.order.model.Order
import cn.dorretix.android.bu.store.api.body.ScheduleShopBody
import cn.dorretix.android.bu.store.model.Shop
import cn.dorretix.android.module.product.R
import cn.dorretix.android.module.product.databinding.ProductSelectShopTimeBinding
import cn.dorretix.android.module.product.utils.Constant
import cn.dorretix.android.module.product.utils.ScheduleDateParams
import cn.dorretix.android.module.product.utils.ScheduleShopParams
import com.bytedance.scene.interfaces.PushOptions
import java.time.LocalDate
import java.time.LocalTime

class SelectShopTimeScene : BaseScene() {

    internal val binding: ProductSelectShopTimeBinding by viewBindings()

    private val aServ: AppointService by serviceProvider()
    internal val cartStore: CartStore by storeProvider()
    private val shopStore: ShopStore by storeProvider()

    private val combinationAdapter by lazy { CombinationProgressAdapter() }
    internal val shopAdapter by lazy { ShopTimeShopAdapter() }
    private val scheduleAdapter by lazy { ScheduleAdapter() }
    private val emptyAdapter = EmptyScheduleAdapter()
    private val snapHelper = GravitySnapHelper(Gravity.CENTER, false, null)

    internal var currentCombination: SelectedCombination? = null
    private lateinit var source: String
    private lateinit var maxDay: LocalDate
    internal lateinit var selectedDay: LocalDate
    internal var selectedSchedule: Schedule? = null
    internal var selectedStoreId = 0L
    private var shopPage = 0
    private val shopPageSize = 20
    private var shopHasMore = true
    private var isGoldStyle = false

    private val allShops = mutableListOf<Shop>()
    private val usableShops = mutableListOf<Shop>()
    internal var order: Order? = null
    private var changeAppointStoreIds: List<Long>? = null

    private fun setBtnsMargin(showPre: Boolean) = binding.run {
        // The end margin for Previous is 0 when the services text shows and 12dp when it does not.
        val endMargin = if (tvServices.isVisible) {
            0.dp
        } else {
            12.dp
        }
        // When the other-day link is visible, Previous ends at that link instead of the parent
        // edge. Next then follows Previous, or takes the link's start position when Previous is
        // hidden.
        if (tvLookPhoto2OtherDay.isVisible) {
            btnPre.updateLayoutParams<ConstraintLayout.LayoutParams> {
                this.endToEnd = ConstraintLayout.LayoutParams.UNSET
                this.endToStart = tvLookPhoto2OtherDay.id
                this.marginEnd = endMargin
            }
            if (showPre) {
                btnNext.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    this.startToStart = ConstraintLayout.LayoutParams.UNSET
                    this.startToEnd = btnPre.id
                    this.marginStart = 12.dp
                }
            } else {
                btnNext.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    this.startToEnd = ConstraintLayout.LayoutParams.UNSET
                    this.startToStart = tvLookPhoto2OtherDay.id
                    this.marginStart = 12.dp
                }
            }
        } else {
            btnPre.updateLayoutParams<ConstraintLayout.LayoutParams> {
                this.endToStart = ConstraintLayout.LayoutParams.UNSET
                this.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                this.marginEnd = endMargin
            }
            if (showPre) {
                btnNext.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    this.startToStart = ConstraintLayout.LayoutParams.UNSET
                    this.startToEnd = btnPre.id
                    this.marginStart = 12.dp
                }
            } else {
                btnNext.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    this.startToEnd = ConstraintLayout.LayoutParams.UNSET
                    this.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    this.marginStart = 12.dp
                }
            }
        }
    }

    private fun lookPhoto2OtherDay() {
        order?.let { order ->
            val selectedShop = allShops.firstOrNull { it.storeId == selectedStoreId }
            // The date picker range runs from 36 days before maxDay up to maxDay. Products are
            // left empty because an order id is given.
            Constant.scheduleDateParams = ScheduleDateParams(
                source = source,
                storeId = selectedStoreId,
                shop = selectedShop,
                products = emptyList(),
                orderId = order.orderNo,
                minDate = maxDay.minusDays(36),
                maxDate = maxDay,
                isGoldStyle = isGoldStyle
            )
            Constant.selectedDate = selectedDay
            // The picker returns its result through Constant.selectedDate; the day is applied only
            // when it is non-null.
            push(SelectDateScene::class.java, PushOptions.Builder().setPushResultCallback {
                Constant.selectedDate?.let {
                    selectedDay = it
                    selectDay(selectedDay)
                }
            }.build())
        }
    }

    // Opens the shop picker for the chosen slot; the request body depends on the source.
    private fun onChangeStoreRoute(date: LocalDate, schedule: Schedule?) {
        when (source) {
            "appoint" -> currentCombination?.let { combination ->
                val selectedDate = YMD_FORMATTER.format(date)
                // The same chosen slot time bounds both ends, so the shop query asks for that
                // exact minute. With no slot it spans the whole day from 00:00 to 23:59.
                val beginTime = "$selectedDate ${schedule?.time ?: "00:00"}"
                val endTime = "$selectedDate ${schedule?.time ?: "23:59"}"
                // Cart checkout and direct purchase keep separate cart states, so the products
                // come from whichever one the current buy type uses.
                val products = if (cartStore.state.buyType == BuyType.CART) {
                    cartStore.state.cartInfo.cartProds().filter {
                        // A cart item counts when the combination names it directly, or when it
                        // belongs to one of the combination's packages with a matching sub-package
                        // id. Items without shopCart are dropped because the body is built from
                        // shopCart.
                        combination.productIds.contains(it.productId) ||
                                combination.packages.any { c ->
                                    c.packageProductIds.contains(it.productId) &&
                                            it.shopCart != null &&
                                            c.subPackageId == it.shopCart!!.subPackageId
                                }
                    }.mapNotNull { it.shopCart }.map {
                        ScheduleShopBody.Product(
                            it.num,
                            it.peopleNum,
                            it.productId,
                            it.subPackageId,
                            it.isEntity,
                            it.services.map { s ->
                                ScheduleShopBody.Product.Service(
                                    s.num,
                                    s.peopleNum,
                                    s.serviceId
                                )
                            }
                        )
                    }
                } else {
                    cartStore.state.directCartInfo.cartProds().filter {
                        combination.productIds.contains(it.productId) ||
                                combination.packages.any { c ->
                                    c.packageProductIds.contains(it.productId) &&
                                            it.shopCart != null &&
                                            c.subPackageId == it.shopCart!!.subPackageId
                                }
                    }.mapNotNull { it.shopCart }
                        .map {
                            ScheduleShopBody.Product(
                                it.num,
                                it.peopleNum,
                                it.productId,
                                it.subPackageId,
                                it.isEntity,
                                it.services.map { s ->
                                    ScheduleShopBody.Product.Service(
                                        s.num,
                                        s.peopleNum,
                                        s.serviceId
                                    )
                                }
                            )
                        }
                }
                Constant.scheduleShopParams = ScheduleShopParams(
                    source = source,
                    storeId = selectedStoreId,
                    date = date,
                    schedule = schedule,
                    body = ScheduleShopBody(
                        storeIds = combination.storeIds,
                        beginTime = beginTime,
                        endTime = endTime,
                        products = products
                    ),
                    allShops = allShops,
                    usableShops = usableShops
                )
                push(SelectScheduleShopScene::class.java, PushOptions.Builder().setPushResultCallback {
                    // The picker returns the chosen store id; anything that is not a positive Long
                    // means no choice. An id not found in usableShops is ignored.
                    if (it is Long && it > 0) {
                        usableShops.firstOrNull { s -> s.storeId == it }?.let { shop ->
                            selectShop(shop)
                        }
                    }
                }.build())
            }
            "look_photo", "change_look_photo" -> {
                Constant.scheduleShopParams = ScheduleShopParams(
                    source = source,
                    storeId = selectedStoreId,
                    date = date,
                    schedule = schedule,
                    body = null,
                    allShops = allShops,
                    usableShops = usableShops
                )
                push(SelectScheduleShopScene::class.java, PushOptions.Builder().setPushResultCallback {
                    if (it is Long && it > 0) {
                        usableShops.firstOrNull { s -> s.storeId == it }?.let { shop ->
                            selectShop(shop)
                        }
                    }
                }.build())
            }
            "change_appoint" -> {
                val selectedDate = YMD_FORMATTER.format(date)
                val beginTime = "$selectedDate ${schedule?.time ?: "00:00"}"
                val endTime = "$selectedDate ${schedule?.time ?: "23:59"}"
                order?.let { order ->
                    val products = order.products.map {
                        // Order products carry no sub-package or entity flag, so these are sent as
                        // 0 and false.
                        ScheduleShopBody.Product(
                            it.num,
                            it.peopleNum,
                            it.productId,
                            0L,
                            false,
                            it.service.map { s ->
                                ScheduleShopBody.Product.Service(
                                    s.num,
                                    s.peopleNum,
                                    s.serviceId
                                )
                            }
                        )
                    }
                    // Only this path pages the shop query, using the page and size kept by this
                    // scene.
                    val body = ScheduleShopBody(
                        storeIds = changeAppointStoreIds,
                        beginTime = beginTime,
                        endTime = endTime,
                        products = products,
                        orderId = order.orderNo,
                        orderProductId = null,
                        page = shopPage,
                        limit = shopPageSize
                    )
                    Constant.scheduleShopParams = ScheduleShopParams(
                        source = source,
                        storeId = selectedStoreId,
                        date = date,
                        schedule = schedule,
                        body = body,
                        allShops = allShops,
                        usableShops = usableShops
                    )
                    push(SelectScheduleShopScene::class.java, PushOptions.Builder().setPushResultCallback {
                        if (it is Long && it > 0) {
                            usableShops.firstOrNull { s -> s.storeId == it }?.let { shop ->
                                selectShop(shop)
                            }
                        }
                    }.build())
                }
            }
        }
    }

    internal fun selectCombination(combination: SelectedCombination) {
        selectedDay = combination.date ?: LocalDate.now()
        selectedSchedule = combination.schedule
        Constant.selectedDate = selectedDay
        scheduleAdapter.selectedDay = selectedDay
        scheduleAdapter.selectedSchedule = selectedSchedule
        // A combination with no fixed store falls back to its first allowed store, or 0 when the
        // list is empty.
        selectedStoreId = if (combination.storeId != 0L) combination.storeId
        else combination.storeIds.firstOrNull() ?: 0L
        currentCombination = combination
        combinationAdapter.notifySelected()
        // Each combination takes two rows in the schedule list, so the combination with localId 3
        // starts at position 6; this assumes localId counts from 0 in list order.
        binding.rvSchedules.scrollToPosition(combination.localId * 2)
        val selectedShop = shopStore.state.cityShops.find { it.storeId == selectedStoreId }
        selectedShop?.let {
            // Schedules are not refetched here because selectDay below loads them from the
            // combination.
            selectShop(it, false)
            usableShops.clear()
            // Usable shops are the city shops of the same store type as the selected one. This
            // list is rebuilt only when the selected store exists in cityShops.
            usableShops.addAll(shopStore.state.cityShops.filter { s -> s.storeType == it.storeType })
            shopAdapter.usableStoreIds = combination.storeIds
        }
        selectDay(selectedDay)
        val combinations = cartStore.state.selectedCombinations
        val i = combinations.indexOfFirst { it.localId == combination.localId }
        // The last combination confirms and finishes; any earlier one confirms and moves on to the
        // next.
        if (i == combinations.size - 1) {
            binding.btnNext.text = "确定"
        } else {
            binding.btnNext.text = "确定并约下一个"
        }
        // The Previous button shows for every combination except the first.
        setBtnsMargin(combinations.firstOrNull()?.localId != combination.localId)
    }

    private fun selectDay(date: LocalDate, keepShop: Boolean = false, refresh: Boolean = false) =
        binding.run {
            if (keepShop) {
                val t = date.atTime(selectedSchedule?.time?.asTime() ?: LocalTime.MIN)
                scheduleAdapter.selectedDay = date
                scheduleAdapter.setList(currentCombination?.allSchedules?.get(date))
                // With keepShop, scroll to the first slot at or after the previously chosen time,
                // comparing seconds of the day only. With no chosen time the threshold is
                // midnight, so the list starts at index 0; a miss (-1) also falls back to 0.
                val firstPosition = currentCombination?.allSchedules?.get(date)
                    ?.indexOfFirst { it.time.asTime().toSecondOfDay() >= t.toLocalTime().toSecondOfDay() }
                    ?.takeIf { it > -1 } ?: 0
                rvSchedules.scrollToPosition(firstPosition)
            } else {
                selectedDay = date
                // Without a chosen slot the threshold is the current time, so today's list opens
                // at the next upcoming slot. For another day it is that day at the current clock
                // time.
                val t = date.atTime(selectedSchedule?.time?.asTime() ?: LocalTime.now())
                Constant.selectedDate = selectedDay
                scheduleAdapter.selectedDay = date
                val schedules = currentCombination?.allSchedules?.get(date)
                // The list is replaced only when the new schedules differ from what the adapter
                // already holds, so re-selecting the same day keeps the current scroll position.
                if (scheduleAdapter.data.isNotEpNoCopy(schedules)) {
                    scheduleAdapter.setList(schedules)
                    when {
                        // A plain day change, or a refresh with nothing chosen, scrolls to the
                        // first slot after t; if none is after t, it scrolls to the top. A refresh
                        // with a chosen slot scrolls back to that slot's time instead.
                        !refresh || selectedSchedule == null -> {
                            val firstPosition =
                                schedules?.indexOfFirst { it.dateTime.isAfter(t) } ?: 0
                            rvSchedules.scrollToPosition(if (firstPosition > -1) firstPosition else 0)
                        }
                        !schedules.isNullOrEmpty() -> rvSchedules.scrollToPosition(
                            schedules.indexOfFirst { s -> s.time == selectedSchedule?.time }.takeIf { it != -1 }
                                ?: 0
                        )
                    }
                }
                // A day change always clears the highlighted slot in the adapter; selectedSchedule
                // itself is kept and still sets the scroll target.
                scheduleAdapter.selectedSchedule = null
                // An empty day draws the empty-state layout as the list's background rather than
                // as an item, so the adapter data stays empty.
                if (scheduleAdapter.data.isNullOrEmpty()) {
                    binding.rvSchedules.background = emptyAdapter.getEmptyLayout(rvSchedules)
                } else {
                    binding.rvSchedules.background = null
                }
            }
        }

    private fun selectShop(shop: Shop, refreshSchedule: Boolean = true) = binding.run {
        selectedStoreId = shop.storeId
        if (refreshSchedule) {
            launch {
                // The shop changed, so schedule dates are fetched again for it. Only combinations
                // with a date, a chosen slot and this store in their usable list are kept.
                val combinations = cartStore.getScheduleDates(true, selectedStoreId, false)
                if (combinations.isNotEmpty()) {
                    val validSchedules = combinations.filter {
                        it.selectedSchedule != null
                                && it.date != null
                                && it.usableStoreIds.contains(selectedStoreId)
                    }
                    validSchedules.forEach { c -> Log.d("selectedCombinations", "" + c) }
                    currentCombination = validSchedules.firstOrNull()
                    // The filter above keeps only combinations whose date is non-null, so the `!!`
                    // holds whenever validSchedules is non-empty. If it is empty,
                    // currentCombination becomes null and the `!!` throws before the
                    // LocalDate.now() fallback is reached.
                    selectDay(currentCombination?.date!! ?: LocalDate.now(),true,false)
                    setBtnsMargin(true)
                } else if (shop.businessStatus == 1) {
                    currentCombination?.let {
                        selectedDay = it.date ?: LocalDate.now()
                        selectedSchedule = null
                    }
                    selectDay(selectedDay,false,false)
                    scheduleAdapter.selectedDay = selectedDay
                    scheduleAdapter.selectedSchedule = selectedSchedule
                } else {
                    ToastUtils.showShort("门店关闭中，请选择其它门店")
                    scheduleAdapter.data.fastForEachIndexed { _, s -> s.isEnd = true }
                    scheduleAdapter.notifyDataSetChanged()
                    selectedSchedule = null
                    scheduleAdapter.selectedSchedule = selectedSchedule
                }
            }
        }
        // These run at once, before the launched fetch finishes, so the shop highlight updates
        // immediately.
        scheduleAdapter.notifyDataSetChanged()
        shopAdapter.selectedStoreId = selectedStoreId
        shopAdapter.notifyDataSetChanged()
    }

    private fun titleView(text: String) = binding.run {
        TextView(requireContext()).apply {
            id = ViewCompat.generateViewId()
            ellipsize = TextUtils.TruncateAt.END
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            setSingleLine(true)
            // setSingleLine together with the end ellipsis makes long titles cut off with "…" on
            // one line.
            maxLines = 1
            setText(text)
            setBPsxRTextFont(500)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17.toFloat())
            setTextColor(ResUtils.getColor(R.color.text_command))
        }
    }

    private fun servicesView(text: String) = binding.run {
        TextView(requireContext()).apply {
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            setBPsxRTextFont(400)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.toFloat())
            setTextColor(ResUtils.getColor(R.color.text_third))
            setText(text)
            gravity = Gravity.CENTER
        }
    }

    private fun priceView() = binding.run {
        ConstraintLayout(requireContext()).apply {
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.MATCH_PARENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT
            )
            TextView(requireContext()).apply {
                id = R.id.current_price
                layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                }
                setBPsxRTextFont(500)
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.toFloat())
                setTextColor(ResUtils.getColor(R.color.text_primary))
            }.also {
                addView(it)
            }

            TextView(requireContext()).apply {
                id = R.id.old_price
                layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    // The old price sits right after the current price, 2dp apart and centred
                    // vertically on it.
                    startToEnd = R.id.current_price
                    topToTop = R.id.current_price
                    bottomToBottom = R.id.current_price
                    marginStart = 2.dp
                }
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.toFloat())
                setTextColor(ResUtils.getColor(R.color.text_third))
            }.also {
                addView(it)
            }
        }
    }

    internal suspend fun getShops() {
        shopAdapter.loading()
        // Only the appoint and change_appoint sources fetch shops. The other sources simply move
        // the adapter from loading to done or end.
        if (source == "appoint") {
            getCombinationShops()
        } else if (source == "change_appoint") {
            getChangeAppointShops()
        }
        // shopHasMore, set by the fetch above, decides whether the list allows loading more or
        // shows the end footer.
        if (shopHasMore) shopAdapter.done()
        else shopAdapter.end()
    }
}
