/*
 * Lets the user pick a booking day and time slot at a store, either for a new order or to move an
 * existing order whose number, store and products arrive in the intent bundle. Every way of
 * picking a day ends in updateDayRange. These are the day strip, the month arrows, the calendar
 * dialog, the "today" shortcut and a store change. updateDayRange rebuilds a seven-day window
 * inside the bookable range, writes the day to BookingConstants.SELECTED_DATE, clears
 * SELECTED_SCHEDULE and requests slot data again. Each reservation response goes through
 * checkScheduleEnable, which sets reserve to 0 on slots blocked by time limits or daily caps, and
 * then goes to the slot adapter. Selection lives in the global BookingConstants and CartHolder, so
 * the screen clears it on entry and on back.
 */
package cn.dorretix.booking.ui.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.dorretix.base.ui.BaseActivity
import cn.dorretix.base.ui.dialog.BaseAlertDialog
import cn.dorretix.base.ui.dialog.BaseCalendarDialog
import cn.dorretix.base.utils.DateUtils
import cn.dorretix.base.utils.DefaultKV
import cn.dorretix.base.utils.GsonInstance
import cn.dorretix.base.utils.navActivity
import cn.dorretix.base.utils.refColor
import cn.dorretix.base.utils.refDrawable
import cn.dorretix.base.utils.refString
import cn.dorretix.base.utils.RxBus
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.booking.BookingConstants
import cn.dorretix.booking.R
import cn.dorretix.booking.api.ProductService
import cn.dorretix.booking.api.requestbody.ReservationBody
import cn.dorretix.booking.api.requestbody.SelectDateBody
import cn.dorretix.booking.databinding.BookingActivitySelectDateBinding
import cn.dorretix.booking.databinding.BookingItemSelectDateDayBinding
import cn.dorretix.booking.model.ChristmasDailyCount
import cn.dorretix.booking.model.Coupon
import cn.dorretix.booking.model.Reservation
import cn.dorretix.booking.ui.adapter.SelectDateDayAdapter
import cn.dorretix.booking.ui.adapter.SelectReserveAdapter
import cn.dorretix.booking.ui.dialog.IntroChangeStoreDialog
import cn.dorretix.booking.ui.dialog.WeekendTipDialog
import cn.dorretix.booking.utils.CartHolder
import cn.dorretix.booking.utils.StringUtils
import cn.dorretix.android.third.statistic.Statist as Statistic
import com.google.gson.reflect.TypeToken
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import kotlin.LazyThreadSafetyMode

/**
 * 预约 -> 选择日期
 */
class SelectDateActivity : BaseActivity() {

    /**
     * Inflated on first access, which is setContentView in onCreate; NONE skips locking because
     * only the main thread touches it.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        BookingActivitySelectDateBinding.inflate(layoutInflater)
    }
    /**
     * Read by the scroll listener to turn the first visible slot row into a dayList index, and
     * reset to the top by updateDayRange.
     */
    internal lateinit var reserveLM: LinearLayoutManager
    private lateinit var dayLM: LinearLayoutManager
    /**
     * Empty means a new booking. Non-empty switches to reschedule mode: the store row is hidden,
     * getReserves uses the order's store and products, and the confirm button calls
     * changeOrderTime instead of navSubmit.
     */
    internal var changeTimeOrderNO = "" //改约订单号
    /**
     * Zero means not set; checkScheduleEnable and prodCountLimited then fall back to
     * BookingConstants.CUR_STORE.
     */
    private var changeTimeStoreId: Long = 0 //改约门店
    private var changeTimeOrderProducts: List<SelectDateBody> = emptyList() //改约订单货品
    /**
     * In reschedule mode checkCouponUsable checks only this coupon, and returns early while it is
     * null.
     */
    private var changeTimeCoupon: Coupon? = null //改约订单使用的卡券

    /**
     * The seven consecutive days of the current window, rebuilt by updateDayRange. getReserves
     * sends first() and last() as the request range, so this list must be filled before any
     * request, because first() throws on an empty list. Positions line up with slot rows, which
     * the scroll listener relies on.
     */
    internal val dayList = ArrayList<LocalDate>()
    /**
     * Fixed when the activity is constructed; every range clamp and the today/tomorrow labels
     * compare against this value.
     */
    internal val today = LocalDate.now() //当前日期
    /**
     * Last bookable day, inclusive. For example, a SELECT_DATE_RANGE of 30 gives today plus 29, so
     * 30 days counting today.
     */
    private val enableEndDay = LocalDate.now().plusDays(BookingConstants.SELECT_DATE_RANGE - 1) //选择日期控制

    private lateinit var selectReserveAdapter: SelectReserveAdapter //预约日历
    private lateinit var selectDateDayAdapter: SelectDateDayAdapter //日期


    private lateinit var introChangeStoreDialog: IntroChangeStoreDialog
    private lateinit var weekendTipDialog: WeekendTipDialog //周末预约提示

    /**
     * Day highlighted in the strip. updateDayRange sets it together with SELECTED_DATE, but the
     * scroll listener changes only this field, so after scrolling it can differ from the selected
     * date.
     */
    internal var preSelectDay: LocalDate? = null //当前选择的日期

    /**
     * Zero means no server time is known, and prodCountLimited then uses the device clock.
     */
    internal var serverTimeSeconds: Long = 0L
    /**
     * Per-day order counts, matched by reserveDate in prodCountLimited; the store list feeds the
     * per-store daily cap and the platform list feeds the overall cap.
     */
    internal val christmasSaleCounts = ArrayList<ChristmasDailyCount.DailyCount>() //圣诞门店货品订单数量
    internal val christmasTotalSaleCounts =
        ArrayList<ChristmasDailyCount.DailyCount>() //圣诞平台货品订单数量

