package cn.dorretix.order.api.requestBody

import java.io.Serializable

/**
 * 关闭订单
 */
class OrderNumBody(val orderNum: String) : Serializable
