package cn.dorretix.android.bu.order.model

import java.io.Serializable

/**
 * 宫格服务项
 */
data class GongGeService(
    val key: Int = 0,
    val name: String = "",
    val jxjyNum: Int = 0,
    val host: String = "",
    val mainImg: String = "",
): Serializable
