/*
 * Serializable package query body keyed by store id, type and ids.
 */
package cn.dorretix.android.bu.product.api.body

import java.io.Serializable

class SubPackageByStoreBody(

    // 门店id
    val storeId: Long,

    // 套餐类型
    val type: String,

    val ids: List<Long>
) : Serializable
