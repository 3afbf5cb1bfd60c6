/*
 * Serializable home activity entry; every field has a default, so it can be built with no
 * arguments.
 */
package cn.dorretix.android.bu.home.model

import java.io.Serializable

data class Activities(
    val resourceId: Long = 0, // 活动id
    val resourceType: String = "", // 跳转类型
    val resourceImg: String = "", // 活动头图
    val resourceName: String = "", // 活动名称
    val resourceSort: Long = 0, // 活动排序
    val jump: JumpInfo? = JumpInfo(),
) : Serializable
