package cn.dorretix.android.bu.product.model

import java.io.Serializable

/**
 * @Description : 搜索返回的各品牌分类列表
 */
data class SearchInfo(
        val himoBlue: List<SearchCategory> = emptyList(),
        val himoGold: List<SearchCategory> = emptyList(),
        val mainto: List<SearchCategory> = emptyList(),
        val himoKids: List<SearchCategory> = emptyList(),
        val himoFamily: List<SearchCategory> = emptyList(),
        val maintoHanfu: List<SearchCategory> = emptyList()
) : Serializable
