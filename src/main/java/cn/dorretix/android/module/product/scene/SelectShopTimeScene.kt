/*
 * Runs the screen where a user picks a store and a time slot, in four modes chosen by the "source"
 * argument: a new booking from the cart, a booking change, and booking or changing a photo-viewing
 * visit. onViewCreated loads the order when needed and renders the mode. Choosing a store goes
 * through selectShop, which fetches schedules for the seven-day window between dayStart and
 * dayEnd; selectedScheduleDay then shows the slots of selectedDay. Picker scenes receive their
 * parameters and return the chosen date through the shared Constant object. Confirmation runs
 * server-time and festival dialogs before booking or opening order submission.
 */
package cn.dorretix.android.module.product.scene

import android.content.Context
import android.graphics.Point
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.collection.arrayMapOf
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.dp2px
import cn.dorretix.android.arch.ui.ext.drawStart
import cn.dorretix.android.arch.ui.ext.getContext
import cn.dorretix.android.arch.ui.ext.hideIME
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.BaseApp
import cn.dorretix.android.base.cask.GuideCask
import cn.dorretix.android.base.http.RespProcessor
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.base.ui.dialog.Alert
import cn.dorretix.android.base.ui.ext.dp2px
import cn.dorretix.android.base.ui.ext.resColor
import cn.dorretix.android.base.ui.ext.resDimen
import cn.dorretix.android.base.ui.ext.resDrawable
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.ext.showGuide
import cn.dorretix.android.base.ui.itemdecorator.GridItemDecorator
import cn.dorretix.android.base.ui.itemdecorator.LinearItemDecorator
import cn.dorretix.android.base.ui.itemdecorator.MarginLinearItemDecorator
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.base.utils.YMD_FORMATTER
import cn.dorretix.android.base.utils.YMD_FORMATTER_CN
import cn.dorretix.android.base.utils.parseYmdHms
import cn.dorretix.android.base.utils.toYmd
import cn.dorretix.android.base.utils.toYmfHm
import cn.dorretix.android.bu.cart.api.body.LookPhotoScheduleBody
import cn.dorretix.android.bu.cart.api.body.ProductBody
import cn.dorretix.android.bu.cart.api.body.ScheduleBody
import cn.dorretix.android.bu.cart.model.BuyType
import cn.dorretix.android.bu.cart.model.DateSchedules
import cn.dorretix.android.bu.cart.model.Schedule
import cn.dorretix.android.bu.cart.model.SelectedCombination
import cn.dorretix.android.bu.cart.model.ext.cartProds
import cn.dorretix.android.bu.cart.model.ext.getAllProdIds
import cn.dorretix.android.bu.cart.state.CartState
import cn.dorretix.android.bu.cart.state.CartStore
import cn.dorretix.android.bu.order.api.body.LookPhotoBody
import cn.dorretix.android.bu.order.model.AppointmentStoreInfo
import cn.dorretix.android.bu.order.model.Order
import cn.dorretix.android.bu.order.state.ActivityStore
import cn.dorretix.android.bu.order.state.OrderDetailStore
import cn.dorretix.android.bu.store.api.body.LookPhotoShopBody
import cn.dorretix.android.bu.store.api.body.ScheduleShopBody
import cn.dorretix.android.bu.store.model.AppointShopPager
import cn.dorretix.android.bu.store.model.Shop
import cn.dorretix.android.bu.store.model.StoreType
import cn.dorretix.android.bu.store.model.ext.isDateOpened
import cn.dorretix.android.bu.store.state.CityStore
import cn.dorretix.android.bu.store.state.ShopStore
import cn.dorretix.android.module.product.R
import cn.dorretix.android.module.product.adapter.CombinationProgressAdapter
import cn.dorretix.android.module.product.adapter.ScheduleAdapter
import cn.dorretix.android.module.product.adapter.ShopTimeShopAdapter
import cn.dorretix.android.module.product.adapter.WeekdayAdapter
import cn.dorretix.android.module.product.databinding.ProductGuideChangeProductBinding
import cn.dorretix.android.module.product.databinding.ProductGuideSelectDateBinding
import cn.dorretix.android.module.product.databinding.ProductGuideSelectStoreBinding
import cn.dorretix.android.module.product.databinding.ProductSelectShopTimeBinding
import cn.dorretix.android.module.product.dialog.ChangeAppointRefundDialog
import cn.dorretix.android.module.product.dialog.SpringFestivalTipDialog
import cn.dorretix.android.module.product.dialog.StoreBusyTipDialog
import cn.dorretix.android.module.product.dialog.Tip520Dialog
import cn.dorretix.android.module.product.dialog.WeekendTipDialog
import cn.dorretix.android.module.product.utils.Constant
import cn.dorretix.android.module.product.utils.ScheduleDateParams
import cn.dorretix.android.module.product.utils.ScheduleShopParams
import cn.dorretix.android.third.statistic.Statist
import com.airbnb.paris.extensions.layoutMarginStartDp
import com.airbnb.paris.extensions.paddingEndDp
import com.airbnb.paris.extensions.paddingHorizontal
import com.airbnb.paris.extensions.paddingStartDp
import com.airbnb.paris.extensions.style
import com.airbnb.paris.extensions.textStyle
import com.airbnb.paris.utils.setPaddingTop
import com.bytedance.scene.interfaces.PushOptions
import com.bytedance.scene.interfaces.PushResultCallback
import com.bytedance.scene.ktx.post
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneOffset
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Recognised source values are "appoint", "change_appoint", "look_photo" and "change_look_photo";
 * every when (source) below branches on these literals, and any other value leaves the screen
 * unrendered and the confirm buttons inert.
 */
class SelectShopTimeScene : BaseScene() {
    override val titleRes = R.string.product_title_select_shop_time

    internal val binding by viewBind(ProductSelectShopTimeBinding::inflate)
    private val shopStore by StoreViewModel(this, ShopStore.SINGLETON)
    internal val cartStore by StoreViewModel(this, CartStore.SINGLETON)

    /**
     * Unlike the other stores, which are SINGLETON instances shared across scenes, this order
     * store is created fresh for each scene.
     */
    internal val orderStore by StoreViewModel(this, OrderDetailStore())
    private val cityStore by StoreViewModel(this, CityStore.SINGLETON)

    private val activityStore by StoreViewModel(this, ActivityStore.SINGLETON)

    private val combinationAdapter by lazy { CombinationProgressAdapter(this) }
    internal val shopAdapter by lazy { ShopTimeShopAdapter(this) }
    private val weekdayAdapter by lazy { WeekdayAdapter() }
    private val scheduleAdapter by lazy { ScheduleAdapter() }
    /**
     * Holds the most recent schedule response for the visible week. Each successful fetch clears
     * it and refills it, and selectedScheduleDay looks days up in it by date.
     */
    private val dateSchedules: MutableList<DateSchedules> = mutableListOf()
    /**
     * Candidate stores for the current mode: city stores of the selected store's type for
     * appointments, stores matching the order's type for changes, or the city's look-photo stores.
     * Text search and the store picker work on this list.
     */
    private val allShops: MutableList<Shop> = mutableListOf()
    /**
     * The bookable subset of allShops. Paged shop responses append to it, skipping entries already
     * present. Store ids returned by the picker scene are honoured only when they are found here.
     */
    private val usableShops: MutableList<Shop> = mutableListOf()

    /**
     * minDay and maxDay bound every date window: from today to today plus 89 days, which is 90
     * days inclusive. getAppointLookPhotoStores later moves maxDay to lookPhotoStartDay plus 36.
     */
    private var minDay = LocalDate.now()
    private var maxDay = LocalDate.now().plusDays(89)
    /**
     * The seven-day window shown in rvWeekDays. It is always dayEnd minus dayStart equals 6 after
     * selectDay, and it is also the date range sent with every schedule request.
     */
    private var dayStart = LocalDate.now()
    private var dayEnd = LocalDate.now().plusDays(6)
    /**
     * selectedDay is the day whose slots are shown and booked. indexDay is the day selectDay last
     * aligned the window on. A weekday click sets both.
     */
    internal var selectedDay: LocalDate = LocalDate.now()
    internal var indexDay: LocalDate = LocalDate.now()
    /**
     * Store ids the server reports as bookable for the order being changed, filled by
     * getMatchOrdersShop. They are the default store filter for change-appointment shop requests.
     */
    private var changeAppointStoreIds = emptyList<Long>()
    /**
     * Read once from arguments in onViewCreated and never changed afterwards.
     */
    private var source = ""

    /**
     * Paging cursor for store lists: shopPage is the next page to request and is reset to 1 before
     * a fresh load. shopHasMore comes from the server's isLastPage flag and decides between done
     * and end on the adapter.
     */
    private var shopPage = 1
    private val shopPageSize = 5
    private var shopHasMore = true

    internal var currentActivityType: String = ""

    /**
     * First day of the look-photo window, taken from the order's notice time or else minDay. It
     * must be set before getAppointLookPhotoStores, because maxDay is derived from it.
     */
    private var lookPhotoStartDay = LocalDate.now()

    /**
     * Inclusive bounds in epoch seconds, compared by isInSpringFestival against a slot's time
     * taken in UTC+8.
     */
    private val springFestivalStartTime = 1643040000L
    private val springFestivalEndTime = 1644163200L

    /**
     * The tip dialogs are created lazily with sceneContext!!, so they can only be touched while
     * the scene is attached to a context; the first access after that builds them once.
     */
    internal val weekendTipDialog by lazy {
        WeekendTipDialog(sceneContext!!).apply {
            onKnowClick = WeekendSubmitOrder(this@SelectShopTimeScene)
        }
    }

    internal val storeBusyTipDialog by lazy {
        StoreBusyTipDialog(sceneContext!!).apply {
            onKnowClick = StoreBusySubmitOrder(this@SelectShopTimeScene)
        }
    }

    private val springFestivalTipDialog by lazy {
        SpringFestivalTipDialog(sceneContext!!).apply {
            onKnowClick = SpringFestivalSubmitOrder(this@SelectShopTimeScene)
        }
    }

    private val tip520Dialog by lazy {
        Tip520Dialog(sceneContext!!)
    }

    /**
     * The combination being booked. selectShop replaces it with a copy holding the new storeId, so
     * the instance in cartStore is not changed until a later step writes it back.
     */
    internal var currentCombination: SelectedCombination? = null

    /**
     * guidePopupWindow and isShowGuide let onBackPressed dismiss an open guide instead of leaving
     * the scene.
     */
    private var guidePopupWindow: PopupWindow? = null
    private var isGoldStyle = false
    private var isSearchingShop = false
    private var isShowGuide = false

