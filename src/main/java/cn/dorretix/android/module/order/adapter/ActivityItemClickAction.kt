/*
 * Opens an in-app web page for a marketing activity's confirm-button link, only when the item is a
 * new-year activity.
 */
package cn.dorretix.android.module.order.adapter

import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.utils.urlEncode
import cn.dorretix.android.bu.order.model.MarketingActivityList

private class ActivityItemClickAction(
    private val isNewYearActivity: Boolean,
    private val element: MarketingActivityList.MarketingActivityElement,
    private val adapter: OrderListAdapter,
) {
    operator fun invoke() {
        // 新年活动
        if (isNewYearActivity) {
            // Skipped when the button or its link is null; the link is URL-encoded so it fits as
            // one query value.
            element.confirmButton?.jumpUrl?.also { url ->
                adapter.scene.route("mainto://app/web?url=${url.urlEncode()}")
            }
        }
    }
}
