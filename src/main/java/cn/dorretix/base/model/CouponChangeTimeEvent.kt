package cn.dorretix.base.model

import java.io.Serializable

/**
 * 优惠券修改使用时间
 */
class CouponChangeTimeEvent(val orderNO: String): Serializable
