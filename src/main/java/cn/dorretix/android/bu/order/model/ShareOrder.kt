/*
 * A Serializable share-order payload, with every field defaulting to empty.
 */
package cn.dorretix.android.bu.order.model

import java.io.Serializable

data class ShareOrder(val domain: String = "",
                      val topTip: String = "",
                      val categories: List<ShareOrderCategory> = emptyList()) : Serializable
