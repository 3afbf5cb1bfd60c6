package cn.dorretix.android.service.chooseproduct.model

import java.io.Serializable

/**
 * 规格可见
 *
 * @param productId 商品ID
 * @param jxjyNumList 可见规格ID列表
 */
data class ProductGongGeVisible(
    val productId: Long = 0,
    val jxjyNumList: List<Int> = emptyList(),
    val jxjyName: String = ""
) : Serializable
