/*
 * Pairs a liked content id with the name of its page.
 */
package cn.dorretix.android.bu.community.model

import java.io.Serializable

data class EventLikeInfo(val contentId: Long, val pageName: String): Serializable
