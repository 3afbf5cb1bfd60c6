/*
 * Describes one gift card cover as a serializable value whose fields all default to zero or empty
 * strings.
 */
package cn.dorretix.android.bu.giftcard.model

import java.io.Serializable

data class GiftCardCoverV1(
        val giftCardCoverId: Long = 0L,
        val giftCardTopicId: Long = 0L,
        val giftCardCoverTitle: String = "",
        val giftCardCoverImgPath: String = "",
        val giftCardIsOnSale: Int = 0,
        val giftCardCoverSequence: Int = 0
): Serializable
