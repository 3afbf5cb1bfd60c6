/*
 * Serializable service entry of a product, with a people range, a photo count and a price.
 */
package cn.dorretix.android.bu.product.model

import java.io.Serializable

data class ProductService(
    val serviceId: Long = 0,
    val productId: Long = 0,
    val name: String = "",
    val mainImg: String = "",
    val miniPeopleNum: Int = 0,
    val maxPeopleNum: Int = 0,
    val photoNum: Int = 0,

    val price: ProductPrice?
) : Serializable
