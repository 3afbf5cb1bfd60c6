/*
 * Holds a product together with its visible SKU items.
 */
package cn.dorretix.android.service.chooseproduct.model

import cn.dorretix.android.bu.product.model.Product
import java.io.Serializable

data class ProductSkuVisible(
    val product: Product,
    val skuItemList: List<ProductSkuVisibleItem> = emptyList(),
) : Serializable
