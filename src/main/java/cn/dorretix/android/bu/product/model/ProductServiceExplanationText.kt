/*
 * Serializable title and info text, tied to a list of Long city ids.
 */
package cn.dorretix.android.bu.product.model

import java.io.Serializable

data class ProductServiceExplanationText(
    val city:List<Long> = emptyList(),
    val title:String = "",
    val info:String = "",
): Serializable
