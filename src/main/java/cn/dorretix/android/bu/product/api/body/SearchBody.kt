package cn.dorretix.android.bu.product.api.body

import java.io.Serializable

/**
 * 搜索
 */
class SearchBody(

    // 搜索内容
    val name: String,

    // 城市id
    val cityId: Long

) : Serializable
