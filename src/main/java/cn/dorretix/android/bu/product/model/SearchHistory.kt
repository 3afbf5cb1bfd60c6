/*
 * Pairs a searchTermId with its content text; both default to empty strings.
 */
package cn.dorretix.android.bu.product.model

import java.io.Serializable

data class SearchHistory(
        val searchTermId: String = "",
        val content: String = ""
) : Serializable
