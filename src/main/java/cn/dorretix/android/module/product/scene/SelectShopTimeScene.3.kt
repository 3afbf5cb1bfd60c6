package cn.dorretix.android.module.product.scene

import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.dp2px
import cn.dorretix.android.arch.ui.ext.hideIME
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.itemdecorator.GridItemDecorator
import cn.dorretix.android.base.ui.itemdecorator.LinearItemDecorator
import cn.dorretix.android.base.ui.itemdecorator.MarginLinearItemDecorator
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.utils.YMD_FORMATTER
import cn.dorretix.android.base.utils.YMD_FORMATTER_CN
import cn.dorretix.android.base.utils.toYmd
import cn.dorretix.android.bu.cart.model.Schedule
import cn.dorretix.android.bu.cart.model.SelectedCombination
import cn.dorretix.android.module.product.R
import cn.dorretix.android.module.product.utils.Constant
import com.airbnb.paris.extensions.style
import com.airbnb.paris.extensions.textStyle
import com.bytedance.scene.interfaces.PushOptions
import java.time.LocalDate
import kotlinx.coroutines.launch

class SelectShopTimeScene : BaseScene() {

    /**
     * 查找门店关键字
     */
    private var searchShopText: String? = null

    /**
     * 当前选中的门店ID
     */
    var selectedStoreId = 0L

    /**
     * 是否正在搜索门店
     */
    private var isSearchingShop: Boolean = false

    /** 门店预选id */
    private var preSelectedSelectedId: Long = 0L

    private var minDay: LocalDate? = null

    private var maxDay: LocalDate? = null

    private var dayStart: LocalDate = LocalDate.now()

    private var dayEnd: LocalDate = LocalDate.now()

    private var source: String? = null

    var currentCombination: SelectedCombination? = null

    var currentActivityType: String? = null

    private var shopPage = 0

    internal var selectedDay: LocalDate = LocalDate.now()

    internal var indexDay: LocalDate? = null

    internal var selectedSchedule: Schedule? = null

