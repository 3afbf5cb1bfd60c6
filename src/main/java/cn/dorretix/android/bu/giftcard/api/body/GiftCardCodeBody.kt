/*
 * Request body carrying a gift card code for the recharge calls.
 */
package cn.dorretix.android.bu.giftcard.api.body

import java.io.Serializable

class GiftCardCodeBody(val giftCardCode: String) : Serializable
