/*
 * Serializable service explanation built from lists of images and texts plus one optional item.
 */
package cn.dorretix.android.bu.product.model

import java.io.Serializable

data class ProductServiceExplanation(
    val serviceExplanationImgs: List<ProductServiceExplanationImg> = emptyList(),
    val serviceExplanationTexts: List<ProductServiceExplanationText> = emptyList(),
    val serviceExplanationItem: ProductServiceExplanationItem?
) : Serializable
