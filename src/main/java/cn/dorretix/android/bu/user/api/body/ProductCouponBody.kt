package cn.dorretix.android.bu.user.api.body

import java.io.Serializable

/**
 * <p>
 * 产品优惠券
 * </p>
 *
 */
data class ProductCouponBody(
    val statusType: String, // 优惠券列表类型
    val status: String?, // 优惠券状态
    val applyIns: List<String>, // 用户筛选的适用范围列表
    val page: Int,
    val pageSize: Int,
): Serializable
