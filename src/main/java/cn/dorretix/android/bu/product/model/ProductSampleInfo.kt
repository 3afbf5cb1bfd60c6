/*
 * Serializable holder of sample groups plus one video cover and URL, all defaulting to empty.
 */
package cn.dorretix.android.bu.product.model

import java.io.Serializable

data class ProductSampleInfo(
    val samples: List<ProductSampleWithAnchor> = emptyList(),
    val videoCoverImg: String = "",
    val videoUrl: String = ""
) : Serializable
