/*
 * Holds one product category as an immutable value. It carries its category and parent ids, its
 * names, the products listed under it, display media, sharing text and front-end prices. It
 * implements Serializable so it can be passed whole through Java serialization.
 */
package cn.dorretix.android.bu.product.model

import java.io.Serializable

/**
 * Most fields default to empty or zero values. The five nullable nested objects have no default,
 * so every construction must pass each of them, possibly as null.
 */
data class ProductCategory(
    val children: List<Product> = emptyList(),
    val categoryId: Long = 0,
    val parentId: Long = 0,
    val name: String = "",
    val engName: String = "",
    val fullName: String = "",
    val host: String = "",
    val productImgForInfo: ProductImgForInfo?,
    val sampleInfo: ProductSampleInfo?,
    val serviceExplanation: ProductServiceExplanation?,
    val productExplanation: ProductExplanation?,
    val peopleNumConfig: List<ProductPeopleNumConfig> = emptyList(),
    val sort: Int = 0,
    val multiple: Boolean = false,
    val status: String = "",
    val nodeType: String = "",
    val module: ProductModule?,
    val indexArray: List<Long> = emptyList(),
    val mainImg: String = "",
    val comment: String = "",
    val shareDesc: String = "",
    val shareLink: String = "",
    val shareMiniLink: String = "",
    val frontendPrice: Float = 0.0f,
    val frontendOriginalPrice: Float = 0.0f
): Serializable
