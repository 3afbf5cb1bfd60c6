/*
 * Opens the order's extra-actions popup anchored to the item's more button, passing the popup
 * action list and retail price captured when the listener was built, then reports the click to
 * Sensors Data.
 */
package cn.dorretix.order.ui.adapter

import android.view.View
import cn.dorretix.order.databinding.OrderItemOrderBinding
import cn.dorretix.order.model.Order
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

internal class MoreButtonClickListener(
    private val binding: OrderItemOrderBinding,
    private val popupTypes: List<OrderAdapter.OrderOperate>,
    private val adapter: OrderAdapter,
    private val order: Order,
    private val retailPrice: Float
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.showPopup(order, popupTypes, retailPrice, binding.btnMore)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
