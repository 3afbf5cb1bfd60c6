/*
 * Carries a modification limit that can be changed after construction and is six by default.
 */
package cn.dorretix.android.bu.order.model

import java.io.Serializable

data class OrderKeyword(
    var maxModifyCount: Int = 6,
) : Serializable
