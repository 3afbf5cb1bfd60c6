/*
 * Holds the details of one bought gift card as a serializable value, and every field has a
 * default.
 */
package cn.dorretix.android.bu.giftcard.model

import java.io.Serializable

data class GiftCardBuyInfo(
        val giftCardTitle: String = "",
        val giftCardDesc: String = "",
        val giftCardImgPath: String = "",
        val giftCardId: Long = 0L,
        val giftCardCode: String = "",
        val giftCardMoney: Float = 0f,
        val giftCardStatus: String = ""
): Serializable