    override fun initView() = binding.apply {
        rvCombination.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rvCombination.adapter = combinationAdapter
        rvCombination.addItemDecoration(
            MarginLinearItemDecorator(
                start = context.dp2px(14f),
                end = context.dp2px(14f),
            )
        )

        llSelectCity.setOnClickListener {
            route("mainto://app/select_city?source=look_photo", PushOptions.Builder().apply {
                setPushResultCallback { result ->
                    // 选择城市后展开门店列表
                    if (result != null) {
                        // A new city invalidates the current list, so paging restarts and search
                        // mode is cleared before the store panel reloads on expand.
                        shopPage = 1
                        isSearchingShop = false
                        binding.expandShop.expand()
                    }
                }
            }.build())
        }

        rvShops.layoutManager = LinearLayoutManager(context)
        shopAdapter.setOnStoreClick { store ->
            selectedStoreId = store.storeId
            currentCombination = currentCombination?.copy(storeId = store.storeId)

            tvStore.text = store.storeName
            val startBusinessDesc = store.startBusiness?.format(YMD_FORMATTER_CN) ?: ""
            this@SelectShopTimeScene.binding.storeToBeOpen.tvTip.text = context.resString(R.string.product_format_tip_store_to_be_open, startBusinessDesc)
            expandShop.collapse()
            expandTime.expand()
            // Click tracking is only reported for the "appoint" source, here and in the other
            // handlers.
            if (source == "appoint") {
                trackStoreClick(storeName = store.storeName)
            }
        }
        rvShops.adapter = shopAdapter
        rvShops.addItemDecoration(
            LinearItemDecorator(
                start = context.dp2px(20f),
                space = context.dp2px(10f),
                end = context.dp2px(10f),
            )
        )

        rvWeekDays.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        weekdayAdapter.setOnDayClick { day ->
            indexDay = day
            selectedDay = day
            // The chosen date is also written to the shared Constant so other screens read the
            // same day.
            Constant.selectedDate = day

            selectedScheduleDay(day)
            if (source == "appoint") {
                trackReserveDateClick(date = day.toYmd())
            }
        }
        rvWeekDays.adapter = weekdayAdapter
        rvSchedules.layoutManager = GridLayoutManager(context, 3)
        scheduleAdapter.setOnScheduleClick { day, schedule ->
            selectedDay = day!!
            selectedSchedule = schedule
            Constant.selectedDate = day

            tvTime.text = "${selectedDay.format(YMD_FORMATTER)} ${schedule.time}"
            tvTime.style {
                textStyle(Typeface.BOLD)
            }
            if (source == "appoint") {
                trackReserveTimeClick(reserveTime = schedule.time)
            }
        }
        scheduleAdapter.setOnChangeStoreClick { day, schedule ->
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
        // Initial state: the store panel starts collapsed and the time panel open, which triggers
        // the day lookup for the current store.
        expandShop.collapse()
        expandTime.expand()
        expandShop.setOnExpand { isExpand ->
            if (isExpand) {
                ivIndicatorStore.rotation = 180f
                //起点的 storeId 要保存 expand 之前的
                preSelectedSelectedId = selectedStoreId
                shopPage = 1
                isSearchingShop = false
                asyncScope.launch {
                    combination(
                        regionCode = this@SelectShopTimeScene.currentCombination?.regionCode
                            ?: Constant.regionCode,
                        customerId = shoppingCart.customerId,
                        page = 0,
                        size = 20,
                        day = "${selectedDay}"
                    ).let {
                        // If the server names a selected store it replaces the current choice;
                        // otherwise the previous selection is kept, so a zero or missing id never
                        // clears it here.
                        selectedStoreId = it.selectedStore?.id ?: selectedStoreId
                        shopAdapter.selectedStoreId = selectedStoreId
                        // Loading the full list clears the search keyword so the next search
                        // starts from scratch.
                        searchShopText = ""

                        currentCombination =
                            currentCombination?.copy(storeId = it.selectedStore?.id ?: 0)
                        val shops = it.content
                        shopAdapter.setShops(shops)
                        // Scrolling only happens for a real selection that appears in the first
                        // page; indexOfFirst returns -1 when the store is not in this page, and
                        // that case is skipped.
                        if (selectedStoreId > 0) {
                            val seletedIndex =
                                shops.indexOfFirst { store -> store.storeId == selectedStoreId }
                            seletedIndex.takeIf { i -> i >= 0 }?.let { i ->
                                rvShops.scrollToPosition(i)
                            }
                        }
                    }
                }
            } else {
                ivIndicatorStore.rotation = 0f
            }
        }
        expandTime.setOnExpand { isExpand ->
            if (isExpand) {
                ivIndicatorTime.rotation = 180f
                // 选择门店 Tab 中没有点击确定直接切换了门店，则清除时间选择
                if (preSelectedSelectedId != selectedStoreId) {
                    selectedSchedule = null
                    scheduleAdapter.setSelectedSchedule(null)

                    tvTime.text = null
                    tvTime.style {
                        textStyle(Typeface.NORMAL)
                    }
                }
                asyncScope.launch(block = luban@{
                    // Without a combination there is no store, location or region to query, so the
                    // day lookup is skipped entirely.
                    val currentCombination = currentCombination ?: return@luban

                    // The window sent is dayStart through dayEnd, so the paging buttons must
                    // update those two fields before this request is made.
                    route("luban://app/get_days?customer_id=${shoppingCart.customerId}&store_id=${currentCombination.storeId}&start_date=${dayStart.format(YMD_FORMATTER)}&end_date=${dayEnd.format(YMD_FORMATTER)}&appointment=${currentCombination.isAppointment}&location_id=${currentCombination.locationId}&region_code=${currentCombination.regionCode}",
                        pushResultCallback {
                            onScheduleInfo(
                                data = it.data
                            )
                        })
                })
            } else {
                ivIndicatorTime.rotation = 0f
            }
        }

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
        ibPre.setOnClickListener {
            // ibPre and ibNext move the window by a week; paging stops once the window edge equals
            // minDay or maxDay. With null bounds the check never matches and paging is unlimited.
            if (dayStart == minDay) return@setOnClickListener

            selectDay(dayStart.minusDays(7), newSelected = true)
        }
        ibNext.setOnClickListener {
            if (dayEnd == maxDay) return@setOnClickListener

            // The next window starts the day after dayEnd, e.g. dayEnd 2 June gives a new start of
            // 3 June.
            selectDay(dayEnd.plusDays(1), newSelected = true)
        }
        etSearch.setOnFocusChangeListener { _, hasFocus ->
            ivClearSearch.setVisibility(if (hasFocus) View.VISIBLE else View.GONE)
        }
        // Clearing the search drops back to the first unfiltered page of stores for the selected
        // day.
        ivClearSearch.setOnClickListener {
            etSearch.setText("")
            etSearch.clearFocus()
            isSearchingShop = false
            shopPage = 1
            etSearch.hideIME()
            asyncScope.launch {
                combination(
                    regionCode = currentCombination?.regionCode ?: Constant.regionCode,
                    customerId = shoppingCart.customerId,
                    page = 0,
                    size = 20,
                    day = "${selectedDay}"
                ).let {
                    shopAdapter.setShops(it.content)
                }
            }
        }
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
                // The keyword is stored trimmed; a null Editable turns into the text "null"
                // through toString.
                searchShopText = s?.trim().toString()
            }
        })
        btnSearch.setOnClickListener {
            searchShop()
        }
        emptySchedule.btnChangeStore.setOnClickListener {
            etSearch.hideIME()
            expandShop.expand()
        }
        storeToBeOpen.btnChangeStore.setOnClickListener {
            etSearch.hideIME()
            expandShop.expand()
        }
        storeToBeOpen.btnCheckDate.setOnClickListener {
            storeToBeOpen.root.visibility = View.GONE
            etSearch.hideIME()
        }
        storeClosed.btnChangeStore.setOnClickListener {
            etSearch.hideIME()
            expandShop.expand()
        }
        btnConfirm.setOnClickListener {
            // Only the "appoint" source carries the appointment code into the order confirmation;
            // every other source uses the plain business parameter.
            val bizParam = when (source) {
                // 预约看片
                "appoint" -> AppointBiz(Constant.appointCode).toString()
                // 非预约看片
                else -> NormalBiz().toString()
            }
            route("/cart/confirm_order?bizParam=$bizParam",
                pushResultCallback {
                    // The result is only passed back and this scene closed when confirmation
                    // returns data; a cancelled confirmation leaves the user here.
                    if (it.data != null) {
                        setResult(it.resultCode, it.data)
                        finish()
                    }
                })
        }
        tvOtherDay.setOnClickListener {
            binding.icSelectionTime.root.gone()
            binding.constraintLayout7.firstVisible()
            binding.luxurySchedule.root.gone()
            binding.logicMoreLuxury.root.gone()
            binding.firstVisitTimeNoOpen.root.gone()
        }
        btnPre.setOnClickListener {
            // When start and end coincide the window is already at its earliest collapsed
            // position, so stepping back is refused.
            if (dayStart == dayEnd) {
                return@setOnClickListener
            }

            // Only dayEnd moves back a week; dayStart is left unchanged.
            dayEnd = dayEnd.minusDays(7)
            selectDay(date = dayEnd, newSelected = true, refresh = true)
        }
        btnJump.setOnClickListener {
            if (dayEnd == minDay && dayStart == dayEnd) {
                return@setOnClickListener
            }
            // Jumping resets the window to a single day at minDay, or today when no minimum is
            // known; the guard above skips the reload when already there.
            dayEnd = minDay ?: LocalDate.now()
            dayStart = dayEnd
            selectDay(date = dayEnd, newSelected = true, refresh = true)
        }
        btnNext.setOnClickListener {
            if (dayEnd == maxDay) {
                return@setOnClickListener
            }

            val day = dayEnd.plusDays(7)
            val lastDay = maxDay
            // A step past maxDay is rejected with a toast and the window stays as it was; the
            // button is re-enabled so it remains usable.
            if (lastDay != null && day > lastDay) {
                ToastEx.showShort("已经是最远的日期了")
                this@SelectShopTimeScene.binding.btnNext.isEnabled = true
                return@setOnClickListener
            }

            // The old end becomes the new start, so successive windows share their boundary day.
            dayStart = dayEnd
            dayEnd = day
            selectDay(date = dayEnd, newSelected = true, refresh = true)
        }
    }
}
