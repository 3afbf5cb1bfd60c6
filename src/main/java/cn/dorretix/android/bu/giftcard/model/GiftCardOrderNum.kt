/*
 * Wraps one order number string in a serializable data class.
 */
package cn.dorretix.android.bu.giftcard.model

import java.io.Serializable

data class GiftCardOrderNum(
        val orderNum: String = ""
): Serializable
