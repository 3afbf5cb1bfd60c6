/*
 * Pairs a product id with its chosen group service ids.
 */
package cn.dorretix.android.service.chooseproduct.model

import java.io.Serializable

data class ProductGroupVisible(
    val productId: Long = 0,
    val serviceIdList: List<Long> = emptyList()
) : Serializable
