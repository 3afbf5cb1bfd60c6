/*
 * Carries the search-word ids to delete; the list itself may be null.
 */
package cn.dorretix.android.bu.community.model

import java.io.Serializable

data class DeleteAllSearchHistoryReq(val searchWordIds: List<String>?): Serializable
