/*
 * Holds a user's new-message count and an optional unreleased-content tip.
 */
package cn.dorretix.android.bu.community.model

import java.io.Serializable

data class CommunityUserNewTip(
    val isShowUnreleasedTips: Boolean = false,
    val newMessageCount: Int = 0,
    val unreleasedTipsContent: String = ""
): Serializable
