package cn.dorretix.android.bu.community.model

import java.io.Serializable
import java.time.LocalDateTime

/**
 * 填充初始化值
 */
data class CommunityDetail(val brand: String = "",
                           val cityName: String = "",
                           val comment: String = "",
                           val commentTitle: String = "",
                           val isDelete: Boolean = false,
                           val contentId: Long = 0,
                           val coverImg: String = "",
                           val createdAt: LocalDateTime?,
                           val host: String = "",
                           var isLike: Boolean = false,
                           val isOwn: Boolean = false,
                           val isStar: Boolean = false,
                           var likeNum: Long = 0,
                           val pageView: Long = 0,
                           val orderNum: String = "",
                           val photos: List<Photo> = listOf(),
                           val products: List<Product> = listOf(),
                           val promoterType: String = "",
                           var shareCount: Long = 0,
                           val sort: Int = 0,
                           val userInfo: UserInfoBean = UserInfoBean(),
                           val userTags: List<UserTag> = listOf(),
                           val status: String = "",
                           val isViolation: Boolean = false,  //是否敏感
                           val isManager: Boolean = false,//是否管理员
                           val shareConfig: ShareConfig = ShareConfig()) : Serializable
