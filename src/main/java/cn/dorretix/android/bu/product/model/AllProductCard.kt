/*
 * Serializable card holding an id plus nullable action and image.
 */
package cn.dorretix.android.bu.product.model

import java.io.Serializable

data class AllProductCard(
    val cardId: Long = 0,
    val action: Action?,
    val image: Image?
) : Serializable
