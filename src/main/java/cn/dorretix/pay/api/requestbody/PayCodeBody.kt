/*
 * Serializable request body holding a compound order's number and total, plus optional parent
 * order numbers and their prices.
 */
package cn.dorretix.pay.api.requestbody

import java.io.Serializable

class PayCodeBody(
    val orderNum: String, // 复合订单号
    val payMoney: Float, // 复合订单总金额
    val retailOrderNum: List<String>?, // 父订单号集合
    val payOrderMoney: List<OrderPrice>? // 父订单号&金额集合
) : Serializable {

    class OrderPrice(
        val orderNum: String,
        val price: Float
    ) : Serializable
}
