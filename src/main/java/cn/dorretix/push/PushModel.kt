package cn.dorretix.push

import java.io.Serializable

/**
 * What a push message asks the app to open: its type ("nps", "url", "membership", "onlinePhoto",
 * "coupons", "chooseCloth", "orders") and that type's parameter (an order number or a URL).
 */
class PushModel(val type: String?, val params: String?) : Serializable
