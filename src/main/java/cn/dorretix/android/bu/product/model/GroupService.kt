/*
 * Serializable group of product services, flagged for multi-select and required choice, with an
 * optional SKU explanation.
 */
package cn.dorretix.android.bu.product.model

import java.io.Serializable

data class GroupService(
    val groupServiceId: Long = 0,
    val name: String = "",
    val multiple: Boolean = false,// 是否多选
    val isRequired: Boolean = false, // 是否必选
    val skuExplanation: ProductSkuExplanation?,
    val services: List<ProductService> = emptyList()
) : Serializable
