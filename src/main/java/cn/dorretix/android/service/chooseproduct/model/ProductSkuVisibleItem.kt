/*
 * Pairs one SKU id with a count; the id defaults to 0.
 */
package cn.dorretix.android.service.chooseproduct.model

import java.io.Serializable

data class ProductSkuVisibleItem(
    val skuId: Long = 0,
    val num: Int
) : Serializable
