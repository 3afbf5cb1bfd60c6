package cn.dorretix.base.event

import java.io.Serializable

/**
 *
 * @Description 接收订单状态
 */
class OrderEvent(val orderStateTab: String) : Serializable
