package cn.dorretix.android.bu.community.model

import java.io.Serializable

/**
 * 搜索历史词；本地缓存的词没有id
 */
data class SearchWordInfo(
    val searchWordId: String = "",
    val searchWord: String = ""
) : Serializable
