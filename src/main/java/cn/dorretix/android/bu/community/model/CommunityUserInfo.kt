/*
 * Holds a community user's profile and their share, like and view totals.
 */
package cn.dorretix.android.bu.community.model

import java.io.Serializable

data class CommunityUserInfo(
    val userId: Long = 0,
    val userName: String = "",
    val userPhone: String = "",
    val userLevel: String = "",
    val headSculpture: String = "",
    val sex: String = "",
    val userShareCount: Long = 0,// 分享数
    val userLikeCount: Long = 0,// 获赞数
    val userViewCount: Long = 0,// 访问数
    val togetherDays: Int = 1,//(int): 聚在一起多少天
): Serializable
