package cn.dorretix.android.bu.product.api.body

import java.io.Serializable

/**
 * 查询占点规则
 */
class ReservationOccupyPointBody(

    // 门店id
    val storeId: Long,

    // 组合商品
    val productGroup: List<ProductGroup>

) : Serializable
