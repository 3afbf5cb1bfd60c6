/*
 * Serializable wrapper whose recommendation list defaults to empty when absent.
 */
package cn.dorretix.android.bu.product.model

import java.io.Serializable

data class SearchRecommend(
    val recommendList: List<RecommendDetail> = listOf()
) : Serializable
