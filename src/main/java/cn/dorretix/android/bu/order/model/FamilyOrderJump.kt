/*
 * Holds a showJump flag and an optional Jump target. Jump has fields for every target kind, and
 * JumpType maps lowercase wire strings to enum constants through Moshi Json names.
 */
package cn.dorretix.android.bu.order.model

import com.squareup.moshi.Json
import java.io.Serializable

data class FamilyOrderJump(
    val showJump: Boolean = false,
    val jump: Jump?
): Serializable {
    /**
     * type may be null; ids default to 0 and strings to empty.
     */
    data class Jump(
        val type: JumpType?,
        val productId: Long = 0L,
        val categoryId: Long = 0L,
        val packageId: Long = 0L,
        val miniOriginalAppId: String = "",
        val miniPagePath: String = "",
        val miniAppEnv: String = "",
        val url: String = "",
    ): Serializable {
        enum class JumpType {
            @Json(name = "none") NONE,// 无跳转
            @Json(name = "miniAPP") MINI_APP,// 跳转小程序
            @Json(name = "url") URL,// 内置网页
            @Json(name = "package") PACKAGE,// 跳转到套餐详情页
            @Json(name = "category") CATEGORY // 跳转到品类详情页
        }
    }
}
