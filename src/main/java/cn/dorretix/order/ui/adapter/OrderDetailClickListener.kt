/*
 * Opens an order's clothes page in OrderWebActivity, choosing between a select page and a review
 * page from the order's needChooseCloth flag.
 */
package cn.dorretix.order.ui.adapter

import android.view.View
import cn.dorretix.base.utils.AccountManager
import cn.dorretix.base.utils.navActivity
import cn.dorretix.order.OrderConstants
import cn.dorretix.order.databinding.OrderItemOrderBinding
import cn.dorretix.order.model.Order
import cn.dorretix.order.ui.activity.OrderWebActivity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

internal class OrderDetailClickListener(
    private val binding: OrderItemOrderBinding,
    private val adapter: OrderAdapter,
    private val order: Order,
    private val holder: BaseViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Only the value 1 picks the select page, and 0 or any other value falls to the review
        // page. Both formats receive the account's xStreamId first and the order number second.
        val url = if (order.needChooseCloth == 1) {
            String.format(OrderConstants.SELECT_CLOTHES_URL, AccountManager.xStreamId, order.orderNO)
        } else {
            String.format(OrderConstants.REVIEW_CLOTHES_URL, AccountManager.xStreamId, order.orderNO)
        }
        binding.root.context.navActivity<OrderWebActivity>(
            "extra_url" to url
        )
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