    /**
     * The order of the calls matters. initView creates the layout managers and adapters, and
     * initDialog creates the intro dialog. parseIntent calls updateDayRange and may show that
     * dialog, so it needs both and has to run last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // Registered in the shared list of booking-step screens; onDestroy removes it again.
        BookingConstants.bookStepActivities.add(this)

        initView()
        initDialog()
        initEvents()

        parseIntent()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // With no current store the default title stays.
        BookingConstants.CUR_STORE?.let {
            title = it.name
        }
    }

    /**
     * Clears the global date and slot first, so that a choice from an earlier visit cannot carry
     * over. updateDayRange(today) then sets SELECTED_DATE to today.
     */
    private fun parseIntent() {
        BookingConstants.SELECTED_DATE = null
        BookingConstants.SELECTED_SCHEDULE = null

        // The bundle is present only when an existing order is being moved.
        intent.getBundleExtra("extra_bundle")?.let { bundle ->
            changeTimeOrderNO = bundle.getString("extra_order_no", "")
            changeTimeStoreId = bundle.getLong("extra_store_id", 0L)
            changeTimeOrderProducts = GsonInstance.instance().fromJson(
                bundle.getString("extra_product_bodies").orEmpty(),
                object : TypeToken<List<SelectDateBody>>() {}.type
            )
            bundle.getString("extra_coupon")
            // In reschedule mode the store is fixed, so the store row is hidden.
            if (changeTimeOrderNO.isNotEmpty()) {
                binding.clStore.visibility = View.GONE
            }
        }


        updateDayRange(today)

        // The flag is only read here, so the intro dialog appears on each entry for as long as the
        // stored value stays false.
        val isIntroChangeStoreKnown =
            DefaultKV.get("sp_key_intro_change_store_known", false)
        if (!isIntroChangeStoreKnown) {
            introChangeStoreDialog.show()
        }
    }

