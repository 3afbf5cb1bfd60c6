/*
 * Page of albums whose total passed to Pager is total plus shareOrderTotal, for example 10 and 3
 * give 13.
 */
package cn.dorretix.android.bu.user.model

import cn.dorretix.android.base.model.Pager

class AlbumPager(
    val domain: String = "",
    val domainCompress: String = "",
    val earliestShareOrderTime: String = "",
    private val shareOrderTotal: Int = 0,
    data: List<Album> = emptyList(),
    page: Int = 1,
    pageSize: Int = 0,
    total: Int = 0
) : Pager<Album>(
    data,
    page,
    pageSize,
    total + shareOrderTotal
)
