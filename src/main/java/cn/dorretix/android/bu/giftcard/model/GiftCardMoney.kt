/*
 * Serializable face value bounds, defaulting to 10 and 9999, plus a list that starts empty.
 */
package cn.dorretix.android.bu.giftcard.model

import java.io.Serializable

data class GiftCardMoney(
        val faceValueMin: Int = 10,
        val faceValueMax: Int = 9999,
        val faceValueList: List<Int> = emptyList()
) : Serializable
