package cn.dorretix.android.bu.product.model

import java.io.Serializable

/**
 * @Description : 搜索默认词
 */
data class SearchDefaultWord(val defaultWord: String = "") : Serializable
