package cn.dorretix.android.bu.user.api.body

import java.io.Serializable

/**
 * <p>
 * 优惠券替换请求体
 * </p>
 */
class CouponChangeBody(
    val replaceType: String, // 替换类型
    val productCardId: Long // 券id
): Serializable
