/*
 * Request body naming a search word and brand to record in search history.
 */
package cn.dorretix.android.bu.community.model

import java.io.Serializable

data class AddSearchHistoryReq(
    val searchWord: String,
    val brand: String
) : Serializable
