/*
 * Describes one node of a product catalogue tree as parsed by Moshi: each Catalog holds its child
 * Catalogs plus Config entries that say how a tile is shown and where tapping it leads. Every
 * class nests inside Catalog and implements Serializable, so a whole subtree can pass through Java
 * serialization together.
 */
package cn.dorretix.android.bu.product.model

import com.squareup.moshi.Json
import java.io.Serializable

data class Catalog(
    val catalogueId: Long = 0L, // 目录 ID
    val catalogueName: String = "", // 目录名称
    val catalogueEngName: String = "", // 目录英文名称
    val parent: Long = 0L, // 父目录 ID
    val catalogueConfig: List<Config> = emptyList(),
    val children: List<Catalog> = emptyList(),
    val iconImg: String = "",
    val iconHost: String = "",
) : Serializable {
    /**
     * jumpType picks how jumpContent is read, and jumpLinkType picks whether the target opens as
     * H5 or a mini program.
     */
    data class Config(
        val catalogueConfigId: Long = 0L, // 目录配置 ID
        val catalogueConfigType: ConfigType? = null,
        val coverHost: String = "", // 封面图地址
        val coverImg: String = "", // 封面图
        @Json(name = "jumpOriginalAppid") val jumpOriginalAppId: String = "", // 跳转的小程序 原始ID
        val jumpContent: String = "", // 跳转对应的参数，含义随 jumpType 而定
        val jumpContentBrand: String = "",
        val jumpContentName: String = "", // 跳转对应的名称
        val jumpLinkType: JumpLinkType?,
        val jumpType: JumpType?,
        val tags: List<Long> = emptyList() // 标签
    ) : Serializable {
        enum class JumpType {
            @Json(name = "none") NONE,
            @Json(name = "category") CATEGORY,
            @Json(name = "package") PACKAGE,
            @Json(name = "normalUrl") NORMAL_URL
        }

        enum class JumpLinkType {
            @Json(name = "h5") H5,
            @Json(name = "miniApp") MINI_PROGRAM
        }

        enum class ConfigType {
            @Json(name = "directory_config") PRIMARY,
            @Json(name = "secondary_directory_config") SECOND,
            @Json(name = "secondary_directory_content_config") SECOND_CONTENT
        }
    }
}
