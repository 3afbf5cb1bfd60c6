/*
 * Names one price area by id, name and module.
 */
package cn.dorretix.android.bu.product.model

import java.io.Serializable

data class ProductPriceArea(
    val priceAreaId : Long = 0,
    val name : String = "",
    val module : String = "",
) : Serializable
