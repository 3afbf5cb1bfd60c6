/*
 * Holds one community search hit with its author and counters; every field has a default, so it
 * can be built with no arguments.
 */
package cn.dorretix.android.bu.community.model

import java.io.Serializable

/**
 * The text, cover, like state, like count and view count are vars so they can change in place; the
 * rest stay fixed.
 */
data class CommunitySearchResult(
    val cityName: String = "",
    var commentTitle: String = "",
    var comment: String = "",
    val contentId: Long = 0,
    var coverImg: String = "",
    val host: String = "",
    var isLike: Boolean = false,
    val isStar: Boolean = false,
    var likeNum: Long = 0,
    var pageView: Long = 0,
    val promoterType: String = "",
    val shareCount: Long = 0,
    val userInfo: UserInfoBean = UserInfoBean()
): Serializable
