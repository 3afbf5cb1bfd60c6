package cn.dorretix.android.module.product.scene

import android.view.View
import cn.dorretix.android.arch.ui.ext.getContext
import cn.dorretix.android.arch.ui.ext.hideIME
import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.base.ui.dialog.Alert
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.utils.toYmfHm
import cn.dorretix.android.bu.cart.model.Schedule
import cn.dorretix.android.bu.cart.model.SelectedCombination
import cn.dorretix.android.bu.cart.state.CartState
import cn.dorretix.android.bu.order.model.Order
import cn.dorretix.android.bu.store.model.Shop
import cn.dorretix.android.module.product.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneOffset
import kotlinx.coroutines.launch

class SelectShopTimeScene : BaseScene() {
    private var order: Order? = null
    private lateinit var source: String
    private lateinit var selectedDay: LocalDate
    private var selectedSchedule: Schedule? = null
    private var selectedStoreId: Long = 0
    private var shopPage = 0
    private var isSearchingShop = false
    private val allShops = mutableListOf<Shop>()
    private var searchShopText: String? = null
    private var currentCombination: SelectedCombination? = null

    private fun onPrevCombinationClick(v: View) {
        currentCombination?.let {
            // Combinations are looked up by localId as a list index, so localId must match the
            // position in selectedCombinations; at index 0 getOrNull returns null and nothing
            // happens.
            val prevCombination = (cartStore.state as CartState).selectedCombinations
                .getOrNull(it.localId - 1)
            prevCombination?.run {
                asyncScope.launch {
                    loadPrevCombination(this@run, this@run)
                }
            }

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun onNextCombinationClick(v: View) {
        currentCombination?.let { combination ->
            val nextCombination = cartStore.state
                .selectedCombinations.getOrNull(combination.localId + 1)
            nextCombination?.run {
                asyncScope.launch {
                    loadNextCombination(this@run)
                }
            }
            // When there is no next combination, the toast appears only if no combination is in
            // the SELECTED state; otherwise the busy-store dialog runs before the selected
            // combinations are submitted.
            nextCombination ?: (cartStore.state as CartState).selectedCombinations
                .takeIf { list ->
                    list.none { it.selectState == SelectedCombination.SelectedState.SELECTED }
                }?.run {
                    Toaster.toast(R.string.product_toast_jump_all)
                } ?: showStoreBusyDialog { submitSelectedCombinations() }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun onSourceClick(v: View) {
        when (source) {
            "appoint" -> appoint()
            "look_photo" -> appointLookPhoto()
            "change_appoint" -> changeAppoint()
            "change_look_photo" -> appointLookPhoto()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun onFirstShopDayClick(v: View) {
        // Nothing happens when the selected store is not among the loaded shops or has no
        // start-of-business date.
        allShops.firstOrNull { it.storeId == selectedStoreId }?.startBusiness?.toLocalDate()?.let {
            selectedDay = it
            selectDay(it, true)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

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

    private fun onSubmitClick(v: View) {
        currentCombination?.let { combination ->
            if (selectedSchedule == null) {
                Toaster.toast("请选择时间")
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return
            }
            // The next combination is read before the coroutine starts, so the submission uses the
            // list as it was at click time; null marks the last combination.
            val nextCombination = (cartStore.state as CartState)
                .selectedCombinations.getOrNull(combination.localId + 1)
            asyncScope.launch {
                submitCombination(nextCombination)
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun searchShop() {
        isSearchingShop = true
        asyncScope.launch {
            // Appointment sources reload shops from the server starting at page 1, while the
            // look-photo sources only filter the shops already loaded.
            if (source == "appoint" || source == "change_appoint") {
                shopPage = 1
                getShops()
            } else {
                // Matching is case-insensitive substring search on store names; a null or empty
                // query shows every loaded shop.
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
        // The keyboard is hidden right away, without waiting for the search coroutine to finish.
        binding.etSearch.hideIME()
        if (source == "appoint") {
            trackSearchClick()
        }
    }

    /*-------------------- appoint --------------------*/

    private fun appoint() {
        // Booking needs a current combination; without one the click is ignored without any
        // message.
        currentCombination ?: return
        if (selectedSchedule == null) {
            Toaster.toast("请选择时间")
            return
        }
        // The refund warning comes first and the busy-store dialog second; the appointment is
        // submitted only after both are confirmed.
        showAppointRefundDialog {
            showStoreBusyDialog { submitAppoint() }
        }
    }

    private fun changeAppoint() {
        if (selectedSchedule == null) {
            Toaster.toast("请选择时间")
            return
        }
        // Unlike a new booking, changing an appointment does not require a current combination.
        dispatcherChangeAppointDialog {
            showStoreBusyDialog { submitChangeAppoint() }
        }
    }

    private fun showAppointRefundDialog(block: () -> Unit) {
        asyncScope.launch {
            val resp = orderStore.action.getServerTime()
            if (!resp.success()) {
                Toaster.toast(resp.error().message ?: "小海马迷路了～")
            } else if (resp.notEmpty()) {
                // server time (UTC+8) shifted by 24 hours
                val time = LocalDateTime.ofEpochSecond(resp.data()!!, 0, ZoneOffset.ofHours(8)).plusHours(24)
                // A chosen slot earlier than server time plus 24 hours triggers the refund warning
                // before booking; for example, server time 10:00 today makes any slot before 10:00
                // tomorrow count as within the window.
                if (selectedDay.atTime(LocalTime.parse(selectedSchedule?.time)).isBefore(time)) {
                    Alert.Builder(binding.getContext()).apply {
                        setTitle(R.string.base_tip)
                        setContent(R.string.product_appoint_refund)
                        setOnCancelClick { }
                        setOnConfirmClick { block() }.show()
                    }.create()
                } else {
                    block()
                }
            } else {
                // With a successful but empty response, nothing is shown and the block is never
                // run, so the action silently stops.
                Logger.d("resp of ${Long::class.javaObjectType} is empty!")
            }
        }
    }

    private fun dispatcherChangeAppointDialog(block: () -> Unit) {
        asyncScope.launch {
            val resp = orderStore.action.getServerTime()
            if (!resp.success()) {
                Toaster.toast(resp.error().message ?: "小海马迷路了～")
            } else if (resp.notEmpty()) {
                // server time (UTC+8) shifted by 24 hours
                val time = LocalDateTime.ofEpochSecond(resp.data()!!, 0, ZoneOffset.ofHours(8)).plusHours(24)
                // An order with no reserve time counts as outside the 24-hour window.
                val isOrderWithin24H = order?.reserveTime?.isBefore(time) ?: false
                val orderReserveTime = selectedDay.atTime(LocalTime.parse(selectedSchedule?.time))
                val isWithin24H = orderReserveTime.isBefore(time)
                val appointTime = orderReserveTime.toYmfHm()
                // the refund dialog is shown only when the 24-hour window is crossed
                when {
                    // A refund prompt appears only when the change moves the booking across the
                    // boundary of the next 24 hours; if the old and new times fall on the same
                    // side, only the time confirmation is shown.
                    isOrderWithin24H && !isWithin24H -> showChangeAppointRefundDialog(isWithin24H, appointTime, block)
                    !isOrderWithin24H && isWithin24H -> showChangeAppointRefundDialog(isWithin24H, appointTime, block)
                    else -> showChangeAppointTimeDialog(block, appointTime)
                }
            } else {
                Logger.d("resp of ${Long::class.javaObjectType} is empty!")
            }
        }
    }

    companion object
}
