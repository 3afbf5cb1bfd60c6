/*
 * Serializable series with id, title and sequence that nests its topics in a list, empty by
 * default.
 */
package cn.dorretix.android.bu.giftcard.model

import java.io.Serializable

data class GiftCardSeriesV1(
        val giftCardSeriesId: Long = 0L,
        val giftCardTitle: String = "",
        val giftCardSeriesSequence: Int = 0,
        val giftCardTopics: List<GiftCardTopicV1> = emptyList()
): Serializable
