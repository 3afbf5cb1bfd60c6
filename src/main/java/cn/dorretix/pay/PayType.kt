/*
 * Lists the two supported payment methods, usable as serializable extras.
 */
package cn.dorretix.pay

import java.io.Serializable

enum class PayType : Serializable {
    WX_PAY, ALI_PAY
}
