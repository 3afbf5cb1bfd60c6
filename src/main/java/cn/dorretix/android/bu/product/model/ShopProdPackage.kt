package cn.dorretix.android.bu.product.model

import java.io.Serializable

/**
 * 店铺商品套餐
 *
 * @property activityContent 活动内容
 * @property series 系列列表
 */
data class ShopProdPackage(
    val activityContent: String = "",
    val series: List<Series> = listOf(),
): Serializable
