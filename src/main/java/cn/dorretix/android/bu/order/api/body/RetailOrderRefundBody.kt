/*
 * Holds an order id, a retail order number, a store id, a refund reason and account details;
 * unlike RefundBody, every field is required and non-null.
 */
package cn.dorretix.android.bu.order.api.body

import java.io.Serializable

class RetailOrderRefundBody(
    val orderId: Long,       //订单中心orderId
    val retailOrderNo: String,//文创创订单编号，文创同学管理后台唯一且业务定义的
    val storeId: Long,       //门店id
    val refundReason: String,//文创DeskReason
    val userName: String,    //支付宝账号姓名
    val userAccount: String  //支付宝账号
) : Serializable
