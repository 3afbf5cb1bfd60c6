/*
 * Serializable count, cover id and money, where only money has no default and must always be
 * passed.
 */
package cn.dorretix.android.bu.giftcard.model

import java.io.Serializable

data class GiftCardInfo(
        val count: Int = 0,
        val coverId: Long = 0L,
        val money: Int
): Serializable
