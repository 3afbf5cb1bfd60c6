/*
 * Describes one Java-serializable retail SKU with its product, labels, three Float price figures,
 * images and a host.
 */
package cn.dorretix.android.bu.product.model

import java.io.Serializable

/**
 * maxNum defaults to 99, the only non-zero default; labels and label are stored separately.
 */
data class ProductRetailSku(
    val skuId: Long = 0L,
    val retailProductId: Long = 0L,
    val retailProductName: String = "",
    val retailProductImage: String = "",
    val labels: List<String> = emptyList(),
    val label: String = "",
    val sellPrice: Float = 0f,
    val onlinePrice: Float = 0f,
    val buyPrice: Float = 0f,
    val skuName: String = "",
    val skuImage: String = "",
    val host: String = "",
    val maxNum: Int = 99,
) : Serializable
