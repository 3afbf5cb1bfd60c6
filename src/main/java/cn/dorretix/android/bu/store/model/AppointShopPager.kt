/*
 * Carries one page of Shop results plus paging info; the defaults describe an empty first page.
 */
package cn.dorretix.android.bu.store.model

import java.io.Serializable

data class AppointShopPager(
    val data: List<Shop> = emptyList(),
    val isLastPage: Boolean = false,
    val page: Int = 1,
    val pageSize: Int = 10,
    val total: Int = 0,
) : Serializable
