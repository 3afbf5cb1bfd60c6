/*
 * Serializable image paired with a list of city ids, both defaulting to empty.
 */
package cn.dorretix.android.bu.product.model

import java.io.Serializable

data class ProductServiceExplanationImg(
    val city: List<Long> = emptyList(),
    val img: String = ""
) : Serializable
