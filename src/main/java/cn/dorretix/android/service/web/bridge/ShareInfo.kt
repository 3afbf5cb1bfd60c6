/*
 * Describes one share request: the raw platform code stays private and is read only through
 * sharePlatform, which maps it to a Platform value, while the Json names on Type let Moshi map
 * each share kind.
 */
package cn.dorretix.android.service.web.bridge

import cn.dorretix.android.third.share.Platform
import com.squareup.moshi.Json

class ShareInfo(
    private val platform: String = "",
    val type: Type?,
    val title: String = "",
    val desc: String = "",
    val link: String = "",
    val imgUrl: String = "",
    val imgBase64: String = "",
    val miniLink: String = "",
    val miniId: String? = null,
) {
    /**
     * Matching is exact and case-sensitive, so any code outside the five listed, such as "WX",
     * yields null and callers must handle it.
     */
    val sharePlatform: Platform?
        get() = when (platform) {
            "qq" -> Platform.QQ
            "wx" -> Platform.WECHAT
            "wx_circle" -> Platform.WECHAT_CIRCLE
            "q_zone" -> Platform.QZONE
            "weibo" -> Platform.WEIBO
            else -> null
        }

    enum class Type{
        @Json(name = "url")
        URL,
        @Json(name = "image")
        IMAGE,
        @Json(name = "wxMini")
        WX_MINI
    }
}
