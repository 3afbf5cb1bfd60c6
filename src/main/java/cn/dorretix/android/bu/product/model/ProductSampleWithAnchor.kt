/*
 * Serializable group of URLs tied to one anchor point string, both defaulting to empty.
 */
package cn.dorretix.android.bu.product.model

import java.io.Serializable

data class ProductSampleWithAnchor(
    val urls: List<String> = emptyList(),
    val anchorPoint: String = ""
) : Serializable
