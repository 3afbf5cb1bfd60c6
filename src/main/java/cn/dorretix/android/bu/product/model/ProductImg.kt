/*
 * Serializable image reference holding imgHost and imgPath separately, plus a name.
 */
package cn.dorretix.android.bu.product.model

import java.io.Serializable

data class ProductImg(
    val imgHost: String = "",
    val imgPath: String = "",
    val name: String = "",
) : Serializable
