/*
 * Holds the numeric parts of a product's price calculation, each defaulting to zero.
 */
package cn.dorretix.android.bu.order.model

import java.io.Serializable

data class PriceCalcInfo(
    val basePrice: Float = 0f,
    val addPeople: Int = 0,
    val addPeoplePrice: Float = 0f,
    val globalDiscountPrice: Float = 0f,
    val packageDiscountPrice: Float = 0f,
) : Serializable
