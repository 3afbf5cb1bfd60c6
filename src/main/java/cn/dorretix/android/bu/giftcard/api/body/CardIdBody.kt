/*
 * Request body naming a single gift card by its numeric id.
 */
package cn.dorretix.android.bu.giftcard.api.body

import java.io.Serializable

class CardIdBody(val giftCardId: Long) : Serializable
