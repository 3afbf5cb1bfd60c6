package cn.dorretix.android.bu.user.api.body

import java.io.Serializable

/**
 * <p>
 * 绑定优惠券
 * </p>
 */
class BindCouponBody(
    val preferentialCode: String // 优惠券码
): Serializable
