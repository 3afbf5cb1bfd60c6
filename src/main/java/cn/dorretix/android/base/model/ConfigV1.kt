/*
 * Describes a serializable configuration record mapped with Moshi annotations: photo domains,
 * product ID lists, watermark strings, a spare base URL, a busy-alert flag, weekend tips, and
 * nested per-environment groups for photo hosts and mini-program IDs. Every property has a
 * default, so an instance can be built with no arguments.
 */
package cn.dorretix.android.base.model

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Only pregProds gets a custom JSON name, preg_prods. The other properties keep their own names.
 * weekendTip is nullable even though it defaults to an empty list.
 */
data class ConfigV1(
    @Json(name = "preg_prods")
    val pregProds: List<Long> = emptyList(),
    val photoDomain: String = "",
    val photoDomainCompress: String = "",
    val blueWaterMark: String = "",
    val goldWaterMark: String = "",
    val petProdIds: List<Long> = emptyList(),
    val spareBaseUrl: String = "",
    val photoHost: PhotoHostMode? = null,
    val miniAppOriginIds: MiniAppOriginIdsMode? = null,
    val showBusyAlert : Boolean = false,
    val weekendTip:List<String>?= emptyList()
) : Serializable {
    /**
     * 分环境的微信小程序源ID配置
     */
    data class MiniAppOriginIdsMode(
        val dev: MiniAppId?,
        val pre: MiniAppId?,
        val product: MiniAppId?
    ) : Serializable {
        /**
         * 各小程序的源ID
         */
        data class MiniAppId(
            val family: String = "",
            val showPic: String = "",
            val himoShop: String = "",
            val onlinePhoto: String = ""
        ) : Serializable
    }

    /**
     * 分环境的图片域名配置
     */
    data class PhotoHostMode(
        val dev: PhotoHost?,
        val product: PhotoHost?
    ) : Serializable {
        /**
         * Holds the same two domain fields as the top level, but for one environment.
         */
        data class PhotoHost(
            val photoDomain: String = "",
            val photoDomainCompress: String = "",
            ) : Serializable
    }
}
