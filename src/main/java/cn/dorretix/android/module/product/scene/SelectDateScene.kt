/*
 * Shows a month list for picking a schedule date, set up from the shared
 * Constant.scheduleDateParams; the scene closes at once when those params are missing. The params
 * pick the gold or plain style, the store and the start–end range. For photo-viewing or
 * appointment sources, a coroutine asks CartStore which days in that range can be chosen. The
 * replies are keyed by local date and handed to SelectDateAdapter. A tapped day is written to
 * Constant.selectedDate, and confirming returns only true to the caller, which reads the picked
 * date from Constant.
 */
package cn.dorretix.android.module.product.scene

import android.os.Bundle
import android.view.View
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.LinearLayoutManager
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.base.utils.YMD_FORMATTER
import cn.dorretix.android.bu.cart.api.body.AppointDateEnableBody
import cn.dorretix.android.bu.cart.api.body.LookPhotoDateEnableBody
import cn.dorretix.android.bu.cart.model.DayAppointEnable
import cn.dorretix.android.bu.cart.state.CartStore
import cn.dorretix.android.module.product.R
import cn.dorretix.android.module.product.adapter.SelectDateAdapter
import cn.dorretix.android.module.product.utils.Constant
import com.airbnb.paris.extensions.style
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.launch

internal class SelectDateScene : BaseScene() {

    private val binding by SelectDateSceneViewBind(this)

    internal val cartStore: CartStore by StoreViewModel(this, CartStore.SINGLETON)

    internal val adapter = SelectDateAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returning here lets the !! on the next check rely on the params being non-null.
        if (Constant.scheduleDateParams == null) {
            pop()
            return
        }
        // The adapter flag and the button style are switched together, so day cells and the
        // confirm button share one look.
        if (Constant.scheduleDateParams!!.isGoldStyle) {
            adapter.isGoldStyle = true
            binding.btnConfirm.style(R.style.product_selectDate_BtnConfirm_Gold)
        } else {
            adapter.isGoldStyle = false
            binding.btnConfirm.style(R.style.product_selectDate_BtnConfirm)
        }

        Constant.scheduleDateParams?.apply {
            adapter.selectedStore = store
            // The source string decides which availability request runs; any other source gets
            // only the store and no range or availability.
            when (source) {
                "look_photo", "change_look_photo" -> {
                    // The range is set right away, while per-day availability arrives later once
                    // the coroutine's request completes.
                    adapter.setDuration(this@apply.startDate, this@apply.endDate)
                    asyncScope.launch {
                        val startDate = YMD_FORMATTER.format(this@apply.startDate)
                        val endDate = YMD_FORMATTER.format(this@apply.endDate)
                        // The request runs with cartStore.action as receiver; this branch sends
                        // orderNO, while the appointment branch sends products instead.
                        val response = cartStore.action.run {
                            CartStore.getLookPhotoDateEnable(
                                LookPhotoDateEnableBody(
                                    startDate,
                                    endDate,
                                    orderNO,
                                    storeId
                                )
                            )
                        }
                        // A success with no data only logs, leaving the adapter without
                        // availability; a failure shows the server message, or the fixed fallback
                        // text when the message is null.
                        if (response.success()) {
                            if (response.notEmpty()) {
                                adapter.setAppointEnable(ArrayMap<LocalDate, DayAppointEnable>()
                                        .apply {
                                            // This relies on the notEmpty check above; a timestamp
                                            // of 86400 s becomes 86,400,000 ms, one day after the
                                            // epoch, and its local date depends on the device
                                            // zone, so two entries on one local date keep only the
                                            // last.
                                            response.data()!!.forEach {
                                                // timestamp is in seconds
                                                val date = Instant.ofEpochMilli(it.timestamp * 1000)
                                                    .atZone(ZoneId.systemDefault())
                                                    .toLocalDate()
                                                put(date, it)
                                            }
                                        })
                            } else {
                                Logger.d("resp of ${List::class.java} is empty!")
                            }
                        } else {
                            Toaster.toast(response.error().message ?: "小海马迷路了～")
                        }
                    }
                }
                "appoint", "change_appoint" -> {
                    // Same flow as the photo-viewing branch, but the request body carries products
                    // instead of orderNO.
                    adapter.setDuration(this@apply.startDate, this@apply.endDate)
                    asyncScope.launch {
                        val startDate = YMD_FORMATTER.format(this@apply.startDate)
                        val endDate = YMD_FORMATTER.format(this@apply.endDate)
                        val response = cartStore.action.run {
                            CartStore.getAppointDateEnable(
                                AppointDateEnableBody(
                                    startDate,
                                    endDate,
                                    products,
                                    storeId
                                )
                            )
                        }
                        if (response.success()) {
                            if (response.notEmpty()) {
                                adapter.setAppointEnable(ArrayMap<LocalDate, DayAppointEnable>()
                                        .apply {
                                            // Same second-to-local-date keying as above; later
                                            // entries overwrite earlier ones on the same date.
                                            response.data()!!.forEach {
                                                // timestamp is in seconds
                                                val date = Instant.ofEpochMilli(it.timestamp * 1000)
                                                    .atZone(ZoneId.systemDefault())
                                                    .toLocalDate()
                                                put(date, it)
                                            }
                                        })
                            } else {
                                Logger.d("resp of ${List::class.java} is empty!")
                            }

                        } else {
                            Toaster.toast(response.error().message ?: "小海马迷路了～")
                        }
                    }
                }
                else -> {

                }
            }
        }
    }

    override fun initView() = binding.apply {
        rvMonth.layoutManager = LinearLayoutManager(context)
        rvMonth.adapter = this@SelectDateScene.adapter
        // The whole list is redrawn because the previous selection highlight may sit in any month
        // row.
        adapter.onDayClick = {
            Constant.selectedDate = it
            this@SelectDateScene.adapter.notifyDataSetChanged()
        }
        // Only true is passed back; the chosen day must already be in Constant.selectedDate, and
        // confirming with no tap returns whatever value was stored there before.
        btnConfirm.setOnClickListener {
            navigator.setResult(this@SelectDateScene, true)
            pop()
        }
    }

}
