/*
 * Holds an explanation's image and name, both defaulting to empty strings, as a serializable
 * value.
 */
package cn.dorretix.android.bu.product.model

import java.io.Serializable

data class ProductExplanation(
    val img: String = "",
    val name: String = ""
):Serializable
