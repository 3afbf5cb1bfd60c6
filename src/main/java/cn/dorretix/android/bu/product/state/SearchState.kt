package cn.dorretix.android.bu.product.state

import cn.dorretix.android.arch.state.State
import cn.dorretix.android.bu.product.model.SearchDefaultWord
import cn.dorretix.android.bu.product.model.SearchHistory
import cn.dorretix.android.bu.product.model.SearchHot
import cn.dorretix.android.bu.product.model.SearchInfo
import cn.dorretix.android.bu.product.model.SearchRecommend

/**
 * 搜索界面的状态。
 */
data class SearchState(
    val defaultWord: SearchDefaultWord? = null,
    val hotWord: SearchHot? = null,
    val searchRecommend: SearchRecommend? = null,
    val historyList: List<SearchHistory> = emptyList(),
    val searchInfo: SearchInfo? = null
) : State