    internal var order: Order? = null
    /**
     * Snapshot of selectedStoreId taken when the store panel expands. The time panel compares
     * against it to decide whether the chosen slot is still valid.
     */
    private var preSelectedSelectedId: Long = 0L

    /**
     * Trimmed text of the search box, updated on every edit. It is sent as storeName only while
     * isSearchingShop is true.
     */
    private var searchShopText: String? = null
    /**
     * selectedSchedule and selectedStoreId together with selectedDay form the pending choice.
     * Every confirm path refuses to continue while selectedSchedule is null.
     */
    internal var selectedSchedule: Schedule? = null
    internal var selectedStoreId: Long = 0L
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The `!!` makes the scene fail at once if it was pushed without arguments.
        source = arguments?.getString("source", "")!!
        val orderNO = arguments?.getString("order_no") ?: ""
        // Resets the cross-scene selected date so that a value left by an earlier visit is not
        // read back by this screen's callbacks.
        Constant.selectedDate = LocalDate.now()
        // Starts collecting activity state before requestActivity fires, so the first emitted
        // result is already handled.
        flowActivity()

        // All branches run sequentially in one coroutine, so each network call finishes before the
        // next rendering step reads its result.
        asyncScope.launch {
            when (source) {
                "appoint" -> {

                    // renderAppoint reads only cart and shop store state, so it needs no order
                    // fetch first.
                    renderAppoint()
                    requestActivity()
                }

                "change_appoint" -> {
                    // The order must be loaded before rendering, because renderChangeAppoint reads
                    // order.reserveTime and the store-change permission.
                    getOrderDetail(orderNO)
                    renderChangeAppoint()
                }

                "look_photo", "change_look_photo" -> {
                    getOrderDetail(orderNO)
                    // getOrderDetail has already moved maxDay through getAppointLookPhotoStores,
                    // so the clamp inside renderLookPhoto uses the look-photo range.
                    renderLookPhoto()
                    // Look-photo stores arrive in a single unpaged list, so paging is marked
                    // finished.
                    shopHasMore = false
                }
            }

            // Posted so that the list height is measured after the render above has set the
            // visibility of the city row, which the height formula subtracts.
            post { setRvShopHeight() }

            // The guide waits a second for the first layout and data. If the store guide was
            // already seen it jumps to step three, which returns on its own when that step was
            // seen or when there are fewer than two combinations.
            delay(1000)
            if (!GuideCask.guideProdSelectStore) {
                showGuideStepOne()
            } else {
                showGuideThree()
            }
        }
        // preSpm has to be set before trackSpmPage, which sends it as pre_spm.
        arguments?.getString("arg_pre_spm")?.let {
            preSpm = it
        }
        trackSpmPage()
    }

    private fun flowActivity() {
        asyncScope.launch {
            // collectLatest cancels the handling of an older activity state when a newer one
            // arrives, so only the latest state is applied.
            activityStore.flow.collectLatest { FlowActivityHandler(this@SelectShopTimeScene)(it) }
        }
    }

    private fun requestActivity() {
        asyncScope.launch {
            // The result is delivered through activityStore's flow to the collector that
            // flowActivity started.
            ActivityStore.getAppointmentMarkActivity(activityStore.action)
        }
    }


    /**
     * 渲染普通预约界面
     */
    private fun renderAppoint(): ProductSelectShopTimeBinding = binding.apply {
        // Sets up a new booking from the cart. The combination strip and its divider show only for
        // two or more combinations, and the strip's width wraps for up to three combinations and
        // fills the row for four or more. The first combination becomes SELECTING. Its store's
        // type defines allShops and its storeIds define usableShops; with none usable the empty
        // state shows. Otherwise the store is selected without a schedule fetch, because selectDay
        // has already launched one.
        rvCombination.isVisible = cartStore.state.selectedCombinations.size > 1
        rvCombination.updateLayoutParams<LinearLayout.LayoutParams> {
            width = if (cartStore.state.selectedCombinations.size <= 3) {
                ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
        if (cartStore.state.selectedCombinations.size > 1) {
            rvCombination.isVisible = true
            dividerCombinations.isVisible = true
            llMulti.isVisible = true
            flOne.isVisible = false
        } else {
            rvCombination.isVisible = false
            dividerCombinations.isVisible = false
            llMulti.isVisible = false
            flOne.isVisible = true
        }
        // 默认选中第一个项目
        currentCombination = cartStore.state.selectedCombinations.firstOrNull()
        // Only the local object is marked SELECTING here; the value stored in the cart is not
        // updated.
        currentCombination?.selectState = SelectedCombination.SelectedState.SELECTING
        selectDay(selectedDay)
        // 门店
        selectedStoreId = currentCombination?.storeId ?: 0L
        // A null result here makes the filter below keep only shops whose storeType is also null.
        val shop = shopStore.state.cityShops.firstOrNull { it.storeId == selectedStoreId }
        allShops.clear()
        allShops.addAll(shopStore.state.cityShops.filter { it.storeType == shop?.storeType })
        usableShops.clear()
        usableShops.addAll(allShops.filter { currentCombination?.storeIds?.contains(it.storeId) == true })
        if (usableShops.isEmpty()) {
            stateStore.showEmpty()
        } else {
            shopAdapter.setUsableStoreIds(currentCombination?.storeIds ?: emptyList())
            shopAdapter.replace(usableShops, selectedStoreId)
            stateStore.showContent()
            if (shop != null) {
                selectShop(shop, false)
            }
        }
        // false hides btnPre, because the first combination has no previous one.
        setBtnsMargin(false)
        shopPaging()
    }

    /**
     * 渲染预约变更界面
     */
    private fun renderChangeAppoint(): ProductSelectShopTimeBinding = binding.apply {
        // Renders a booking change: a single-booking layout, and the date window centred on the
        // later of today and the original reservation date. For example, a reservation two days
        // ago opens on today, and one next Friday opens on that Friday. When the order forbids a
        // store change, the store header is greyed, disabled and shows the order's notice.
        rvCombination.isVisible = false
        flOne.isVisible = true
        llMulti.isVisible = false
        order?.let { order ->
            order.reserveTime?.toLocalDate()?.let { reserveTimeDate ->
                selectedDay =
                    if (reserveTimeDate.isBefore(selectedDay)) selectedDay else reserveTimeDate
                selectDay(selectedDay)
            }
            // 不允许更换门店时禁用门店选择
            if (!order.isAllowedChangeStore) {
                tvLabelStore.setTextColor(resColor(R.color.base_btn_disabled))
                tvStore.setTextColor(resColor(R.color.base_btn_disabled))
                ivArrowStore.isVisible = false
                tvStoreDisabledReason.isVisible = true
                tvStoreDisabledReason.text = order.changeStoreNotice
                llShopHeader.isEnabled = false
            }
        }
        shopPaging()
    }

    /**
     * 渲染预约看片界面
     */
    private fun renderLookPhoto(): ProductSelectShopTimeBinding = binding.apply {
        // Renders a photo-viewing booking: the city row becomes visible and the start day is the
        // existing look-photo reservation date, or today when there is none. The day is then
        // clamped to minDay..maxDay, so a reservation 40 days out with maxDay 36 days out opens on
        // maxDay.
        setTitle(R.string.product_title_select_shop_time_look_photo)
        rvCombination.isVisible = false
        flOne.isVisible = true
        llMulti.isVisible = false
        llSelectCity.isVisible = true
        dividerCity.isVisible = true
        selectedDay = order?.lookPhotoInfo?.appointmentLookPhotoInfo?.lookPhotoReserveTime?.toLocalDate()
            ?: selectedDay
        // 限制在可选日期范围内
        if (selectedDay.isBefore(minDay)) {
            selectedDay = minDay
        }
        if (selectedDay.isAfter(maxDay)) {
            selectedDay = maxDay
        }
        selectDay(selectedDay)
    }


    override fun initView() = binding.apply {
        // A horizontal strip holding one chip per selected combination.
        rvCombination.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rvCombination.adapter = combinationAdapter
        rvCombination.addItemDecoration(
            MarginLinearItemDecorator(
                marginStart = context.dp2px(14f),
                marginEnd = context.dp2px(14f),
            )
        )

        // The result callback receives the chosen city and loads its stores through
        // getAppointLookPhotoStores.
        llSelectCity.setOnClickListener {
            // The chosen city's look-photo stores are loaded and the first one is selected.
            route(
                "mainto://app/select_city?source=look_photo",
                PushOptions.Builder().setPushResultCallback(AppointLookPhotoResultCallback(this@SelectShopTimeScene)).build()
            )
        }

        rvShops.layoutManager = LinearLayoutManager(context)
        // A tapped store becomes selected and loads its schedules. The to-be-opened notice
        // receives its opening date, and the panels swap so the time picker is shown.
        shopAdapter.onStoreClick = { store ->
            selectShop(store)
            val startBusinessDesc = store.startBusiness?.format(YMD_FORMATTER_CN) ?: ""
            this@SelectShopTimeScene.binding.storeToBeOpen.tvTip.text = context.resString(R.string.product_format_tip_store_to_be_open, startBusinessDesc)
            expandShop.collapse()
            expandTime.expand()
            if (source == "appoint") {
                trackStoreClick(shopName = store.storeName)
            }
        }
        rvShops.adapter = shopAdapter
        rvShops.addItemDecoration(
            LinearItemDecorator(
                marginStart = context.dp2px(20f),
                marginBetween = context.dp2px(10f),
                marginEnd = context.dp2px(10f),
            )
        )

        rvWeekDays.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Day taps change only the displayed slots from the cached dateSchedules. They do not move
        // the week window or refetch.
        weekdayAdapter.onDayClick = { day ->
            indexDay = day
            selectedDay = day
            Constant.selectedDate = day

            selectedScheduleDay(day)
            if (source == "appoint") {
                trackReserveDateClick(date = day.toYmd())
            }
        }
        rvWeekDays.adapter = weekdayAdapter
        rvSchedules.layoutManager = GridLayoutManager(context, 3)
        // A slot tap records both the day and the slot. The bold text in tvTime is later reset to
        // normal when the store changes.
        scheduleAdapter.onScheduleClick = { day, schedule ->
            selectedDay = day!!
            selectedSchedule = schedule
            Constant.selectedDate = day

            tvTime.text = "${selectedDay.format(YMD_FORMATTER)} ${schedule.time}"
            tvTime.style {
                textStyle(Typeface.BOLD)
            }
            if (source == "appoint") {
                trackReserveTimeClick(time = schedule.time)
            }
        }
        // A slot's change-store action opens the store picker limited to that slot's time.
        scheduleAdapter.onChangeStoreClick = { day, schedule ->
            onChangeStoreRoute(day, schedule)
        }
        rvSchedules.adapter = scheduleAdapter
        rvSchedules.addItemDecoration(
            GridItemDecorator(
                horizontal = context.dp2px(6f),
                vertical = context.dp2px(6f),
                end = context.dp2px(10f),
            )
        )
        expandShop.collapse()
        expandTime.expand()
        // Opening the store panel reloads page 1 without the search filter and, when the current
        // store is in the loaded page, scrolls to it.
        expandShop.setOnExpand { isExpand ->
            if (isExpand) {
                ivIndicatorStore.rotation = 180f
                //起点的 storeId 要保存 expand 之前的
                preSelectedSelectedId = selectedStoreId
                shopPage = 1
                isSearchingShop = false
                asyncScope.launch {
                    getShops()
                    // Scrolls to the selected store when it is in the loaded page.
                    if (selectedStoreId > 0) {
                        val seletedIndex =
                            usableShops.indexOfFirst { store -> store.storeId == selectedStoreId }
                        seletedIndex.takeIf { i -> i >= 0 }?.let { i ->
                            rvShops.scrollToPosition(i)
                        }
                    }
                }
            } else {
                ivIndicatorStore.rotation = 0f
            }
        }
        // Opening the time panel always refetches schedules for the current store and window,
        // because availability may have changed while the store panel was open.
        expandTime.setOnExpand { isExpand ->
            if (isExpand) {
                ivIndicatorTime.rotation = 180f
                // 选择门店 Tab 中没有点击确定直接切换了门店，则清除时间选择
                if (preSelectedSelectedId != selectedStoreId) {
                    selectedSchedule = null
                    scheduleAdapter.selectedSchedule = null

                    tvTime.text = null
                    tvTime.style {
                        textStyle(Typeface.NORMAL)
                    }
                }
                asyncScope.launch {
                    getSchedules()
                }
            } else {
                ivIndicatorTime.rotation = 0f
            }
        }

        // Both activity marks open the same tip for whichever activity type the activity flow last
        // set.
        layoutAppointmentMarkStore.root.setOnClickListener {
            tip520Dialog.showDialog(currentActivityType)
        }

        layoutAppointmentMarkTime.root.setOnClickListener {
            tip520Dialog.showDialog(currentActivityType)
        }

        llShopHeader.setOnClickListener {
            if (expandShop.isExpand) {
                expandShop.collapse()
            } else {
                expandShop.expand()
            }

            if (source == "appoint") {
                trackChooseStoreClick()
            }
        }
        llTimeHeader.setOnClickListener {
            if (expandTime.isExpand) {
                expandTime.collapse()
            } else {
                expandTime.expand()
            }
        }
        // Steps back one week. Example: a window of the 10th to the 16th becomes the 3rd to the
        // 9th by aligning its end on the 9th; selectDay then slides it forward if it would start
        // before minDay.
        ibPre.setOnClickListener {
            if (dayStart == minDay) return@setOnClickListener

            selectDay(dayStart.minusDays(1), alignEnd = true)
        }
        // Steps forward one week by aligning the new start on the day after dayEnd; selectDay
        // pulls the window back if it would pass maxDay.
        ibNext.setOnClickListener {
            if (dayEnd == maxDay) return@setOnClickListener

            selectDay(dayEnd.plusDays(1), alignStart = true)
        }
        etSearch.setOnFocusChangeListener { _, hasFocus ->
            ivClearSearch.setVisibility(if (hasFocus) View.VISIBLE else View.GONE)
        }
        // Clearing the search also turns off server-side name filtering and reloads page 1 of the
        // full list.
        ivClearSearch.setOnClickListener {
            etSearch.setText("")
            etSearch.clearFocus()
            isSearchingShop = false
            shopPage = 1
            etSearch.hideIME()
            asyncScope.launch {
                getShops()
            }
        }
        // Only the keyboard's search action is consumed; every other editor action is left to the
        // default handling.
        etSearch.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    searchShop()
                    true
                }
                else -> false
            }
        }
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                searchShopText = s?.trim().toString()
            }
        })
        btnSearch.setOnClickListener {
            searchShop()
        }
        // Each of the empty, to-be-opened and closed states offers a change-store button, and all
        // three open the store panel with the keyboard hidden.
        emptySchedule.btnChangeStore.setOnClickListener {
            etSearch.hideIME()
            expandShop.expand()
        }
        storeToBeOpen.btnChangeStore.setOnClickListener {
            etSearch.hideIME()
            expandShop.expand()
        }
        // Dismisses the to-be-opened notice so the user can still browse the dates of that store.
        storeToBeOpen.btnCheckDate.setOnClickListener {
            storeToBeOpen.root.visibility = View.GONE
            etSearch.hideIME()
        }
        storeClosed.btnChangeStore.setOnClickListener {
            etSearch.hideIME()
            expandShop.expand()
        }
        // The single-combination confirm books by source; the multi-combination row goes back,
        // skips, or confirms and moves on.
        btnConfirm.setOnClickListener(::onSourceClick)
        tvOtherDay.setOnClickListener(::onOtherDayClick)
        btnPre.setOnClickListener(::onPrevCombinationClick)
        btnJump.setOnClickListener(::onNextCombinationClick)
        btnNext.setOnClickListener(::onSubmitClick)
    }

    /**
     * Uses localId as the position in selectedCombinations, so localId minus 1 is the previous
     * combination; getOrNull returns null for the first one, and then nothing happens. The same
     * object is passed for both arguments.
     */
    private fun onPrevCombinationClick(v: View) {
        currentCombination?.let {
            val prevCombination = cartStore.state.selectedCombinations
                .getOrNull(it.localId - 1)
            prevCombination?.run {
                asyncScope.launch {
                    reselectCombinationCoroutine(this@run, this@run)
                }
            }

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * When there is a next combination, the current one is skipped and the next is opened. At the
     * last combination the toast appears if no combination is SELECTED yet; if takeIf yields null
     * because at least one is SELECTED, the store-busy dialog chain opens, leading to order
     * submission.
     */
    private fun onNextCombinationClick(v: View) {
        currentCombination?.let { combination ->
            val nextCombination = cartStore.state
                .selectedCombinations.getOrNull(combination.localId + 1)
            nextCombination?.run {
                asyncScope.launch {
                    jumpCombinationCoroutine(this@run)
                }
            }
            nextCombination ?: cartStore.state.selectedCombinations
                .takeIf { list ->
                    list.none { it.selectState == SelectedCombination.SelectedState.SELECTED }
                }?.run {
                    Toaster.toast(R.string.product_toast_jump_all)
                } ?: showStoreBusyDialog { openSubmitOrder() }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * The single confirm button dispatches by mode; both look-photo modes share appointLookPhoto.
     */
    private fun onSourceClick(v: View) {
        when (source) {
            "appoint" -> appoint()
            "look_photo" -> appointLookPhoto()
            "change_appoint" -> changeAppoint()
            "change_look_photo" -> appointLookPhoto()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Moves the window to the selected store's opening date, aligned at its start, so that the
     * first bookable days are shown.
     */
    private fun onFirstShopDayClick(v: View) {
        allShops.firstOrNull { it.storeId == selectedStoreId }?.startBusiness?.toLocalDate()?.let {
            selectedDay = it
            selectDay(it, true)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Only the "appoint" mode sends the other-date click event.
     */
    private fun onOtherDayClick(v: View) {
        when (source) {
            "appoint" -> {
                appoint2OtherDay()
                trackOtherDateClick()
            }
            "look_photo" -> lookPhoto2OtherDay()
            "change_appoint" -> changeAppoint2OtherDay()
            "change_look_photo" -> lookPhoto2OtherDay()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun onRouteClick(v: View) {
        onChangeStoreRoute(selectedDay, null)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun onRouteClickSecond(v: View) {
        onChangeStoreRoute(selectedDay, null)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun onRouteClickThird(v: View) {
        onChangeStoreRoute(selectedDay, null)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Confirms the current combination and moves on. A null next combination, meaning the last
     * position, is passed on as it is to selectNextCombinationCoroutine.
     */
    private fun onSubmitClick(v: View) {
        currentCombination?.let { combination ->
            if (selectedSchedule == null) {
                Toaster.toast("请选择时间")
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return
            }
            val nextCombination = cartStore.state
                .selectedCombinations.getOrNull(combination.localId + 1)
            asyncScope.launch {
                selectNextCombinationCoroutine(nextCombination)
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * In the two booking modes the search goes to the server, with storeName and all of allShops'
     * ids, starting from page 1. In the look-photo modes it filters allShops locally by
     * case-insensitive substring, and an empty query shows all shops and marks the list complete.
     */
    private fun searchShop() {
        isSearchingShop = true
        asyncScope.launch {
            if (source == "appoint" || source == "change_appoint") {
                shopPage = 1
                getShops()
            } else {
                val search = searchShopText?.lowercase()
                val matchedShops = allShops.filter {
                    if (search.isNullOrEmpty()) {
                        true
                    } else {
                        it.storeName.lowercase().contains(search)
                    }
                }
                shopAdapter.replace(matchedShops, selectedStoreId)
                shopAdapter.end()
            }
        }
        binding.etSearch.hideIME()
        if (source == "appoint") {
            trackSearchClick()
        }
    }

    /*-------------------- appoint --------------------*/

    private fun appoint() {
        // New booking: requires a combination and a slot, then runs the 24-hour refund check
        // before AppointAction.
        currentCombination ?: return
        if (selectedSchedule == null) {
            Toaster.toast("请选择时间")
            return
        }
        showAppointRefundDialog(AppointAction(this))
    }

    /**
     * Change booking: the 24-hour dialogs run first, and the store-busy chain runs only once the
     * user confirms them.
     */
    private fun changeAppoint() {
        if (selectedSchedule == null) {
            Toaster.toast("请选择时间")
            return
        }
        dispatcherChangeAppointDialog {
            showStoreBusyDialog(ChangeAppointAction(this))
        }
    }

    /**
     * Asks for server time and treats slots earlier than server time plus 24 hours as needing a
     * refund warning. Example: a server time of 10:00 on day 1 gives a limit of 10:00 on day 2; a
     * 09:30 day-2 slot shows the alert and a 10:30 slot calls block at once. A failed request only
     * shows a toast.
     */
    private fun showAppointRefundDialog(block: () -> Unit) {
        asyncScope.launch {
            val resp = OrderDetailStore.getServerTime()
            if (!resp.success()) {
                Toaster.toast(resp.error().message ?: "小海马迷路了～")
            } else if (resp.notEmpty()) {
                // server time (UTC+8) shifted by 24 hours
                val time = LocalDateTime.ofEpochSecond(resp.data()!!, 0, ZoneOffset.ofHours(8)).plusHours(24)
                // LocalTime.parse takes the slot's time string as an ISO local time, so the slot
                // text has to be of that form.
                if (selectedDay.atTime(LocalTime.parse(selectedSchedule?.time)).isBefore(time)) {
                    Alert.Builder(binding.context).apply {
                        setTitle(R.string.base_tip)
                        setContent(R.string.product_appoint_refund)
                        setOnCancelClick { }
                        // block runs only after confirmation; cancel closes the dialog without
                        // booking.
                        setOnConfirmClick { it.dismiss(); block() }.show()
                    }.create()
                } else {
                    block()
                }
            } else {
                Logger.d("resp of ${Long::class.javaObjectType} is empty!")
            }
        }
    }

    /**
     * Compares the original reservation and the new slot against server time plus 24 hours. When
     * exactly one of them lies inside the window, the refund dialog is shown with the message for
     * the new slot's side; when both are on the same side, only the time confirmation is shown.
     * Example: an original booking due in 5 hours moved to 3 days out shows the refund dialog with
     * the plain message.
     */
    private fun dispatcherChangeAppointDialog(block: () -> Unit) {
        asyncScope.launch {
            val resp = OrderDetailStore.getServerTime()
            if (!resp.success()) {
                Toaster.toast(resp.error().message ?: "小海马迷路了～")
            } else if (resp.notEmpty()) {
                // server time (UTC+8) shifted by 24 hours
                val time = LocalDateTime.ofEpochSecond(resp.data()!!, 0, ZoneOffset.ofHours(8)).plusHours(24)
                // An order without reserveTime counts as outside the window.
                val isOrderWithin24H = order?.reserveTime?.isBefore(time) ?: false
                val orderReserveTime = selectedDay.atTime(LocalTime.parse(selectedSchedule?.time))
                val isWithin24H = orderReserveTime.isBefore(time)
                val appointTime = orderReserveTime.toYmfHm()
                // the refund dialog is shown only when the 24-hour window is crossed
                when {
                    isOrderWithin24H && !isWithin24H -> showChangeAppointRefundDialog(isWithin24H, appointTime, block)
                    !isOrderWithin24H && isWithin24H -> showChangeAppointRefundDialog(isWithin24H, appointTime, block)
                    else -> showChangeAppointTimeDialog(block, appointTime)
                }
            } else {
                Logger.d("resp of ${Long::class.javaObjectType} is empty!")
            }
        }
    }


    /**
     * isWithin24H picks the message: true uses the within-24-hours variant for a new slot that is
     * too close. block runs on confirm.
     */
    private fun showChangeAppointRefundDialog(isWithin24H: Boolean, appointTime: String, block: () -> Unit) {
        val tip = if (isWithin24H) {
            binding.context.getString(R.string.product_change_appoint_refund_24)
        } else {
            binding.context.getString(R.string.product_change_appoint_refund)
        }
        val dialog = ChangeAppointRefundDialog(
            binding.context,
            tip,
            appointTime
        )
        dialog.onConfirmClick = {
            block()
        }
        dialog.show()
    }

    /**
     * Asks the user to confirm the new slot time; block runs after confirmation.
     */
    private fun showChangeAppointTimeDialog(block: () -> Unit, appointTime: String) {
        Alert.Builder(requireSceneContext()).apply {
            setTitle(R.string.base_tip)
            setContent(binding.context.resString(R.string.product_appoint_time, appointTime))
            setOnCancelClick { }
            setOnConfirmClick { it.dismiss(); block() }.show()
        }.create()
    }

    /**
     * 预约看照片
     */
    private fun appointLookPhoto() {
        // Requires a slot and a loaded order, then books the visit. The RespProcessor callbacks
        // are driven by hand in this order: onStart, then onError on failure or onResp followed by
        // onData when data is present, then onEnd, so the loading indicator is always dismissed.
        if (selectedSchedule == null) {
            Toaster.toast("请选择时间")
            return
        }
        val order = order ?: return
        asyncScope.launch {
            val processor = RespProcessor<AppointmentStoreInfo>()
                .apply {
                    onStart { AppointLookPhotoLoading(this@SelectShopTimeScene)() }
                    onEnd { AppointLookPhotoDismiss(this@SelectShopTimeScene)() }
                    onData { AppointLookPhotoResult(this@SelectShopTimeScene, order)(it) }
                }
            // 依次回调 onStart、请求结果（onError 或 onResp/onData）与 onEnd
            processor.onStart?.invoke()
            val response = OrderDetailStore.appointLookPhoto(
                LookPhotoBody(
                    storeId = selectedStoreId,
                    orderNum = order.orderNo,
                    appointmentTime = "${YMD_FORMATTER.format(selectedDay)} ${selectedSchedule!!.time}:00",
                )
            )
            processor.apiError = processor.parseError(response)
            if (!response.success()) {
                processor.onError?.invoke(processor.apiError)
            } else {
                processor.onResp?.invoke(response)
                response.data()?.let { processor.onData?.invoke(it) }
            }
            processor.onEnd?.invoke()
        }
    }

    /**
     * 选择其他服务日
     */
    private fun appoint2OtherDay() {
        // Saves the chosen store into the cart's combination first, so the date scene and later
        // steps see it. It then builds the product list for this combination from the cart and
        // passes it, with the 90-day range and the current skin, through
        // Constant.scheduleDateParams. The picked date returns in Constant.selectedDate and
        // re-centres the window.
        if (currentCombination == null) return
        asyncScope.launch {
            CartStore.setCombination(
                cartStore.mutation,
                currentCombination!!.copy(
                    storeId = selectedStoreId
                )
            )
            val cartProds = if (cartStore.state.buyType == BuyType.CART) {
                cartStore.state.cartInfo.cartProds()
            } else {
                cartStore.state.directCartInfo.cartProds()
            }
            val allProdIds = currentCombination!!.getAllProdIds()
            // Keeps only cart lines that belong to this combination, including those inside its
            // packages, by product id.
            val itemList = cartProds.filter { it.productId in allProdIds }

            val body = itemList.mapNotNull {
                it.shopCart
            }.map {
                ProductBody(
                    num = it.num,
                    peopleNum = it.peopleNum,
                    productId = it.productId,
                    packageId = it.packageId,
                    subPackageId = it.subPackageId,
                    categoryId = it.categoryId,
                    isEntity = it.isEntity,
                    jxjy = it.jxjyNum.map { num ->
                        ProductBody.Jxjy(num, it.peopleNum)
                    },
                    services = it.services.map { service ->
                        ProductBody.Service(
                            num = service.num,
                            peopleNum = service.peopleNum,
                            serviceId = service.serviceId
                        )
                    }
                )
            }

            // Looked up in usableShops, so a store outside that list is passed as null.
            val selectedShop = usableShops.find { it.storeId == selectedStoreId }
            Constant.scheduleDateParams = ScheduleDateParams(
                source = source,
                storeId = selectedStoreId,
                store = selectedShop,
                products = body,
                orderNO = "",
                startDate = minDay,
                endDate = maxDay,
                isGoldStyle = isGoldStyle
            )
            Constant.selectedDate = selectedDay
            push(
                SelectDateScene::class.java,
                PushOptions.Builder().setPushResultCallback(object : PushResultCallback {
                    override fun onResult(result: Any?) {
                        Constant.selectedDate?.let {
                            selectedDay = it
                            selectDay(selectedDay)
                        }
                    }
                }).build()
            )
        }
    }

    /**
     * 改约
     */
    private fun changeAppoint2OtherDay() {
        // Same hand-off as appoint2OtherDay, but the products come from the existing order, with
        // package, category and entity fields zeroed because order products do not carry them.
        order?.let {
            val body = it.products.map { product ->
                ProductBody(
                    num = product.num,
                    peopleNum = product.peopleNum,
                    productId = product.productId,
                    packageId = 0L,
                    subPackageId = product.subPackageId,
                    categoryId = 0L,
                    isEntity = false,
                    jxjy = product.jxjyService.map { service ->
                        ProductBody.Jxjy(service.jxjyNum, service.jxjyPeopleNum)
                    },
                    services = product.service.map { service ->
                        ProductBody.Service(
                            num = service.num,
                            peopleNum = service.peopleNum,
                            serviceId = service.serviceId
                        )
                    }
                )
            }
            val selectedShop = allShops.find { it.storeId == selectedStoreId }
            Constant.scheduleDateParams = ScheduleDateParams(
                source = source,
                storeId = selectedStoreId,
                store = selectedShop,
                products = body,
                orderNO = "",
                startDate = minDay,
                endDate = maxDay,
                isGoldStyle = isGoldStyle
            )
            Constant.selectedDate = selectedDay
            push(
                SelectDateScene::class.java,
                PushOptions.Builder().setPushResultCallback(object : PushResultCallback {
                    override fun onResult(result: Any?) {
                        Constant.selectedDate?.let {
                            selectedDay = it
                            selectDay(selectedDay)
                        }
                    }
                }).build()
            )
        }
    }


    /**
     * For photo viewing no products are sent; the order number identifies the booking. The range
     * ends at maxDay and starts 36 days earlier, which is the look-photo window once
     * getAppointLookPhotoStores has set maxDay.
     */
    private fun lookPhoto2OtherDay() {
        order?.let { order ->
            val selectedShop = allShops.firstOrNull { it.storeId == selectedStoreId }
            Constant.scheduleDateParams = ScheduleDateParams(
                source = source,
                storeId = selectedStoreId,
                store = selectedShop,
                products = emptyList(),
                orderNO = order.orderNo,
                startDate = maxDay.minusDays(36),
                endDate = maxDay,
                isGoldStyle = isGoldStyle
            )
            Constant.selectedDate = selectedDay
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
        // Each branch stores its request in Constant.scheduleShopParams before pushing the picker,
        // which reads it from there. A returned store id is honoured only if it is positive and
        // present in usableShops, and then selectShop refreshes the schedules.
        when (source) {
            "appoint" -> currentCombination?.let { combination ->
                val selectedDate = YMD_FORMATTER.format(date)
                // Without a slot the query spans the whole day, 00:00 to 23:59; with a slot both
                // ends are the slot time, so only stores free at that moment are asked for.
                val beginTime = "$selectedDate ${schedule?.time ?: "00:00"}"
                val endTime = "$selectedDate ${schedule?.time ?: "23:59"}"
                // The two branches differ only in the source cart: the normal cart, or the
                // direct-purchase cart when buyType is not CART.
                val products = if (cartStore.state.buyType == BuyType.CART) {
                    cartStore.state.cartInfo.cartProds().filter {
                        // A line belongs to the combination when its product is listed directly,
                        // or when a package of the combination lists it with the same
                        // subPackageId.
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
                    selectedStoreId = selectedStoreId,
                    selectedDate = date,
                    selectSchedule = schedule,
                    body = ScheduleShopBody(
                        storeIds = combination.storeIds,
                        dateStart = beginTime,
                        dateEnd = endTime,
                        productGroup = products
                    ),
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
            "look_photo", "change_look_photo" -> {
                // Look-photo mode sends no request body and lets the picker choose from the lists
                // passed along with it.
                Constant.scheduleShopParams = ScheduleShopParams(
                    source = source,
                    selectedStoreId = selectedStoreId,
                    selectedDate = date,
                    selectSchedule = schedule,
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
                    // Restricts the search to the stores found bookable for this order, and
                    // carries the current paging cursor.
                    val body = ScheduleShopBody(
                        storeIds = changeAppointStoreIds,
                        dateStart = beginTime,
                        dateEnd = endTime,
                        productGroup = products,
                        orderNum = order.orderNo,
                        page = shopPage,
                        pageSize = shopPageSize
                    )
                    Constant.scheduleShopParams = ScheduleShopParams(
                        source = source,
                        selectedStoreId = selectedStoreId,
                        selectedDate = date,
                        selectSchedule = schedule,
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

    /**
     * Switches the screen to another combination: restores its saved date and slot, picks its
     * saved store or else the first allowed store, reselects the store without a schedule fetch,
     * and re-centres the week, which does fetch. The last combination's button reads "确定" and the
     * others' "确定并约下一个"; btnPre shows for every combination except the first.
     */
    internal fun selectCombination(combination: SelectedCombination) {
        selectedDay = combination.date ?: LocalDate.now()
        selectedSchedule = combination.schedule
        Constant.selectedDate = selectedDay
        scheduleAdapter.selectedDay = selectedDay
        scheduleAdapter.selectedSchedule = selectedSchedule
        selectedStoreId = if (combination.storeId != 0L) combination.storeId
        else combination.storeIds.firstOrNull() ?: 0L
        currentCombination = combination
        combinationAdapter.notifySelected()
        binding.rvSchedules.scrollToPosition(combination.localId * 2)
        val selectedShop = shopStore.state.cityShops.find { it.storeId == selectedStoreId }
        selectedShop?.let {
            selectShop(it, false)
            // usableShops is refilled with every city shop of that store type; the adapter
            // receives the allowed ids separately to mark which ones can be booked.
            usableShops.clear()
            usableShops.addAll(shopStore.state.cityShops.filter { s -> s.storeType == it.storeType })
            shopAdapter.setUsableStoreIds(combination.storeIds)
        }
        selectDay(selectedDay)
        val combinations = cartStore.state.selectedCombinations
        val i = combinations.indexOfFirst { it.localId == combination.localId }
        if (i == combinations.size - 1) {
            binding.btnNext.text = "确定"
        } else {
            binding.btnNext.text = "确定并约下一个"
        }
        setBtnsMargin(combinations.firstOrNull()?.localId != combination.localId)
    }

    /**
     * Shows the loading footer, fetches one page for the two booking modes, then ends with a
     * "more" or "end" footer according to shopHasMore. The look-photo modes fetch nothing here.
     */
    internal suspend fun getShops() {
        shopAdapter.loading()
        if (source == "appoint") {
            getCombinationShops()
        } else if (source == "change_appoint") {
            getChangeAppointShops()
        }
        if (shopHasMore) shopAdapter.done()
        else shopAdapter.end()
    }

    /**
     * Requests one page of bookable stores for selectedDay. The product group is the combination's
     * lines plus its recommended product when that has a cart line. While searching, every id in
     * allShops is sent with the typed name; otherwise only the combination's allowed ids.
     */
    private suspend fun getCombinationShops() {
        if (currentCombination == null) return
        val start = "${YMD_FORMATTER.format(selectedDay)} 00:00"
        val end = "${YMD_FORMATTER.format(selectedDay)} 23:59"
        val prods = when (cartStore.state.buyType) {
            BuyType.CART -> cartStore.state.cartInfo.cartProds()
            else -> cartStore.state.directCartInfo.cartProds()
        }
        val mainIds = currentCombination!!.getAllProdIds() + currentCombination!!.recommendProductId
        val shopItems = prods.filter { mainIds.contains(it.productId) }
            .mapNotNull { it.shopCart }
            .toMutableList()
        // Appended on top of the filtered lines because it may not be present in the cart's
        // product list.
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
        val response = ShopStore.getAppointShops(body = ScheduleShopBody(
            storeIds = if (isSearchingShop) allShops.map { it.storeId } else currentCombination!!.storeIds,
            dateStart = start,
            dateEnd = end,
            productGroup = products,
            storeName = if (isSearchingShop) searchShopText else null,
            page = shopPage,
            pageSize = shopPageSize,
        ))
        when {
            !response.success() -> Toaster.toast(response.error().message ?: "小海马迷路了～")
            response.notEmpty() -> with(response.data()!!) {
                // The server's page number drives the cursor: a reply for page 2 sets shopPage to
                // 3, and page 1 replaces the list instead of appending to it.
                shopPage = this.page + 1
                shopHasMore = !this.isLastPage
                if (this.page == 1) shopAdapter.replace(data, selectedStoreId)
                else shopAdapter.addAll(data, selectedStoreId)
                // subtract relies on Shop equality, so a store already held is not added twice
                // when pages overlap.
                usableShops.addAll(this.data.subtract(usableShops.toSet()))
            }

            else -> Logger.d("resp of ${AppointShopPager::class.java} is empty!")
        }
        // Refreshes the empty/content state and the store label even when the request failed.
        notifyShops()
    }

    /**
     * Same paging as getCombinationShops, but the products come from the order and the order
     * number is sent. The default store filter is changeAppointStoreIds.
     */
    private suspend fun getChangeAppointShops() {
        if (order == null) return
        val start = "${YMD_FORMATTER.format(selectedDay)} 00:00"
        val end = "${YMD_FORMATTER.format(selectedDay)} 23:59"
        val response = ShopStore.getAppointShops(ScheduleShopBody(
            storeIds = if (isSearchingShop) allShops.map { it.storeId } else changeAppointStoreIds,
            dateStart = start,
            dateEnd = end,
            productGroup = order!!.products.map { product ->
                ScheduleShopBody.Product(num = product.num,
                    peopleNum = product.peopleNum,
                    productId = product.productId,
                    services = product.service.map { service ->
                        ScheduleShopBody.Product.Service(num = service.num,
                            peopleNum = service.peopleNum,
                            serviceId = service.serviceId)
                    })
            },
            orderNum = order?.orderNo,
            storeName = if (isSearchingShop) searchShopText else null,
            page = shopPage,
            pageSize = shopPageSize,
        ))
        when {
            !response.success() -> Toaster.toast(response.error().message ?: "小海马迷路了～")
            response.notEmpty() -> with(response.data()!!) {
                shopPage = this.page + 1
                shopHasMore = !this.isLastPage
                if (this.page == 1) shopAdapter.replace(data, selectedStoreId)
                else shopAdapter.addAll(data, selectedStoreId)
                usableShops.addAll(this.data.subtract(usableShops.toSet()))
                notifyShops()
            }

            else -> Logger.d("resp of ${AppointShopPager::class.java} is empty!")
        }
    }

    /**
     * Replaces both shop lists with the city's look-photo stores for selectedDay. All of them
     * count as usable, so the adapter's allowed ids are the whole list.
     */
    private suspend fun getLookPhotoShops(cityId: Long) {
        if (order == null) return
        val start = "${YMD_FORMATTER.format(selectedDay)} 00:00"
        val end = "${YMD_FORMATTER.format(selectedDay)} 23:59"
        val response = ShopStore.getAllowLookPhotoShops(body = LookPhotoShopBody(cityId = cityId,
            orderNum = order!!.orderNo,
            dateStart = start,
            dateEnd = end
        ))
        when {
            !response.success() -> Toaster.toast(response.error().message ?: "小海马迷路了～")
            response.notEmpty() -> with(response.data()!!) {
                allShops.clear()
                allShops.addAll(this)
                usableShops.clear()
                usableShops.addAll(this)
                shopAdapter.setUsableStoreIds(this.map { it.storeId })
                shopAdapter.replace(usableShops, selectedStoreId)
            }

            else -> Logger.d("resp of ${List::class.java} is empty!")
        }
    }

    /**
     * Shows the empty or content state from usableShops and sets the store label only when the
     * selected store is among them; otherwise it returns and leaves the label as it is. The
     * look-photo branch also pushes usableShops into the adapter, because these stores are not
     * loaded through paging.
     */
    private fun notifyShops() {
        val shop = when (source) {
            "appoint", "change_appoint" -> {
                if (usableShops.isNotEmpty()) {
                    this.binding.stateStore.showContent()
                    usableShops.find { it.storeId == selectedStoreId } ?: return
                } else {
                    this.binding.stateStore.showEmpty()
                    return
                }
            }

            else -> {
                if (usableShops.isNotEmpty()) {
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

    /**
     * Makes a store current and clears any chosen slot, because slots belong to a store. GOLD
     * stores switch the screen to the gold skin and all other types to the blue one. Pass false
     * when a schedule fetch is already under way, for example from selectDay.
     */
    private fun selectShop(selectedShop: Shop, refreshSchedule: Boolean = true) {
        selectedStoreId = selectedShop.storeId
        binding.tvStore.text = selectedShop.storeName
        selectedSchedule = null
        scheduleAdapter.selectedSchedule = null
        currentCombination = currentCombination?.copy(storeId = selectedShop.storeId)
        when (selectedShop.storeType) {
            StoreType.GOLD -> renderGold()
            else -> renderBlue()
        }
        if (refreshSchedule) {
            asyncScope.launch {
                getSchedules()
            }
        }
    }

    /**
     * Routes to the schedule request for the mode. All of them cover dayStart..dayEnd and end in
     * selectedScheduleDay.
     */
    suspend fun getSchedules() {
        when (source) {
            "appoint" -> getCombinationSchedules()
            "look_photo", "change_look_photo" -> getLookPhotoSchedule()
            "change_appoint" -> getChangeAppointSchedule()
        }
    }

    /**
     * Builds the product group from cart lines that have a cart entry. A packaged line
     * (subPackageId above 0) must match a combination package by product and subPackageId; a plain
     * line must be listed in productIds. The request uses combination.storeId, which selectShop
     * keeps current through its copy.
     */
    private suspend fun getCombinationSchedules() {
        val combination = this.currentCombination ?: return
        val list: MutableList<ProductBody> = mutableListOf()
        val cartState = CartStore.SINGLETON.state
        val prods = if (cartState.buyType == BuyType.CART) {
            cartState.cartInfo.cartProds()
        } else {
            cartState.directCartInfo.cartProds()
        }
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
                jxjy = it.shopCart!!.jxjyNum.map { jxjyNum ->
                    ProductBody.Jxjy(jxjyNum = jxjyNum, peopleNum = it.shopCart!!.peopleNum)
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

        val startDay: String = YMD_FORMATTER.format(dayStart)
        val endDay: String = YMD_FORMATTER.format(dayEnd)
        val body = ScheduleBody(
            storeId = combination.storeId,
            dateStart = startDay,
            dateEnd = endDay,
            productGroup = list,
            orderNum = null
        )
        getAppointSchedules(body)
    }

    private suspend fun getChangeAppointSchedule() {
        // A change of booking sends the order's products, with zero package, subpackage and
        // category ids.
        val order = order ?: return
        val list = order.products.map {
            val jxjys = it.jxjyService.map { service ->
                ProductBody.Jxjy(jxjyNum = service.jxjyNum, peopleNum = service.jxjyPeopleNum)
            }

            val services = it.service.map { service ->
                ProductBody.Service(
                    num = service.num,
                    peopleNum = service.peopleNum,
                    serviceId = service.serviceId
                )
            }

            ProductBody(
                num = it.num,
                peopleNum = it.peopleNum,
                productId = it.productId,
                packageId = 0L,
                subPackageId = 0L,
                categoryId = 0L,
                isEntity = false,
                jxjy = jxjys,
                services = services
            )
        }
        val body = ScheduleBody(
            storeId = selectedStoreId,
            dateStart = YMD_FORMATTER.format(dayStart),
            dateEnd = YMD_FORMATTER.format(dayEnd),
            productGroup = list,
            orderNum = order.orderNo
        )
        getAppointSchedules(body)
    }

    /**
     * The look-photo schedule is keyed by store and order only, with no product list.
     */
    private suspend fun getLookPhotoSchedule() {
        val order = order ?: return
        val body = LookPhotoScheduleBody(
            storeId = selectedStoreId,
            orderNum = order.orderNo,
            dateStart = YMD_FORMATTER.format(dayStart),
            dateEnd = YMD_FORMATTER.format(dayEnd)
        )
        val response = CartStore.getLookPhotoSchedules(body)
        if (!response.success()) {
            Toaster.toast(response.error().message ?: "\u5c0f\u6d77\u9a6c\u8ff7\u8def\u4e86\uff5e")
        } else if (response.notEmpty()) {
            // Replaces the cached days, then redraws the currently selected day from them.
            dateSchedules.clear()
            dateSchedules.addAll(response.data()!!)
            selectedScheduleDay(selectedDay) // 设置日期
        } else {
            Logger.d("resp of ${List::class.java} is empty!")
        }
    }

    private suspend fun getAppointSchedules(body: ScheduleBody) {
        val response = CartStore.getSchedules(body)
        if (!response.success()) {
            Toaster.toast(response.error().message ?: "\u5c0f\u6d77\u9a6c\u8ff7\u8def\u4e86\uff5e")
        } else if (response.notEmpty()) {
            dateSchedules.clear()
            dateSchedules.addAll(response.data()!!)
            selectedScheduleDay(selectedDay) // 设置日期
        } else {
            Logger.d("resp of ${List::class.java} is empty!")
        }
    }

    // 根据选定的时间显示预约时段列表
    private fun selectedScheduleDay(date: LocalDate) {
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
            val canBook = schedule.reservationList.any { it.reserve }
            binding.run {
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
            binding.storeClosed.root.visibility = View.VISIBLE
        }

        // Activity labels are refreshed from the whole week's data on every call.
        weekdayAdapter.show520Labels(dateSchedules)
    }

    // Shows a 7-day range starting at, ending at, or centred on indexDay, kept within [minDay, maxDay]
    internal fun selectDay(indexDay: LocalDate, alignStart: Boolean = false, alignEnd: Boolean = false) {
        this.indexDay = indexDay
        when {
            alignStart -> {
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
                // The centred case does not clamp indexDay itself; only the window is corrected
                // below.
                dayStart = indexDay.minusDays(3)
                dayEnd = this.indexDay.plusDays(3)
            }
        }
        // 日期重新修正
        if (dayStart < minDay) {
            // The shift keeps the width at seven days by moving both ends by the same number of
            // days.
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
        // Shows the range as month/day-month/day, for example "3/1-3/7".
        binding.tvWeek.text = "${dayStart.monthValue}/${dayStart.dayOfMonth}-${dayEnd.monthValue}/${dayEnd.dayOfMonth}"
        // Arrow buttons are disabled when the window touches minDay or maxDay.
        binding.ibPre.isEnabled = dayStart > minDay
        binding.ibNext.isEnabled = dayEnd < maxDay
        weekdayAdapter.replace(days, selectedDay)
        asyncScope.launch { getSchedules() }
    }


    /**
     * Loads the order, then prepares the stores for the mode. A booking change limits stores to
     * the order's city and type, and also requests activities for orders made on mobile. Photo
     * viewing sets the look-photo start day and store and loads that city's stores. Finally the
     * store is selected without a schedule fetch. Failed or empty replies leave order unset, and
     * the later steps skip on null.
     */
    private suspend fun getOrderDetail(orderNo: String) {
        val resp = OrderDetailStore.getOrderDetail(orderNo)
        if (!resp.success()) {
            Toaster.toast(resp.error().message ?: "小海马迷路了～")
            return
        }
        if (!resp.notEmpty()) {
            Logger.d("resp of ${Order::class.java} is empty!")
            return
        }
        val order = resp.data()!!
        this@SelectShopTimeScene.order = order
        if (source == "change_appoint" && order.storeInfo != null) {
            if (order.from == Order.OrderFrom.MOBILE) {
                requestActivity()
            }
            // This runs before selectedStoreId is assigned, but it only fills the lists and does
            // not read the id.
            getMatchOrdersShop(order.storeInfo!!.storeCityId, order.storeInfo!!.storeType?.toString().orEmpty())
            selectedStoreId = order.storeInfo!!.storeId
        } else if (source == "look_photo" || source == "change_look_photo") {
            val cityId = order.lookPhotoInfo?.appointmentLookPhotoInfo?.storeCityId
                ?: order.storeInfo?.storeCityId
            // Assigned before getAppointLookPhotoStores, which derives maxDay from it.
            lookPhotoStartDay = order.lookPhotoInfo?.lookPhotoNoticeTime?.run {
                toLocalDate()
            } ?: minDay
            selectedStoreId = order.lookPhotoInfo?.appointmentLookPhotoInfo?.storeId ?: (order.storeInfo?.storeId ?: 0L)
            if (cityId != null) {
                getAppointLookPhotoStores(cityId)
            }
        }
        shopAdapter.replace(usableShops, selectedStoreId)
        allShops.firstOrNull { shop -> shop.storeId == selectedStoreId }?.let { shop ->
            selectShop(shop, false)
        }
    }

    /**
     * Keeps the city's stores whose storeType serial equals the given text, then asks the server
     * which of them can take the order's products, with no time bounds. Those ids become
     * changeAppointStoreIds and define usableShops.
     */
    private suspend fun getMatchOrdersShop(cityId: Long, storeType: String) {
        val resp = ShopStore.getShopsByCityId(cityId)
        if (!resp.success()) {
            Toaster.toast(resp.error().message ?: "小海马迷路了～")
            return
        }
        if (!resp.notEmpty()) {
            Logger.d("resp of ${List::class.java} is empty!")
            return
        }
        allShops.clear()
        allShops.addAll(resp.data()!!.filter { shop -> shop.storeType?.serial == storeType })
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
        val resps = ShopStore.getCanAppointShops(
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
            val storeIds = resps.data()!!
            changeAppointStoreIds = storeIds
            usableShops.clear()
            usableShops.addAll(allShops.filter { shop -> storeIds.contains(shop.storeId) })
            shopAdapter.setUsableStoreIds(storeIds)
        } else {
            Logger.d("resp of ${List::class.java} is empty!")
        }
    }

    /**
     * Does nothing unless the city is known to cityStore. It sets the look-photo end day, reloads
     * the stores and keeps the current store unless useFirstStore asks for the first usable one,
     * or 0 when the list is empty. Unlike getOrderDetail it selects with a schedule fetch.
     */
    suspend fun getAppointLookPhotoStores(cityId: Long, useFirstStore: Boolean = false) {
        cityStore.state.cities.firstOrNull { city -> city.cityId == cityId }?.let { city ->
            maxDay = (lookPhotoStartDay.plusDays(36))
            getLookPhotoShops(cityId)
            if (useFirstStore) {
                selectedStoreId = usableShops.firstOrNull()?.storeId ?: 0L
            }
            binding.tvCity.text = city.showName
            shopAdapter.replace(usableShops, selectedStoreId)
            allShops.firstOrNull { shop -> shop.storeId == selectedStoreId }?.let { shop ->
                selectShop(shop)
            }
        }
    }


    /**
     * Each time the list reaches its bottom while more pages exist and nothing is loading, the
     * next page is requested. The isLoading check avoids duplicate requests from repeated scroll
     * events.
     */
    private fun shopPaging() {
        binding.rvShops.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (recyclerView.canScrollVertically(1)) {
                    return
                }

                if (shopHasMore && !shopAdapter.isLoading) {
                    asyncScope.launch {
                        onScrolledLoadShops(recyclerView, this@SelectShopTimeScene)
                    }
                }
            }
        })
    }


    /** 焕新样式：主要切换图片 */
    private fun renderGold() = binding.apply {
        isGoldStyle = true

        ibPre.setImageResource(R.drawable.product_selector_arrow_select_time_left_gold)
        ibNext.setImageResource(R.drawable.product_selector_arrow_select_time_left_gold)
        btnPre.drawStart(
            resDrawable(
                R.drawable.product_selector_arrow_select_time_left_gold
            ),
        )

        llMulti.style {
            paddingHorizontal(0)
        }

        btnSearch.style(R.style.product_SelectShopTime_BtnSearchShop_Gold)
        btnConfirm.style(R.style.product_SelectShopTime_singleBtnConfirm_Gold)
        btnJump.style(R.style.product_SelectShopTime_BtnJump_Gold)
        btnNext.style(R.style.product_SelectShopTime_BtnNext_Gold)

        shopAdapter.isGoldStyle = true
        weekdayAdapter.isGoldStyle = true
        scheduleAdapter.isGoldStyle = true
    }

    /** 默认皮肤：主要切换图片 */
    private fun renderBlue() = binding.apply {
        isGoldStyle = false

        ibPre.setImageResource(R.drawable.product_selector_arrow_select_time_left)
        ibNext.setImageResource(R.drawable.product_selector_arrow_select_time_left)
        btnPre.drawStart(
            resDrawable(
                R.drawable.product_selector_arrow_select_time_left
            ),
        )

        llMulti.style {
            paddingEndDp(20)
        }

        btnSearch.style(R.style.product_SelectShopTime_BtnSearchShop)
        btnConfirm.style(R.style.product_SelectShopTime_singleBtnConfirm)
        btnJump.style(R.style.product_SelectShopTime_BtnJump)
        btnNext.style(R.style.product_SelectShopTime_BtnNext)

        shopAdapter.isGoldStyle = false
        weekdayAdapter.isGoldStyle = false
        scheduleAdapter.isGoldStyle = false
    }

    /** 设置上一步、下一步按钮样式 */
    private fun setBtnsMargin(showPre: Boolean) = binding.apply {
        btnPre.isVisible = showPre
        spaceBtnsStart.isVisible = !isGoldStyle
        spaceBtnsEnd.isVisible = !isGoldStyle

        if (btnPre.isGone) {
            llMulti.style { paddingHorizontal(0) }
        } else {
            llMulti.style {
                paddingStartDp(24)
                paddingEndDp(if (isGoldStyle) 0 else 24)
            }

            btnJump.style {
                layoutMarginStartDp(if (isGoldStyle) 12 else 0)
            }
        }
    }

    /** 设置门店列表的高度 */
    private fun setRvShopHeight() {
        val windowManager = sceneContext!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = Point()
        windowManager.defaultDisplay.getSize(point)
        val height =
            point.y - resDimen(R.dimen.base_toolbar_height) - BaseApp.NAVIGATION_HEIGHT -
                    (if (binding.llSelectCity.isVisible) dp2px(60f) else 0) -
                    dp2px(136f)
        binding.llShops.updateLayoutParams<ViewGroup.LayoutParams> {
            this.height = height.toInt()
        }
    }

    /** 第一步：选择门店 */
    private fun showGuideStepOne() {
        if (GuideCask.guideProdSelectStore) {
            return
        }

        val guideView = ProductGuideSelectStoreBinding.inflate(LayoutInflater.from(sceneContext!!))
        val statusHeight = if (binding.rvCombination.isVisible) {
            if (binding.llSelectCity.isVisible) dp2px(211f) else dp2px(151f)
        } else {
            if (binding.llSelectCity.isVisible) dp2px(104f) else dp2px(44f)
        } + BaseApp.STATUS_HEIGHT

        guideView.root.setPaddingTop(statusHeight)
        isShowGuide = true
        guidePopupWindow = showGuide(binding.root, guideView.root) {
            GuideCask.guideProdSelectStore = true
            showGuideStepTwo()
        }
    }

    /** 第二步：选择日期 */
    private fun showGuideStepTwo() {
        if (GuideCask.guideProdSelectDate) {
            return
        }

        val guideView = ProductGuideSelectDateBinding.inflate(LayoutInflater.from(sceneContext!!))
        val statusHeight = if (binding.rvCombination.isVisible) {
            if (binding.llSelectCity.isVisible) dp2px(271f) else dp2px(211f)
        } else {
            if (binding.llSelectCity.isVisible) dp2px(164f) else dp2px(104f)
        } + BaseApp.STATUS_HEIGHT

        guideView.root.setPaddingTop(statusHeight)
        isShowGuide = true
        guidePopupWindow = showGuide(binding.root, guideView.root) {
            GuideCask.guideProdSelectDate = true
            // 换一换
            if (combinationAdapter.itemCount > 1) {
                showGuideThree()
            } else {
                isShowGuide = false
                guidePopupWindow = null
            }
        }
    }

    /** 第三步：换一换 */
    private fun showGuideThree() {
        if (GuideCask.guideProdChangeProduct || combinationAdapter.itemCount < 2) {
            return
        }

        val guideView =
            ProductGuideChangeProductBinding.inflate(LayoutInflater.from(sceneContext!!))
        val windowManager = sceneContext!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val size = Point()
        windowManager.defaultDisplay.getSize(size)
        guideView.root.layoutParams = ViewGroup.LayoutParams(
            size.x,
            size.y
        )
        isShowGuide = true
        guidePopupWindow = showGuide(binding.root, guideView.root) {
            GuideCask.guideProdChangeProduct = true
            isShowGuide = false
            guidePopupWindow = null
        }
    }

    /**
     * The spring-festival check runs first, and its callback leads into the store-busy handling
     * that eventually runs block.
     */
    internal fun showStoreBusyDialog(block: () -> Unit) {
        handleSpringFestivalDialog(StoreBusyAlertHandler(block, this))
    }

    /** 判断所选商品 - Combination 的日期是否在周末 */
    internal fun isShowInWeekendDialog(): Boolean {
        val selectedCombinations = cartStore.state.selectedCombinations
        return selectedCombinations.any {
            it.date?.dayOfWeek == DayOfWeek.SATURDAY || it.date?.dayOfWeek == DayOfWeek.SUNDAY
        }
    }

    /**
     * Decides whether a slot falls within the festival range: any dated, timed combination in
     * "appoint" mode, or the selected slot in "change_appoint" mode. The callback always receives
     * false, either at once or only after the tip is acknowledged.
     */
    private fun handleSpringFestivalDialog(callback: (Boolean) -> Unit) {
        val showDialog = when (source) {
            FROM_APPOINT -> {
                val selectedCombinations = cartStore.state.selectedCombinations
                if (selectedCombinations.isNotEmpty()) {
                    selectedCombinations.any { combination ->
                        val date = combination.date
                        val time = combination.schedule?.time
                        date != null && time != null && isInSpringFestival("${YMD_FORMATTER.format(date)} ${time}:00")
                    }
                } else {
                    false
                }
            }

            FROM_CHANGE_APPOINT -> isInSpringFestival("${YMD_FORMATTER.format(selectedDay)} ${selectedSchedule?.time}:00")
            else -> false
        }
        if (showDialog) {
            // Replaces the onKnowClick set when the dialog was created, so the current callback is
            // the one that runs.
            springFestivalTipDialog.onKnowClick = {
                callback(false)
            }
            springFestivalTipDialog.show()
        } else {
            callback(false)
        }
    }

    /**
     * The date-time text is taken as UTC+8 local time, converted to epoch seconds and tested
     * against the inclusive bounds.
     */
    private fun isInSpringFestival(datetime: String): Boolean {
        val instant = LocalDateTime.from(datetime.parseYmdHms())
            .atZone(ZoneOffset.ofHours(8)).toInstant()
        val epochSecond = instant.toEpochMilli() / 1000
        return epochSecond in springFestivalStartTime..springFestivalEndTime
    }

    internal fun openSubmitOrder() {
        // The click position is recorded before pushing so the next scene can send it as its
        // previous position.
        curClickSpm = "1001.1005.1401_loc6.1"
        push(SubmitOrderScene::class.java)
    }

    /**
     * While a guide is showing, back closes only the guide. When the popup reference is already
     * null, back goes to the default handling.
     */
    override fun onBackPressed(): Boolean {
        if (isShowGuide) {
            guidePopupWindow?.let {
                it.dismiss()
                isShowGuide = false
                return true
            }
        }
        return super.onBackPressed()
    }

    /**
     * Sends one event per selected combination. The store fields are null when its store is not in
     * allShops. Package ids are deduplicated and service ids are kept as they are, and each id
     * list is sent only when non-empty.
     */
    internal fun trackShopTimeSelected() {
        val state = cartStore.state
        for (sc in state.selectedCombinations) {
            val shop = allShops.firstOrNull { it.storeId == sc.storeId }

            val schedule = sc.schedule
            val date = sc.date
            val storeBookTime = "${YMD_FORMATTER.format(date)} ${schedule?.time}"

            val datas = ArrayMap<String, Any?>()
            datas["store_name"] = shop?.storeName
            datas["store_id"] = shop?.storeId
            datas["store_city"] = shop?.storeCityId
            datas["reserve_time"] = storeBookTime
            datas["cur_spm"] = "1001.1005.1401_loc6.1"
            datas["pre_spm"] = preSpm

            sc.recommendCartProd?.let {
                datas["supply_category_id"] = it.productId
                datas["supply_category_name"] = it.name
                datas["supply_category_type"] = "产品"
                datas["supply_brand_name"] = it.module
            }

            val packageIds = ArrayList<Long>()
            val serviceIds = ArrayList<Long>()
            val allProdIds = sc.getAllProdIds()
            val cartProds = if (cartStore.state.buyType == BuyType.CART) {
                cartStore.state.cartInfo.cartProds()
            } else {
                cartStore.state.directCartInfo.cartProds()
            }.filter {
                allProdIds.contains(it.productId)
            }.mapNotNull {
                it.shopCart
            }
            for (shopCart in cartProds) {
                if (shopCart.subPackageId > 0) {
                    packageIds.add(shopCart.subPackageId)
                }
                serviceIds.addAll(shopCart.services.map {
                    it.serviceId
                })
            }
            if (sc.getAllProdIds().isNotEmpty()) {
                datas["sku_ids"] = sc.getAllProdIds().map {
                    it.toString()
                }
            }
            if (packageIds.isNotEmpty()) {
                datas["package_ids"] = packageIds.distinct().map {
                    it.toString()
                }
            }
            if (serviceIds.isNotEmpty()) {
                datas["service_ids"] = serviceIds.map {
                    it.toString()
                }
            }
            Statist.onEvent("reservationTimeSelect", datas)
        }
    }

    private fun trackSpmPage() {
        Statist.onEvent(
            "page_start", arrayMapOf(
                "cur_spm" to "1001.1005.0.0", "pre_spm" to preSpm
            )
        )
    }

    /**
     * Reports the click on the store header with the current combination's lines, matched as in
     * getCombinationSchedules, and the store label text.
     */
    private fun trackChooseStoreClick() {
        val state = CartStore.SINGLETON.state
        val cartProds = if (state.buyType == BuyType.CART) {
            state.cartInfo.cartProds()
        } else {
            state.directCartInfo.cartProds()
        }.filter {
            // 如果是套餐商品
            if (it.shopCart != null && it.shopCart!!.subPackageId > 0) {
                currentCombination?.packages?.any { pkg ->
                    pkg.packageProductIds.contains(it.productId) &&
                            pkg.subPackageId == it.shopCart!!.subPackageId
                } ?: false
            } else {
                // 基础商品
                currentCombination?.productIds?.contains(it.productId) ?: false
            }
        }

        Statist.onEvent(
            "choose_store_click", arrayMapOf(
                "page_name" to "预约拍摄",
                "sku_ids" to cartProds.map {
                    it.productId.toString()
                },
                "sku_names" to cartProds.map {
                    "${it.categoryName}-${it.name}"
                },
                "text" to binding.tvStore.text.toString()
            )
        )
    }

    /**
     * Reports a search with the same product selection and the raw search text.
     */
    private fun trackSearchClick() {
        val state = CartStore.SINGLETON.state
        val cartProds = if (state.buyType == BuyType.CART) {
            state.cartInfo.cartProds()
        } else {
            state.directCartInfo.cartProds()
        }.filter {
            // 如果是套餐商品
            if (it.shopCart != null && it.shopCart!!.subPackageId > 0) {
                currentCombination?.packages?.any { pkg ->
                    pkg.packageProductIds.contains(it.productId) &&
                            pkg.subPackageId == it.shopCart!!.subPackageId
                } ?: false
            } else {
                // 基础商品
                currentCombination?.productIds?.contains(it.productId) ?: false
            }
        }

        Statist.onEvent(
            "search_click", arrayMapOf(
                "page_name" to "预约拍摄",
                "sku_ids" to cartProds.map {
                    it.productId.toString()
                },
                "sku_names" to cartProds.map {
                    "${it.categoryName}-${it.name}"
                },
                "keyword" to searchShopText
            )
        )
    }

    private fun trackStoreClick(shopName: String) {
        val state = CartStore.SINGLETON.state
        val cartProds = if (state.buyType == BuyType.CART) {
            state.cartInfo.cartProds()
        } else {
            state.directCartInfo.cartProds()
        }.filter {
            // 如果是套餐商品
            if (it.shopCart != null && it.shopCart!!.subPackageId > 0) {
                currentCombination?.packages?.any { pkg ->
                    pkg.packageProductIds.contains(it.productId) &&
                            pkg.subPackageId == it.shopCart!!.subPackageId
                } ?: false
            } else {
                // 基础商品
                currentCombination?.productIds?.contains(it.productId) ?: false
            }
        }

        Statist.onEvent(
            "store_click", arrayMapOf(
                "page_name" to "预约拍摄",
                "sku_ids" to cartProds.map {
                    it.productId.toString()
                },
                "sku_names" to cartProds.map {
                    "${it.categoryName}-${it.name}"
                },
                "text" to shopName
            )
        )
    }

    /**
     * A packaged line counts when a combination package lists the product with the same
     * subPackageId; a plain line when productIds lists it. A null combination matches nothing.
     */
    private fun trackReserveDateClick(date: String) {
        // 筛选属于当前组合的商品
        val cart = CartStore.SINGLETON.state
        val products = if (cart.buyType == BuyType.CART) {
            cart.cartInfo.cartProds()
        } else {
            cart.directCartInfo.cartProds()
        }
            .filter { cartProd ->
            val shopCart = cartProd.shopCart
            if (shopCart != null && shopCart.subPackageId > 0) {
                // 子套餐商品：通过 packages.packageProductIds 判断
                val pkg = currentCombination?.packages
                    ?.find { pkgItem ->
                        pkgItem.packageProductIds.contains(cartProd.productId) &&
                            pkgItem.subPackageId == shopCart.subPackageId
                    }
                pkg != null
            } else {
                // 普通商品：productId 在 currentCombination.productIds 中
                currentCombination?.productIds?.contains(cartProd.productId) == true
            }
        }

        val params = arrayMapOf<String, Any>(
            "page_name" to TRACK_PAGE_NAME,
            "sku_ids" to products.map { cartProd ->
                cartProd.productId.toString()
            },
            "sku_names" to products.map { cartProd ->
                "${cartProd.categoryName}-${cartProd.name}"
            },
            "text" to date,
        )
        Statist.onEvent("reserve_date_click", params)
    }

    private fun trackReserveTimeClick(time: String) {
        val cart = CartStore.SINGLETON.state
        val products = if (cart.buyType == BuyType.CART) {
            cart.cartInfo.cartProds()
        } else {
            cart.directCartInfo.cartProds()
        }
            .filter { cartProd ->
            val shopCart = cartProd.shopCart
            if (shopCart != null && shopCart.subPackageId > 0) {
                currentCombination?.packages
                    ?.find { pkg ->
                        pkg.packageProductIds.contains(cartProd.productId) &&
                            pkg.subPackageId == shopCart.subPackageId
                    } != null
            } else {
                currentCombination?.productIds?.contains(cartProd.productId) == true
            }
        }

        val params = arrayMapOf<String, Any>(
            "page_name" to TRACK_PAGE_NAME,
            "sku_ids" to products.map { cartProd ->
                cartProd.productId.toString()
            },
            "sku_names" to products.map { cartProd ->
                "${cartProd.categoryName}-${cartProd.name}"
            },
            "text" to time,
        )
        Statist.onEvent("reserve_time_click", params)
    }

    private fun trackOtherDateClick() {
        val cart = CartStore.SINGLETON.state
        val products = if (cart.buyType == BuyType.CART) {
            cart.cartInfo.cartProds()
        } else {
            cart.directCartInfo.cartProds()
        }
            .filter { cartProd ->
            val shopCart = cartProd.shopCart
            if (shopCart != null && shopCart.subPackageId > 0) {
                currentCombination?.packages
                    ?.find { pkg ->
                        pkg.packageProductIds.contains(cartProd.productId) &&
                            pkg.subPackageId == shopCart.subPackageId
                    } != null
            } else {
                currentCombination?.productIds?.contains(cartProd.productId) == true
            }
        }

        val params = arrayMapOf<String, Any>(
            "page_name" to TRACK_PAGE_NAME,
            "sku_ids" to products.map { cartProd ->
                cartProd.productId.toString()
            },
            "sku_names" to products.map { cartProd ->
                "${cartProd.categoryName}-${cartProd.name}"
            },
            "text" to "查看其他日期",
        )
        Statist.onEvent("other_date_click", params)
    }

    /**
     * Besides the products, reports the selected store's name, looked up in allShops, and the
     * shared selected date.
     */
    internal fun trackConfirmDateClick() {
        val cart = CartStore.SINGLETON.state
        val products = if (cart.buyType == BuyType.CART) {
            cart.cartInfo.cartProds()
        } else {
            cart.directCartInfo.cartProds()
        }
            .filter { cartProd ->
            val shopCart = cartProd.shopCart
            if (shopCart != null && shopCart.subPackageId > 0) {
                currentCombination?.packages
                    ?.find { pkg ->
                        pkg.packageProductIds.contains(cartProd.productId) &&
                            pkg.subPackageId == shopCart.subPackageId
                    } != null
            } else {
                currentCombination?.productIds?.contains(cartProd.productId) == true
            }
        }
        val selectedShop = allShops.find { it.storeId == selectedStoreId }
        val selectedDate = Constant.selectedDate
        val params = arrayMapOf<String, Any?>(
            "page_name" to TRACK_PAGE_NAME,
            "sku_ids" to products.map { cartProd ->
                cartProd.productId.toString()
            },
            "sku_names" to products.map { cartProd ->
                "${cartProd.categoryName}-${cartProd.name}"
            },
            "text" to "确认时间",
            "store_name" to selectedShop?.storeName,
            "reserve_date" to selectedDate?.toYmd(),
        )
        Statist.onEvent("confirm_date_click", params)
    }

    /**
     * Reports the slots the schedule adapter offers as available for the shown day, with the
     * combination's store id, or 0 when there is no combination.
     */
    private fun trackOccupyShowResult() {
        val cart = CartStore.SINGLETON.state
        val products = if (cart.buyType == BuyType.CART) {
            cart.cartInfo.cartProds()
        } else {
            cart.directCartInfo.cartProds()
        }
            .filter { cartProd ->
            val shopCart = cartProd.shopCart
            if (shopCart != null && shopCart.subPackageId > 0) {
                currentCombination?.packages
                    ?.find { pkg ->
                        pkg.packageProductIds.contains(cartProd.productId) &&
                            pkg.subPackageId == shopCart.subPackageId
                    } != null
            } else {
                currentCombination?.productIds?.contains(cartProd.productId) == true
            }
        }
        val currentStoreId = currentCombination?.storeId ?: 0L
        val hasReserve = scheduleAdapter.getAllAvailableTime()
        val selectedDate = Constant.selectedDate
        val params = arrayMapOf<String, Any?>(
            "reserve_info" to hasReserve.map { scheduleItem ->
                scheduleItem.time
            },
            "sku_ids" to products.map { cartProd ->
                cartProd.productId.toString()
            },
            "sku_names" to products.map { cartProd ->
                "${cartProd.categoryName}-${cartProd.name}"
            },
            "reserve_date" to selectedDate?.toYmd(),
            "store_id" to currentStoreId,
            "page_name" to TRACK_PAGE_NAME,
        )
        Statist.onEvent("occupy_show_result", params)
    }


    companion object {
        const val CUR_SPM_PAGER = "1001.1005.0.0"

        const val CUR_SPM_SUBMIT = "1001.1005.1401_loc6.1"

        private const val SPM_B = "1005"
        private const val SPM_C_LOC6 = "1401_loc6"
        private const val SPM_D_LOC6 = "1"

        /**
         * These match the literal source strings used elsewhere and are what
         * handleSpringFestivalDialog compares against.
         */
        const val FROM_APPOINT = "appoint"
        const val FROM_CHANGE_APPOINT = "change_appoint"

        private const val TRACK_PAGE_NAME = "预约拍摄"
    }
}
