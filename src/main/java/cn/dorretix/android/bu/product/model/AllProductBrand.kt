/*
 * Serializable brand entry; every field defaults to zero, empty string or empty list.
 */
package cn.dorretix.android.bu.product.model

import java.io.Serializable

data class AllProductBrand(
    val brandId: Long = 0,
    val name: String = "",
    val tags: List<Tag> = emptyList(),
    val images: List<Image> = emptyList()
) : Serializable
