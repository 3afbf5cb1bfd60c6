/*
 * Groups a list of ProductGonggeServiceService entries under a name, host, mainImg,
 * gonggePriceType string and configName.
 */
package cn.dorretix.android.bu.product.model

import java.io.Serializable

/**
 * Every field defaults to an empty string or an empty services list.
 */
data class ProductGonggeServices(
    val name: String = "",
    val host: String = "",
    val gonggePriceType: String = "",
    val mainImg: String = "",
    val configName: String = "",
    val services: List<ProductGonggeServiceService> = emptyList(),
) : Serializable
