package cn.dorretix.android.bu.product.model

import java.io.Serializable

/**
 * 店铺商品-标签
 *
 * @property tagId 标签id
 * @property name 标签名称
 */
data class Tag(
    val tagId: Long = 0,
    val name: String = ""
): Serializable
