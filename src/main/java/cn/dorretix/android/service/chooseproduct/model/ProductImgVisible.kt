/*
 * Image URL and caption for one entry in the product image strip.
 */
package cn.dorretix.android.service.chooseproduct.model

import java.io.Serializable

data class ProductImgVisible(
    val imgUrl: String = "",
    val name: String = ""
) : Serializable
