/*
 * Serializable holder of five strings, each defaulting to empty, so a partial construction leaves
 * the rest blank.
 */
package cn.dorretix.android.bu.product.model

import java.io.Serializable

data class ProductServiceExplanationItem(
    val cy: String = "",
    val fz: String = "",
    val hz: String = "",
    val ps: String = "",
    val xt: String = ""
) : Serializable
