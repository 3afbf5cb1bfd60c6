/*
 * Serializable image: scene, URL and size, all defaulting to empty or zero.
 */
package cn.dorretix.android.bu.product.model

import java.io.Serializable

data class Image(
    val scene: String = "",
    val url: String = "",
    val width: Int = 0,
    val height: Int = 0
) : Serializable
