package cn.dorretix.android.bu.product.api.body

import java.io.Serializable

/**
 * 获取分类下商品列表
 */
class CategoriesByIdsBody(

    // 分类id列表
    val categoryIds: List<Long>,

    // 城市id
    val cityId: Long

) : Serializable
