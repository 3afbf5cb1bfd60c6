package cn.dorretix.android.bu.user.model

import java.io.Serializable

/**
 * 意向
 * @param purposeId 唯一标识
 * @param name 名称
 * @param imagePath 图片
 */
data class Purpose(
    val purposeId: Long = 0,
    val name: String = "",
    val imagePath: String = ""
) : Serializable {
}
