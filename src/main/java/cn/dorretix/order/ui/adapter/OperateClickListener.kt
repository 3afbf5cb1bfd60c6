/*
 * Runs one order action, fixed when the listener is created, through OrderAdapter.orderOperate
 * with the item view's context and the captured retail price, then reports the click to Sensors
 * Data.
 */
package cn.dorretix.order.ui.adapter

import android.view.View
import cn.dorretix.order.databinding.OrderItemOrderBinding
import cn.dorretix.order.model.Order
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

internal class OperateClickListener(
    private val op: OrderAdapter.OrderOperate,
    private val binding: OrderItemOrderBinding,
    private val opBtnTypes: List<OrderAdapter.OrderOperate>,
    private val adapter: OrderAdapter,
    private val order: Order,
    private val retailPrice: Float
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.orderOperate(order, op, binding.root.context, retailPrice)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
