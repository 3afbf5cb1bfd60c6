package cn.dorretix.android.bu.product.model

import java.io.Serializable

/**
 * @Description : 搜索热门词
 */
data class SearchHot(val hotWords: List<String> = emptyList()) : Serializable
