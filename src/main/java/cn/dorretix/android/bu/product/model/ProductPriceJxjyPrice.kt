/*
 * Holds the jxjy price: current, original and add-one-person prices, plus group size bounds.
 */
package cn.dorretix.android.bu.product.model

import java.io.Serializable

/**
 * Both people bounds default to 0, and this class does not compare them.
 */
data class ProductPriceJxjyPrice(
    val now : Float = 0f, //	现价
    val original : Float = 0f, //	原价
    val addPeople : Float = 0f, //	单加
    val maxPeople : Int = 0, //	最大参团
    val minPeople : Int = 0, //	最小参团
) : Serializable
