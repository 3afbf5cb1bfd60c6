/*
 * Holds one product's id, names and two service lists as a serializable value object.
 */
package cn.dorretix.android.bu.product.model

import java.io.Serializable

data class ShareOrderProduct(
    val productId: Long = 0L,
    val productName: String = "",
    val productFullName: String = "",
    val jxjyService: List<JxjyService> = emptyList(),
    val service: List<Any> = emptyList(),
) : Serializable