    /**
     * Sets up both lists, their adapters and every click handler. It must run before the first
     * updateDayRange, which uses reserveLM and both adapters.
     */
    private fun initView() = binding.apply {
        reserveLM = LinearLayoutManager(root.context)
        dayLM = LinearLayoutManager(root.context)

        selectReserveAdapter = SelectReserveAdapter().apply {

            // Opens a calendar limited to today through enableEndDay; the picked date rebuilds the
            // window around it.
            onSelectOtherDayClick = {
                val locationDrawable =
                    if (BookingConstants.IS_GOLDEN) {
                        root.context.refDrawable(R.drawable.booking_ic_select_date_location_golden)
                    } else {
                        root.context.refDrawable(R.drawable.booking_ic_select_date_location_blue)
                    }
                BaseCalendarDialog.Builder(this@SelectDateActivity)
                    .setStartDate(today)
                    .setEndDate(enableEndDay)
                    .setStoreIcon(locationDrawable)
                    .setStoreName(BookingConstants.CUR_STORE?.name)
                    .setOnDateSelect {
                        updateDayRange(it)
                    }
                    .create()
                    .show()
            }
            // Relies on the adapter having stored the tapped slot in SELECTED_SCHEDULE before
            // calling this. The coupon weekday check runs only for a slot with places left, and
            // the list is redrawn in every case to show the selection.
            onScheduleClick = {
                if (BookingConstants.SELECTED_SCHEDULE!!.reserve > 0) {
                    checkCouponUsable()
                }
                notifyDataSetChanged()
            }
            // The result comes back in onActivityResult under REQUEST_CODE_CHANGE_STORE.
            onChangeStoreClick = { _, _, _ ->
                startActivityForResult(
                    Intent(root.context, ChangeStoreActivity::class.java),
                    BookingConstants.REQUEST_CODE_CHANGE_STORE
                )
            }
        }
        selectDateDayAdapter = SelectDateDayAdapter()
            .apply {
                // A tap on a day in the horizontal list recentres the window on that day and
                // reloads its slots.
                onDayClick = { _, _, day ->
                    updateDayRange(day!!)
                }
            }

        rvReserve.layoutManager = reserveLM
        rvReserve.adapter = selectReserveAdapter
        rvReserve.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // One slot row per window day in the same order, so the first visible position
                // indexes dayList directly; getOrNull covers -1 when nothing is laid out.
                val index = reserveLM.findFirstVisibleItemPosition()

                val scrollTo = dayList.getOrNull(index)
                // The strip is rebuilt only when the top day actually changes, not on every
                // scrolled pixel. SELECTED_DATE is left alone and no data is fetched.
                if (scrollTo != null && scrollTo != preSelectDay) {
                    preSelectDay = scrollTo
                    updateDayViews()
                }
            }
        })
        rvDays.layoutManager = dayLM
        rvDays.adapter = selectDateDayAdapter


        ibMinusMonth.setOnClickListener {
            BookingConstants.SELECTED_DATE?.apply {
                // Jumps to the first of the previous month, but never before today. For example,
                // if the selected date is the 15th of next month, the target is the 1st of this
                // month, which becomes today unless today is the 1st.
                var target = minusMonths(1).withDayOfMonth(1)
                if (target < today) target = today
                updateDayRange(target)
            }
        }
        ibAddMonth.setOnClickListener {
            BookingConstants.SELECTED_DATE?.apply {
                // Jumps to the first of the next month. updateView enables this button only while
                // enableEndDay's month is later than the selected month, so that first day is
                // still bookable.
                val target = plusMonths(1)
                updateDayRange(if (target < today) today else target.withDayOfMonth(1))
            }
        }
        clStore.setOnClickListener {
            startActivityForResult(
                Intent(root.context, ChangeStoreActivity::class.java),
                BookingConstants.REQUEST_CODE_CHANGE_STORE
            )
        }
        btnSure.setOnClickListener {
            // For a new booking the analytics event is sent only when both a date and a slot are
            // set. It is sent whichever dialog or screen navSubmit opened.
            if (changeTimeOrderNO.isEmpty()) { //新订单预约
                navSubmit()
                BookingConstants.SELECTED_DATE?.also { date ->
                    BookingConstants.SELECTED_SCHEDULE?.also { time ->
                        val selectDateTime = LocalDateTime.of(date, DateUtils.hm2LocalTime(time.time))
                        val curStore = BookingConstants.CUR_STORE
                        val city = BookingConstants.USER_CITY
                        Statistic.onEvent("reservationTimeSelect", mapOf(
                            "store_name" to curStore?.name,
                            "store_id" to curStore?.id,
                            "store_city" to city?.name,
                            "reserve_time" to DateUtils.YMD_HM_FORMATTER.format(selectDateTime)
                        ))
                    }
                }
            } else { //原订单改约
                changeOrderTime()
            }
        }
    }

    private fun initDialog() {
        // Confirming the weekend notice proceeds to order submission and closes the notice.
        weekendTipDialog = WeekendTipDialog(this).apply {
            onConfirmClick = {
                navActivity(SubmitOrderActivity::class.java)
                weekendTipDialog.dismiss()
            }
        }

        introChangeStoreDialog = IntroChangeStoreDialog(this)
    }

    private fun initEvents() {

        // On a "bus_msg_change_store" message the window is reset to a fresh LocalDate.now().
        // onActivityResult posts this message itself after a store change, so the screen can end
        // on today's window even though it was first rebuilt around the old date.
        compose(
            RxBus.Instance().toFlowable(String::class.java)
                .filter { it == "bus_msg_change_store" }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    updateDayRange(LocalDate.now())
                }
                .subscribe()
        )
    }

    /**
     * Has three outcomes: a toast when the date or slot is missing, a change-store offer when the
     * slot has no places, and otherwise order submission, with a notice first for weekend dates.
     */
    private fun navSubmit() {

        if (BookingConstants.SELECTED_DATE == null
            || BookingConstants.SELECTED_SCHEDULE == null
        ) {
            Toaster.toast(refString(R.string.booking_toast_no_select_date))
        } else {
            // reserve is 0 both for slots the server reports as full and for slots zeroed by
            // checkScheduleEnable; any other value goes to the submit branch.
            if (BookingConstants.SELECTED_SCHEDULE!!.reserve == 0) { //无可预约名额
                val selectDateStr = StringUtils.MD_HM_SHOW_FORMATTER.format(
                    LocalDateTime.of(
                        BookingConstants.SELECTED_DATE!!,
                        DateUtils.hm2LocalTime(BookingConstants.SELECTED_SCHEDULE!!.time)
                    )
                )
                // Declared before it is built so the confirm and cancel lambdas can dismiss the
                // same dialog.
                var dialog: BaseAlertDialog? = null
                dialog = BaseAlertDialog.Builder(this)
                    .setTitle(R.string.booking_alert_title_tip)
                    .setContent(
                        getString(
                            R.string.booking_alert_msg_select_disable_time,
                            selectDateStr
                        )
                    )
                    .setConfirmText(R.string.booking_btn_change_store)
                    .setCancelText(R.string.booking_btn_not_change_store)
                    .setOnConfirmClick {
                        // Asks ChangeStoreActivity for stores with the chosen slot. The start and
                        // end extras carry the same date-time, so the range is that single slot.
                        Intent(this, ChangeStoreActivity::class.java).apply {
                            putExtra(
                                "extra_change_store_title",
                                getString(
                                    R.string.booking_format_change_store_header_schedule,
                                    StringUtils.MD_HM_SHOW_FORMATTER.format(
                                        LocalDateTime.of(
                                            BookingConstants.SELECTED_DATE!!,
                                            DateUtils.hm2LocalTime(
                                                BookingConstants.SELECTED_SCHEDULE!!.time
                                            )
                                        )
                                    )
                                )
                            )
                            putExtra(
                                "extra_date_start",
                                DateUtils.YMD_HM_FORMATTER.format(
                                    LocalDateTime.of(
                                        BookingConstants.SELECTED_DATE!!,
                                        DateUtils.hm2LocalTime(BookingConstants.SELECTED_SCHEDULE!!.time)
                                    )
                                )
                            )
                            putExtra(
                                "extra_date_end",
                                DateUtils.YMD_HM_FORMATTER.format(
                                    LocalDateTime.of(
                                        BookingConstants.SELECTED_DATE!!,
                                        DateUtils.hm2LocalTime(BookingConstants.SELECTED_SCHEDULE!!.time)
                                    )
                                )
                            )
                            startActivityForResult(
                                this, BookingConstants.REQUEST_CODE_CHANGE_STORE
                            )
                            dialog?.dismiss()
                        }
                    }
                    .setOnCancelClick {
                        dialog?.dismiss()
                    }
                    .create()
                dialog.show()
            } else {

                // Saturday and Sunday go through WeekendTipDialog, whose confirm button opens
                // SubmitOrderActivity itself.
                if (BookingConstants.SELECTED_DATE!!.dayOfWeek == DayOfWeek.SATURDAY ||
                    BookingConstants.SELECTED_DATE!!.dayOfWeek == DayOfWeek.SUNDAY
                ) {
                    weekendTipDialog.show()
                } else {
                    navActivity(SubmitOrderActivity::class.java)
                }
            }
        }

    }

    /**
     * Reschedule confirm. The globals are copied into locals and checked again because mutable
     * global properties cannot be smart-cast; the copies are handed to
     * SelectDateActivityChangeOrderTimeAction through compose.
     */
    private fun changeOrderTime() {
        if (BookingConstants.SELECTED_DATE == null || BookingConstants.SELECTED_SCHEDULE == null) {
            Toaster.toast(refString(R.string.booking_toast_no_select_date))
        } else {
            val date = BookingConstants.SELECTED_DATE
            val time = BookingConstants.SELECTED_SCHEDULE
            if (date != null && time != null) {
                val dateTime = LocalDateTime.of(date, DateUtils.hm2LocalTime(time.time))
                compose(SelectDateActivityChangeOrderTimeAction(this, dateTime))
            }
        }
    }

    private fun getChristmasSaleCountLimit() {
        // The reservation request for the current window starts first, and the method returns at
        // the guard that follows.
        getReserves()
        //圣诞销量查询当前不启用
        if ("".isEmpty()) {
            return
        }
        if (BookingConstants.CUR_STORE == null) {
            return
        }

        val storeSaleCountPublisher = ProductService.INSTANCE.getChristmasSaleCount(
            BookingConstants.CUR_STORE!!.id,
            DateUtils.YMD_DATE_FORMATTER.format(dayList.first()),
            DateUtils.YMD_DATE_FORMATTER.format(dayList.last())
        ).filter { it.success }.map { it.msg!!.data.orEmpty() }
        val totalSaleCountPublisher = ProductService.INSTANCE.getChristmasTotalSaleCount(
            BookingConstants.CUR_STORE!!.id,
            DateUtils.YMD_DATE_FORMATTER.format(dayList.first()),
            DateUtils.YMD_DATE_FORMATTER.format(dayList.last())
        ).filter { it.success }.map { it.msg!!.data.orEmpty() }
        compose {
            Flowable.zip(
                storeSaleCountPublisher,
                totalSaleCountPublisher,
                BiFunction<List<ChristmasDailyCount.DailyCount>, List<ChristmasDailyCount.DailyCount>, Unit> { storeCounts, totalCounts ->
                    christmasSaleCounts.clear()
                    christmasSaleCounts.addAll(storeCounts)
                    christmasTotalSaleCounts.clear()
                    christmasTotalSaleCounts.addAll(totalCounts)
                }
            ).subscribe()
        }
    }

    /**
     * Requests slots for the current window. Reschedule mode sends the order's store and product
     * bodies; a new booking sends the current store id, or 0 when there is none, and the cart's
     * bodies. Responses that are not successful are dropped, so the slot list keeps its previous
     * rows. Successful ones are filtered through checkScheduleEnable before reaching the adapter.
     */
    internal fun getReserves() {
        compose(
            ProductService.INSTANCE.getReservationList(
                if (changeTimeOrderNO.isNotBlank()) {
                    ReservationBody(
                        dayList.first().format(DateUtils.YMD_DATE_FORMATTER),
                        dayList.last().format(DateUtils.YMD_DATE_FORMATTER),
                        changeTimeStoreId,
                        changeTimeOrderProducts
                    )
                } else {
                    ReservationBody(
                        dayList.first().format(DateUtils.YMD_DATE_FORMATTER),
                        dayList.last().format(DateUtils.YMD_DATE_FORMATTER),
                        BookingConstants.CUR_STORE?.id ?: 0L,
                        CartHolder.INSTANCE.selectDateBodies
                    )
                }
            ).filter { it.success }.map { it.msg!!.data!! }
                .doOnNext { list ->
                    checkScheduleEnable(list)
                }
                .subscribe()
        )
        return
    }

    /**
     * Recentres the seven-day window on the given day and keeps it inside today..enableEndDay.
     * With a range of 30 days (end at today plus 29): today plus 1 gives a start 2 days before
     * today, clamped to today, so the window is today..+6. Today plus 28 gives an end at +31,
     * which is 2 days over, so the start moves from +25 to +23 and the window is +23..+29. Today
     * plus 10 gives +7..+13. Only one branch runs, so a range shorter than seven days is clamped
     * at the start only.
     */
    internal fun updateDayRange(preSelectDay: LocalDate) {
        // The list is moved to the top before the days change; the last line scrolls to the picked
        // day's row.
        reserveLM.scrollToPositionWithOffset(0, 0)
        dayList.clear()

        var start = preSelectDay.minusDays(3)
        val end = preSelectDay.plusDays(3)

        //边界控制
        if (today.toEpochDay() - start.toEpochDay() > 0) {
            start = today
        } else if (end.toEpochDay() - enableEndDay.toEpochDay() > 0) {
            start = start.minusDays(end.toEpochDay() - enableEndDay.toEpochDay())
        }

        (0..6L).forEach { plus ->
            dayList.add(start.plusDays(plus))
        }

        // A new date always drops the chosen slot, so a slot picked on another day cannot be
        // submitted with this date.
        BookingConstants.SELECTED_DATE = preSelectDay
        BookingConstants.SELECTED_SCHEDULE = null
        this.preSelectDay = preSelectDay

        selectDateDayAdapter.updateData(dayList, preSelectDay)


        // Starts the slot reload; the header and day strip below are redrawn at once, without
        // waiting for the response.
        getChristmasSaleCountLimit()
        updateView()
        updateDayViews()
        binding.rvReserve.scrollToPosition(dayList.indexOf(preSelectDay))

    }

    /**
     * Collects the time windows from BookingConstants.TIME_LIMITS that apply to this store and
     * this cart, then zeroes the slots they rule out. A limit applies to the store if it has no
     * store lists, or lists the store, or has a non-empty exclude list without the store. It
     * applies to the cart if it has no product lists, or any cart product is in prod, or a
     * non-empty excludeProd holds none of them.
     */
    private fun checkScheduleEnable(list: List<Reservation>) {
        // Maps start to end. The times are compared with slot epoch milliseconds, and 0 on either
        // side means that side is open. Two limits with the same start keep only the later end.
        val enableSchedule = LinkedHashMap<Long/*start*/, Long/*end*/>()
        val disableSchedule = LinkedHashMap<Long/*start*/, Long/*end*/>()
        // May be null with no current store; null is in no list, so only limits without store
        // lists or with exclude lists then apply.
        val store: Long? = if (changeTimeStoreId > 0) changeTimeStoreId
        else BookingConstants.CUR_STORE?.id

        BookingConstants.TIME_LIMITS.forEach { limit ->
            val enableBaseOnStore =
                if (limit.store.isNullOrEmpty()
                    && limit.excludeStore.isNullOrEmpty()
                ) true
                else if (limit.store.isNullOrEmpty().not()
                    && limit.store!!.contains(store)
                ) true
                else limit.excludeStore.isNullOrEmpty().not()
                        && limit.excludeStore!!.contains(store).not()
            val prods = CartHolder.INSTANCE.pickedProds.map { it.id }
            val enableBaseOnProd =
                if (limit.prod.isNullOrEmpty()
                    && limit.excludeProd.isNullOrEmpty()
                ) true
                else {
                    (limit.prod.isNullOrEmpty().not()
                            && limit.prod!!.any { prods.contains(it) }) ||
                            (limit.excludeProd.isNullOrEmpty().not()
                                    && limit.excludeProd!!.none { prods.contains(it) })
                }
            val enable = enableBaseOnStore && enableBaseOnProd
            if (enable) {
                // A limit with allowed times becomes an enable window; otherwise nonzero disabled
                // times make it a disable window. A limit with all four times at 0 adds nothing.
                if (limit.startTime != 0L || limit.endTime != 0L) {
                    enableSchedule[limit.startTime] = limit.endTime
                } else if (limit.disabledStartTime != 0L || limit.disabledEndTime != 0L) {
                    disableSchedule[limit.disabledStartTime] = limit.disabledEndTime
                }
            }
        }

        // The reservation objects are changed in place. A day zeroed by a daily cap skips the
        // time-window checks, since all its slots are already 0.
        list.forEach { reservation ->

            if (prodCountLimited(reservation)) {
                return@forEach
            }

            reservation.reservationList?.also { schedule ->
                schedule.morning?.forEach { it ->
                    checkScheduleTimeLimited(reservation, it, enableSchedule, disableSchedule)
                }
                schedule.afternoon?.forEach {
                    checkScheduleTimeLimited(reservation, it, enableSchedule, disableSchedule)
                }
                schedule.night?.forEach {
                    checkScheduleTimeLimited(reservation, it, enableSchedule, disableSchedule)
                }
            }
        }

        // The adapter receives the same list with its reserve values already lowered.
        selectReserveAdapter.updateData(list)

    }

    /**
     * Applies two daily caps and, when one is hit, sets reserve to 0 on every slot of the day and
     * returns true. The platform cap needs all five config fields and a Christmas product in the
     * cart; the current time must lie within the effect and expiry times, and the day within the
     * start and end times. The store cap comes from CHRISTMAS_STORE_DAILY_LIMIT for the current
     * store.
     */
    private fun prodCountLimited(reservation: Reservation): Boolean {
        val christmasTotalCountLimit = BookingConstants.CHRISTMAS_TOTAL_COUNT_LIMIT
        if (christmasTotalCountLimit != null
            && christmasTotalCountLimit.effectTime != null
            && christmasTotalCountLimit.expiredTime != null
            && christmasTotalCountLimit.startTime != null
            && christmasTotalCountLimit.endTime != null
        ) {
            val hasChristmasProdId = (BookingConstants.CHRISTMAS_PROD_IDS ?: emptyList())
                .any { prodId ->
                    CartHolder.INSTANCE.pickedProds.map { it.id }.contains(prodId)
                }
            if (hasChristmasProdId) {
                // Prefers the server time, read at a fixed UTC+8 offset; while serverTimeSeconds
                // is 0 it uses the device's local clock.
                val now = if (serverTimeSeconds == 0L) LocalDateTime.now()
                else LocalDateTime.ofEpochSecond(serverTimeSeconds, 0, ZoneOffset.of("+8"))
                if (DateUtils.toLocalDateTime(christmasTotalCountLimit.effectTime) <= now &&
                    DateUtils.toLocalDateTime(christmasTotalCountLimit.expiredTime) >= now
                ) {
                    // The day is compared at 00:00. A range whose endTime is 10:00 on some day
                    // still covers that whole day, but a range starting at 10:00 on a day leaves
                    // that day out.
                    val day = LocalDateTime.of(
                        DateUtils.ymd2LocalDate(reservation.date),
                        LocalTime.of(0, 0)
                    )
                    if (DateUtils.toLocalDateTime(christmasTotalCountLimit.startTime) <= day &&
                        DateUtils.toLocalDateTime(christmasTotalCountLimit.endTime) >= day
                    ) {
                        val count = christmasTotalSaleCounts.firstOrNull { count ->
                            count.reserveDate == reservation.date
                        }?.num
                        // Equal counts also block: with a limit of 100, a day with 100 platform
                        // orders is closed.
                        if (count != null && count >= christmasTotalCountLimit.count) {
                            reservation.reservationList?.apply {
                                morning?.forEach { it.reserve = 0 }
                                afternoon?.forEach { it.reserve = 0 }
                                night?.forEach { it.reserve = 0 }
                            }
                            return true
                        }
                    }
                }
            }
        }
        //当前选中的门店
        val curStore =
            if (changeTimeStoreId > 0) changeTimeStoreId
            else BookingConstants.CUR_STORE?.id ?: 0L
        val storeDailyLimit = BookingConstants.CHRISTMAS_STORE_DAILY_LIMIT ?: mapOf()
        // -1 marks a store without a cap, and the count below is -1 for a day with no entry. Both
        // values must be positive, so a limit of 50 with 50 orders closes the day, while a count
        // of 0 never does.
        val dailyLimit = storeDailyLimit.getOrDefault(curStore, -1)
        //查询该天门店的订单数量
        val count = christmasSaleCounts
            .firstOrNull { item ->
                item.reserveDate == reservation.date
            }?.num ?: -1
        if (count > 0 && dailyLimit > 0 && count >= dailyLimit) {
            reservation.reservationList?.also { schedule ->
                schedule.morning?.forEach { it.reserve = 0 }
                schedule.afternoon?.forEach { it.reserve = 0 }
                schedule.night?.forEach { it.reserve = 0 }
            }
            return true
        }

        return false
    }

    private fun tempCheckOrderLimited(reservation: Reservation): Boolean {
        val today =
            BookingConstants.ORDER_COUNT_LIMITS.firstOrNull { limit ->
                limit.effectTime != null &&
                        limit.expiredTime != null &&
                        limit.startTime != null &&
                        limit.endTime != null &&
                        (BookingConstants.CHRISTMAS_PROD_IDS ?: emptyList())
                            .any { prodId ->
                                limit.prodIds?.contains(prodId) == true
                            } && run {
                    val now = LocalDateTime.now()
                    return@run DateUtils.toLocalDateTime(limit.effectTime) <= now &&
                            DateUtils.toLocalDateTime(limit.expiredTime) >= now &&
                            run {
                                val day = LocalDateTime.of(
                                    DateUtils.ymd2LocalDate(reservation.date),
                                    LocalTime.of(0, 0)
                                )
                                return@run DateUtils.toLocalDateTime(limit.startTime) <= day &&
                                        DateUtils.toLocalDateTime(limit.endTime) >= day
                            }
                }
            }
        if (today != null) {
            val count =
                christmasSaleCounts.firstOrNull { daily -> daily.reserveDate == reservation.date }
                    ?.num
            val max = today.config?.get(BookingConstants.CUR_STORE?.id)

            if (count != null && max != null && count >= max) {
                reservation.reservationList?.apply {
                    morning?.forEach { it.reserve = 0 }
                    afternoon?.forEach { it.reserve = 0 }
                    night?.forEach { it.reserve = 0 }
                }
                return true
            }
        }
        return false
    }

    /**
     * Converts the slot to epoch milliseconds in the device's default zone and sets reserve to 0
     * when it falls outside any enable window or inside any disable window. It only ever lowers
     * reserve and never restores it.
     */
    private fun checkScheduleTimeLimited(
        reservation: Reservation, schedule: Reservation.Schedule,
        enable: Map<Long, Long>, disable: Map<Long, Long>
    ) {
        val scheduleTime =
            ZonedDateTime.of(
                DateUtils.ymd2LocalDate(reservation.date),
                DateUtils.hm2LocalTime(schedule.time),
                ZoneId.systemDefault()
            ).toInstant().toEpochMilli()

        // Enable bounds are inclusive, and the slot must lie inside every enable window. For
        // example, a window from 0 to some end zeroes only slots after that end.
        enable.entries.forEach { (start, end) ->
            if (start == 0L && scheduleTime > end ||
                end == 0L && scheduleTime < start ||
                start != 0L && end != 0L && (scheduleTime < start || scheduleTime > end)
            ) {
                schedule.reserve = 0
            }
        }

        // With both disable bounds set, the test is strict, so a slot exactly at the start or at
        // the end stays bookable. A 0 start blocks everything before the end, and a 0 end blocks
        // everything after the start.
        disable.entries.forEach { (start, end) ->
            if (start == 0L && scheduleTime < end ||
                end == 0L && scheduleTime > start ||
                scheduleTime > start && scheduleTime < end
            ) {
                schedule.reserve = 0
            }
        }
    }

    /**
     * Redraws the month header, the arrow states, the store row and the theme colours from the
     * global selection. The arrow images are chosen after isEnabled is set, because they read it.
     */
    private fun updateView() = binding.apply {
        BookingConstants.SELECTED_DATE?.also {
            tvMonth.text = StringUtils.YM_SHOW_FORMATTER.format(it)
            // Compares first-of-month dates: back is off while the selected day is in today's
            // month, and forward is off once it reaches enableEndDay's month.
            ibMinusMonth.isEnabled = today.withDayOfMonth(1) < it.withDayOfMonth(1)
            ibAddMonth.isEnabled = enableEndDay.withDayOfMonth(1) > it.withDayOfMonth(1)
        }

        BookingConstants.CUR_STORE?.also { store ->
            tvStoreName.text = store.name
            tvStoreAddress.text = store.extend?.address
            // Shows the booked label when the user has consumed at this store before.
            if (BookingConstants.USER_CONSUMED_STORES.contains(store.id)) {
                tvLabelBooked.visibility = View.VISIBLE
            } else {
                tvLabelBooked.visibility = View.GONE
            }

            if (BookingConstants.USER_NEAREST_STORE?.id == store.id) { //最近门店
                tvLabelNearest.visibility = View.VISIBLE
            } else {
                tvLabelNearest.visibility = View.GONE
            }

            // The opening label is hidden only when notOpen is true; with no extend data it is
            // shown.
            if (store.extend?.notOpen == true) {
                tvLabelOpening.visibility = View.GONE
            } else {
                tvLabelOpening.visibility = View.VISIBLE
            }

        }

        if (BookingConstants.IS_GOLDEN) {
            if (ibAddMonth.isEnabled) {
                ibAddMonth.setImageResource(R.drawable.booking_ic_change_month_right_golden)
            } else {
                ibAddMonth.setImageResource(R.drawable.booking_ic_change_month_right_disable)
            }
            if (ibMinusMonth.isEnabled) {
                ibMinusMonth.setImageResource(R.drawable.booking_ic_change_month_left_golden)
            } else {
                ibMinusMonth.setImageResource(R.drawable.booking_ic_change_month_left_disable)
            }
            ivLocate.setImageResource(R.drawable.booking_ic_select_date_location_golden)
            ivStore.setImageResource(R.drawable.booking_ic_store_golden)
            tvChangeStore.setTextColor(root.context.refColor(R.color.base_golden_secondary))
            tvLabelOpening.setBackgroundResource(R.drawable.booking_bg_label_store_info_golden)
            btnSure.background = root.context.refDrawable(R.drawable.base_bg_btn_golden)
            btnSure.setTextColor(root.context.refColor(R.color.base_golden_primary_dark))
        } else {
            if (ibAddMonth.isEnabled) {
                ibAddMonth.setImageResource(R.drawable.booking_ic_change_month_right_blue)
            } else {
                ibAddMonth.setImageResource(R.drawable.booking_ic_change_month_right_disable)
            }
            if (ibMinusMonth.isEnabled) {
                ibMinusMonth.setImageResource(R.drawable.booking_ic_change_month_left_blue)
            } else {
                ibMinusMonth.setImageResource(R.drawable.booking_ic_change_month_left_disable)
            }
            ivLocate.setImageResource(R.drawable.booking_ic_select_date_location_blue)
            ivStore.setImageResource(R.drawable.booking_ic_store_blue)
            tvChangeStore.setTextColor(root.context.refColor(R.color.base_blue_secondary))
            tvLabelOpening.setBackgroundResource(R.drawable.booking_bg_label_store_info_blue)
            btnSure.background = root.context.refDrawable(R.drawable.base_bg_btn_blue)
            btnSure.setTextColor(root.context.refColor(R.color.base_text_white))
        }
    }

    /**
     * Rebuilds the day strip from scratch on each call. A "today" cell comes first when the window
     * does not hold today; then come the seven days, with preSelectDay highlighted; then an "other
     * day" cell that opens the calendar. Every cell leads back to updateDayRange.
     */
    internal fun updateDayViews() {
        binding.llDays.apply {
            removeAllViews()

            // A window clamped to the end of the range can leave today out, and this cell jumps
            // back to it.
            if (!dayList.contains(today)) {
                BookingItemSelectDateDayBinding.inflate(layoutInflater, this, false).let { item ->
                    item.tvDateDay.text = refString(R.string.booking_today)
                    item.tvDateDay.setTextColor(
                        refColor(
                            R.color.base_text_secondary
                        )
                    )
                    item.tvDateDay.setBackgroundResource(R.color.base_white)
                    item.root.setOnClickListener {
                        updateDayRange(today)
                    }
                    addView(item.root)
                }
            }

            dayList.forEach { day ->
                BookingItemSelectDateDayBinding.inflate(layoutInflater, this, false).let { item ->
                    item.tvDateDay.text = formatDayShow(day)

                    item.root.setOnClickListener {
                        updateDayRange(day)
                    }

                    // Highlight follows preSelectDay, so scrolling the slot list moves it without
                    // changing the selected date.
                    if (preSelectDay == day) {
                        item.tvDateDay.setBackgroundResource(R.color.base_bg_grey)
                        if (BookingConstants.IS_GOLDEN) {
                            item.tvDateDay.setTextColor(
                                refColor(
                                    R.color.base_golden_secondary
                                )
                            )
                        } else {
                            item.tvDateDay.setTextColor(
                                refColor(
                                    R.color.base_blue_primary
                                )
                            )
                        }
                    } else {
                        item.tvDateDay.setTextColor(
                            refColor(
                                R.color.base_text_secondary
                            )
                        )
                        item.tvDateDay.setBackgroundResource(R.color.base_white)
                    }

                    addView(item.root)
                }
            }

            BookingItemSelectDateDayBinding.inflate(layoutInflater, this, false).let { item ->
                item.tvDateDay.text = refString(R.string.booking_other_day)
                item.tvDateDay.setTextColor(refColor(R.color.base_text_secondary))
                item.tvDateDay.setBackgroundResource(R.color.base_white)

                item.root.setOnClickListener {
                    val locationDrawable =
                        if (BookingConstants.IS_GOLDEN) {
                            context.refDrawable(R.drawable.booking_ic_select_date_location_golden)
                        } else {
                            context.refDrawable(R.drawable.booking_ic_select_date_location_blue)
                        }
                    BaseCalendarDialog.Builder(this@SelectDateActivity)
                        .setStartDate(today)
                        .setEndDate(enableEndDay)
                        .setStoreIcon(locationDrawable)
                        .setStoreName(BookingConstants.CUR_STORE?.name)
                        .setOnDateSelect {
                            updateDayRange(it)
                        }
                        .create()
                        .show()
                }

                addView(item.root)
            }
        }
    }

    /**
     * Two lines: month and day, then the weekday, wrapped in the today or tomorrow format string
     * for those two days.
     */
    private fun formatDayShow(day: LocalDate): CharSequence {
        val stringBuilder = StringBuilder()
        stringBuilder.append(StringUtils.MD_SHOW_FORMATTER.format(day))
        stringBuilder.append('\n')
        if (day == today) {
            stringBuilder.append(
                refString(
                    R.string.booking_format_today_with_weekday,
                    DateUtils.getWeekdayName(day)
                )
            )
        } else if (day == today.plusDays(1)) {
            stringBuilder.append(
                refString(
                    R.string.booking_format_tomorrow_with_weekday,
                    DateUtils.getWeekdayName(day)
                )
            )
        } else {
            stringBuilder.append(DateUtils.getWeekdayName(day))
        }
        return stringBuilder
    }

    /**
     * Warns when the coupon in use does not allow the selected weekday, listing the weekdays it
     * does allow. A new booking is checked against the cart's coupon id, and a reschedule against
     * changeTimeCoupon; without a coupon nothing happens.
     */
    private fun checkCouponUsable() {

        if (changeTimeOrderNO.isNotEmpty() && changeTimeCoupon == null) {
            return
        }

        if (changeTimeOrderNO.isEmpty() && CartHolder.INSTANCE.selectCouponId <= 0) {
            return
        }

        // An id with no match in BookingConstants.COUPONS gives null, and no warning is shown.
        val coupon =
            changeTimeCoupon ?: BookingConstants.COUPONS.firstOrNull { coupon ->
                coupon.id == CartHolder.INSTANCE.selectCouponId
            }
        val day = BookingConstants.SELECTED_DATE
        if (day != null) {

            // Coupon weekdays run from 0 for Sunday to 6 for Saturday, while DayOfWeek runs from 1
            // for Monday to 7 for Sunday; only Sunday needs mapping, so Saturday stays 6 and
            // Sunday becomes 0.
            val dayofWeek = if (day.dayOfWeek == DayOfWeek.SUNDAY) 0 else day.dayOfWeek.value
            if (coupon != null && coupon.weekdayEnable(dayofWeek).not()) {
                val builder = StringBuilder()
                // Sorted so the names appear Sunday first; values outside 0..6 add nothing. For
                // example, [5, 1] gives Monday、Friday、 and the trailing separator is then removed.
                coupon.template?.limit?.reservationPeriod?.sorted()?.forEach { weekday ->
                    when (weekday) {
                        0 -> {
                            builder.append(getString(R.string.booking_sunday))
                            builder.append('、')
                        }
                        1 -> {
                            builder.append(getString(R.string.booking_monday))
                            builder.append('、')
                        }
                        2 -> {
                            builder.append(getString(R.string.booking_tuesday))
                            builder.append('、')
                        }
                        3 -> {
                            builder.append(getString(R.string.booking_wednesday))
                            builder.append('、')
                        }
                        4 -> {
                            builder.append(getString(R.string.booking_thursday))
                            builder.append('、')
                        }
                        5 -> {
                            builder.append(getString(R.string.booking_friday))
                            builder.append('、')
                        }
                        6 -> {
                            builder.append(getString(R.string.booking_saturday))
                            builder.append('、')
                        }
                    }
                }
                // An empty list would make deleteCharAt point at index -1, so no dialog is shown.
                if (builder.isEmpty()) return

                builder.deleteCharAt(builder.length - 1)


                val title =
                    getString(R.string.booking_alert_coupon_weekday_limit, builder)

                // Declared first so the confirm lambda can dismiss the dialog it belongs to.
                var dialog: Dialog? = null

                val confirmColor =
                    if (BookingConstants.IS_GOLDEN) R.color.base_golden_secondary
                    else R.color.base_blue_primary

                dialog = BaseAlertDialog.Builder(this)
                    .setTitle(title)
                    .setSingleButton(true)
                    .setConfirmTextColor(refColor(confirmColor))
                    .setOnConfirmClick {
                        dialog?.dismiss()
                    }
                    .create()
                dialog?.show()
            }
        }
    }

    /**
     * Only RESULT_OK results act. A day-of-month result rebuilds around SELECTED_DATE as it now
     * stands. A store change rebuilds around the current date and posts the store-change bus
     * message, which this screen's own subscriber handles too.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) return

        when (requestCode) {
            BookingConstants.REQUEST_CODE_DAY_OF_MONTH -> {
                BookingConstants.SELECTED_DATE?.also {
                    updateDayRange(it)
                }
            }
        }
        if (requestCode == BookingConstants.REQUEST_CODE_CHANGE_STORE) {
            //更换门店
            BookingConstants.SELECTED_DATE?.also {
                updateDayRange(it)
            }
            RxBus.Instance().send("bus_msg_change_store")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing it here keeps the shared step list from holding a finished screen.
        BookingConstants.bookStepActivities.remove(this)
    }

    override fun onBackPressed() {
        super.onBackPressed()

        // Cleared after the back navigation so the earlier screen does not see this screen's date
        // or slot.
        BookingConstants.SELECTED_DATE = null
        BookingConstants.SELECTED_SCHEDULE = null
    }
}
