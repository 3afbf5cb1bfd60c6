package cn.dorretix.android.bu.user.api.body

import java.io.Serializable

/**
 * <p>
 * 领取优惠券
 * </p>
 */
class ReceiveCouponBody(
    val type: String // 领取的券类型，如生日券
): Serializable
