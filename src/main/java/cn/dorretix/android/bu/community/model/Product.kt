/*
 * Describes a product by category, names, main image and host, with a jump type and H5, native and
 * program jump targets.
 */
package cn.dorretix.android.bu.community.model

import java.io.Serializable

/**
 * All fields have defaults, and the nested configs default to their own empty instances.
 */
data class Product(
    val categoryId: Long = 0L,
    val categoryName: String = "",
    val categoryStatus: String = "",
    val jumpH5Url: String = "",
    val jumpNativeConfig: JumpNativeConfig = JumpNativeConfig(),
    val jumpProgramConfig: JumpProgramConfig = JumpProgramConfig(),
    val jumpType: String = "",
    val productFullName: String = "",
    val productId: Long = 0L,
    val productMainImg: String = "",
    val productModule: String = "",
    val productName: String = "",
    val productHost: String = ""
) : Serializable
