package cn.dorretix.android.bu.product.model

import java.io.Serializable

/**
 * 店铺商品树
 *
 * @property seriesId 系列id
 * @property parentId 父级系列ID
 * @property name 系列名称
 * @property engName 系列英文名称
 * @property sort 排序
 * @property status 状态
 * @property nodeType 节点类型
 * @property children 子节点分类
 */
data class ShopProdTree(
    val seriesId: Long = 0,
    val parentId: Int = 0,
    val name: String = "",
    val engName: String = "",
    val sort: Int = 0,
    val status: String = "",
    val nodeType: String = "",
    val children: List<ProductCategory> = listOf(),
): Serializable
