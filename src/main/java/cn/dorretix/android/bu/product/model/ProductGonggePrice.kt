/*
 * Price settings made of a type string plus discount and display maps, each looked up by string
 * key.
 */
package cn.dorretix.android.bu.product.model

import java.io.Serializable

/**
 * All three properties default to empty values.
 */
data class ProductGonggePrice(
    val discount: Map<String, Float> = emptyMap(),
    val display: Map<String, Boolean> = emptyMap(),
    val type: String = "",
) : Serializable
