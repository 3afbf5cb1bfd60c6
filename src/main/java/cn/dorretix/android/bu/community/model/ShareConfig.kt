package cn.dorretix.android.bu.community.model

import java.io.Serializable

/**
 * 内容分享到小程序的配置
 */
data class ShareConfig(
    val shareTitle: String = "",
    val shareDesc: String = "",
    val shareImgUrl: String = "",
    val shareMiniLink: String = ""
) : Serializable
