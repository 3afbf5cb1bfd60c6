package cn.dorretix.android.bu.product.api.body

import java.io.Serializable

/**
 * 删除搜索历史
 */
class SearchIdBody(

    // 搜索历史id
    val searchTermId: String

) : Serializable
