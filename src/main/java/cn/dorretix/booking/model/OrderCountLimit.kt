package cn.dorretix.booking.model

import java.io.Serializable

/**
 * 套餐数量限制配置
 */
class OrderCountLimit(val sort: Int, val effectTime: String?, val expiredTime: String?, val startTime: String?,
                      val endTime: String?, val config: Map<Long, Int>?, val prodIds: List<Long>?,
                      val count: Int) : Serializable
