/*
 * Handles a tap on the open-invoice item. A logged-in user gets the invoices page in
 * OrderWebActivity, and anyone else is sent to an app URL scheme instead.
 */
package cn.dorretix.order.ui.adapter

import android.view.View
import cn.dorretix.base.utils.AccountManager
import cn.dorretix.base.utils.navActivity
import cn.dorretix.base.utils.navUrlScheme
import cn.dorretix.order.OrderConstants
import cn.dorretix.order.databinding.OrderItemOpenInvoiceBinding
import cn.dorretix.order.ui.activity.OrderWebActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

internal class InvoiceClickListener(
    private val binding: OrderItemOpenInvoiceBinding
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (AccountManager.isLogin()) {
            binding.root.context.navActivity<OrderWebActivity>(
                "extra_url" to OrderConstants.INVOICES_URL
            )
        } else {
            binding.root.context.navUrlScheme("mainto://app/authCode")
        }
        // The click is reported to the Sensors Data tracker after navigation, on both branches.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
