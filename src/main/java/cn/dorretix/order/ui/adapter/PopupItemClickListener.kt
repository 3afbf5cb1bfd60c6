/*
 * Runs the chosen order action from a row of the more-actions popup, using the adapter's own
 * context and the captured retail price. It then closes the popup and reports the click to Sensors
 * Data.
 */
package cn.dorretix.order.ui.adapter

import android.view.View
import android.widget.PopupWindow
import cn.dorretix.order.databinding.OrderPopWindowOrderMoreBinding
import cn.dorretix.order.model.Order
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

internal class PopupItemClickListener(
    private val op: OrderAdapter.OrderOperate,
    private val adapter: OrderAdapter,
    private val binding: OrderPopWindowOrderMoreBinding,
    private val order: Order,
    private val retailPrice: Float,
    private val popup: PopupWindow
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.orderOperate(order, op, adapter.context, retailPrice)
        popup.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
