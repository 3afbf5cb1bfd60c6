/*
 * Holds one page of items with its page number, page size and total count.
 */
package cn.dorretix.android.base.model

import java.io.Serializable

/**
 * 分页数据信息
 */
open class Pager<M>(
    val data: List<M> = emptyList(),
    val page: Int = 0,
    val pageSize: Int = 0,
    val total: Int = 0,
) : Serializable {
    companion object {
        /**
         * Unlike the constructor defaults of zero, this starts at page 1 with a page size of 10.
         */
        fun <M> defaultPager() = Pager<M>(
            data = emptyList(),
            page = 1,
            pageSize = 10,
            total = 0
        )
    }
}
