/*
 * Returns a new ScheduleAdapter on every call, so callers never share one instance.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.module.product.adapter.ScheduleAdapter

internal object ScheduleAdapterProvider : () -> ScheduleAdapter {
    override fun invoke(): ScheduleAdapter {
        return ScheduleAdapter()
    }
}
