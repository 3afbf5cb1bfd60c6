/*
 * Payment channels that the dialog offers and PayChecker dispatches on.
 */
package cn.dorretix.android.service.pay.model

enum class PayType { WX_PAY, ALI_PAY }
