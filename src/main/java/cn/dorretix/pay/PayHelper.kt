/*
 * Static payment entry points; the Alipay path builds a new AliPayHelper per call and passes
 * orderNo to it as the order info string.
 */
package cn.dorretix.pay

import android.app.Activity
import android.content.Context

object PayHelper {
    @JvmStatic
    fun payByWXMini(context: Context, orderNo: String, money: Float) {
        // 目前不做任何处理
    }

    /**
     * alipay
     */
    @JvmStatic
    fun payByAliPay(activity: Activity, orderNo: String, listener: AliPayHelper.PayListener) {
        val helper = AliPayHelper(activity, listener)
        helper.pay(orderNo)
    }
}
