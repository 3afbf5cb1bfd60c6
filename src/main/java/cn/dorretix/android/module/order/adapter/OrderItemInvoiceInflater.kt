/*
 * Inflates the invoice list item layout and returns its generated view binding.
 */
package cn.dorretix.android.module.order.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.dorretix.android.module.order.databinding.OrderItemInvoiceBinding

/**
 * 列表-发票项布局
 */
private object OrderItemInvoiceInflater {

    /**
     * When attach is true and group is not null, the inflated view is added to group at once.
     */
    operator fun invoke(inflater: LayoutInflater, group: ViewGroup?, attach: Boolean): OrderItemInvoiceBinding {
        return OrderItemInvoiceBinding.inflate(inflater, group, attach)
    }
}
