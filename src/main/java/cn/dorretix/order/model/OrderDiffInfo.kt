/*
 * Holds a difference payment read by Gson: needPayMoney from "need_pay_money", productInfo under
 * its camelCase name.
 */
package cn.dorretix.order.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class OrderDiffInfo(
    /**
     * 差额金额
     */
    @SerializedName("need_pay_money")
    val needPayMoney: Float,
    /**
     * 差额项目
     */
    val productInfo: List<OrderProduct>?,
) : Serializable
