package cn.dorretix.android.bu.product.api.body

import java.io.Serializable

/**
 * 添加搜索历史
 */
class SearchContentBody(

    // 搜索内容
    val content: String

) : Serializable
