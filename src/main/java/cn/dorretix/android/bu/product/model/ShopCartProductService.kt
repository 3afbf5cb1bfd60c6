/*
 * Pairs a required service id with a count that defaults to one.
 */
package cn.dorretix.android.bu.product.model

import java.io.Serializable

data class ShopCartProductService(
    val serviceId: Long,
    val num: Int = 1,
    val peopleNum: Int = 0
) : Serializable
