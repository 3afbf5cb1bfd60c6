package cn.dorretix.android.module.community.scene

/**
 * 点赞/取消点赞的结果：是否成功
 */
typealias CommunityLikeResp = Boolean
