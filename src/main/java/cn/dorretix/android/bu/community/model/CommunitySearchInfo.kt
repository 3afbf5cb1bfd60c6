/*
 * Holds the community search defaults, hot words and search-word entries; each field defaults to
 * empty.
 */
package cn.dorretix.android.bu.community.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CommunitySearchInfo(
    // 默认搜索关键词
    val defaultSearchWord: String = "",
    // 热搜词
    val hotWords: List<String> = emptyList(),
    val searchWords: List<SearchWordInfo> = emptyList(),
    val defaultTips: String = ""
) : Serializable
