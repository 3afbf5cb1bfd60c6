/*
 * Holds a retail product with its price, count and sku variants; every field has a default, so it
 * can be built with no arguments.
 */
package cn.dorretix.android.bu.order.model

import java.io.Serializable

/**
 * The product and each of its sku entries implement Serializable, so the whole object can be
 * Java-serialized.
 */
data class MemberRetailProduct(
    val productId: Long = 0,
    val productName: String = "",
    val money: Float = 0f,
    val host: String = "",
    val num: Int = 0,
    val sku: List<MemberRetailProductSku> = listOf()
) : Serializable
