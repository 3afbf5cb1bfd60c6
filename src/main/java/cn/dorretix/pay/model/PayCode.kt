package cn.dorretix.pay.model

import java.io.Serializable

/**
 * The answer of OrderService.getPayCode; no caller reads its content.
 */
class PayCode : Serializable
