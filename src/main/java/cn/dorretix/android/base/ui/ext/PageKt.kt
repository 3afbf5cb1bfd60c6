/*
 * Converts a Pager into a PageInfo, passing its page, pageSize and total plus the given
 * sumOfPager, in that order.
 */
package cn.dorretix.android.base.ui.ext

import cn.dorretix.android.arch.ui.list.load.PageInfo
import cn.dorretix.android.base.model.Pager

fun <M> Pager<M>.toPageInfo(sumOfPager: Int): PageInfo =
    PageInfo(
        page,
        pageSize,
        total,
        sumOfPager
    )
