package cn.dorretix.android.bu.order.model

import java.io.Serializable

/**
 * 照片信息
 */
data class ImageInfo(
    val img: String = "",//照片地址
    val sort: Int = 0,//排序
) : Serializable
