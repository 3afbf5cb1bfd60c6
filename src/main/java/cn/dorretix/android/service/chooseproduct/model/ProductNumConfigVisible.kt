package cn.dorretix.android.service.chooseproduct.model

import java.io.Serializable

/**
 * 规格可见
 *
 * @param productId 主商品ID
 * @param configId 子商品ID
 * @param num 数量
 */
data class ProductNumConfigVisible(
    val productId: Long = 0,
    val configId: Int = -1,
    val num: Int = 1
) : Serializable
