/*
 * Request body for buying gift cards: amount paid, card items and optional buyer details.
 */
package cn.dorretix.android.bu.giftcard.api.body

import cn.dorretix.android.bu.giftcard.model.GiftCardInfo
import java.io.Serializable

class BuyGiftCardBody(
    val payMoney: Int,
    val cardItem: List<GiftCardInfo> = listOf(),
    val extend: Extend?
) : Serializable
