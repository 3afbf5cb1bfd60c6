/*
 * Holds paging counts: with sum 20 of total 45, hasMore is true, and a total of 0 means empty.
 */
package cn.dorretix.android.arch.ui.list.load

data class PageInfo(
    val page: Int,
    val pageSize: Int,
    val total: Int,
    val sum: Int
) {
    val isEmpty: Boolean
        get() = total == 0

    fun hasMore(): Boolean {
        return sum < total
    }
}
