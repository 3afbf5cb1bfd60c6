/*
 * Holds one gift card topic: its ids, image path, sort value, titles and covers.
 */
package cn.dorretix.android.bu.giftcard.model

import java.io.Serializable

/**
 * Serializing an instance also serializes giftCardCovers, so it only succeeds if GiftCardCoverV1
 * is Serializable too.
 */
data class GiftCardTopicV1(
    val giftCardTopicId: Long = 0, // 专题id

    val giftCardSeriesId: Long = 0, // 系列id

    val giftCardTopicImgPath: String = "", // 专题图片路径

    val giftCardTopicSequence: Int = 0, // 排序

    val giftCardTopicTitle: String = "", // 专题标题

    val giftCardTopicSubTitle: String = "", // 专题副标题

    val giftCardCovers: List<GiftCardCoverV1> = listOf(), // 专题图片
) : Serializable
