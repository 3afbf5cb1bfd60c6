package cn.dorretix.order.ui.adapter

import cn.dorretix.order.model.Order
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate

/**
 * The first item uses type 0, every other item uses type 1.
 */
internal class OrderTypeDelegate : BaseMultiTypeDelegate<Order>() {
    /**
     * Position alone decides the type, so the list contents never change which layout the first
     * row gets.
     */
    override fun getItemType(data: List<Order>, position: Int): Int {
        return if (position == 0) 0 else 1
    }
}
