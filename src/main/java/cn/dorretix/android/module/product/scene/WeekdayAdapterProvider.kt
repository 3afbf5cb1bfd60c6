package cn.dorretix.android.module.product.scene

import cn.dorretix.android.module.product.adapter.WeekdayAdapter

/**
 * Returns a new WeekdayAdapter on every call, so callers never share one instance.
 */
internal object WeekdayAdapterProvider : () -> WeekdayAdapter {
    override fun invoke(): WeekdayAdapter {
        return WeekdayAdapter()
    }
}
