/*
 * Serializable image and name pair; both fields default to empty strings.
 */
package cn.dorretix.android.bu.product.model

import java.io.Serializable

data class ProductSkuExplanation (
    val img:String = "",
    val name:String = "",
    ):Serializable
