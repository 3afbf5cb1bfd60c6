/*
 * Inflates the order list item layout and returns its generated view binding.
 */
package cn.dorretix.android.module.order.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.dorretix.android.module.order.databinding.OrderItemOrderBinding

/**
 * 列表-订单项布局
 */
private object OrderItemOrderInflater {

    /**
     * When attach is true and group is not null, the inflated view is added to group at once.
     */
    operator fun invoke(inflater: LayoutInflater, group: ViewGroup?, attach: Boolean): OrderItemOrderBinding {
        return OrderItemOrderBinding.inflate(inflater, group, attach)
    }
}
