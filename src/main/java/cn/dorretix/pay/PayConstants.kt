/*
 * Shared string keys for payment intent extras, the success and failure result codes, and the
 * request code for starting a payment screen.
 */
package cn.dorretix.pay

object PayConstants {
    const val WX_PAY_SUCCESS = "success"
    const val WX_PAY_FAILURE = "failure"
    const val EXTRA_ORDER_NO = "extra_order_no"
    const val EXTRA_ORDER_PRICE = "extra_order_price"

    const val EXTRA_PAY_TYPE = "extra_pay_type"//支付方式
    const val EXTRA_PAY_CODE_BODY = "extra_pay_code_body"
    const val EXTRA_PAY_RESULT = "extra_pay_result"
    const val EXTRA_PAY_SUCCESS = 0
    const val EXTRA_PAY_FAILURE = 1

    const val EXTRA_REQUEST_CODE_PAY = 11000
}
