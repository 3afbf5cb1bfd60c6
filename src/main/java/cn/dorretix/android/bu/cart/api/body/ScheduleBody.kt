package cn.dorretix.android.bu.cart.api.body

import java.io.Serializable

/**
 * 排班日历入参
 */
data class ScheduleBody(
    val storeId: Long,  //门店id
    val dateStart: String,  //预约开始日期
    val dateEnd: String,  //预约结束日期
    val productGroup: List<ProductBody>, //商品列表
    val orderNum: String? = null //订单编号
) : Serializable
