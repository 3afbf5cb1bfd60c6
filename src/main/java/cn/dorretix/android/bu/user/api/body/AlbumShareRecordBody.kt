/*
 * Serializable request body naming an order, the photos shared from it, a share type and an
 * optional list of phones, which defaults to null.
 */
package cn.dorretix.android.bu.user.api.body

import com.squareup.moshi.Json
import java.io.Serializable

class AlbumShareRecordBody(
    val orderNum: String,
    val photos: List<Photo>,
    val shareType: ShareType,// 分享类型
    val whitePhones: List<String>? = null //指定分享手机号
): Serializable {

    /**
     * Moshi reads and writes these constants as the lowercase strings "normal" and "appoint".
     */
    enum class ShareType {
        @Json(name = "normal") NORMAL,
        @Json(name = "appoint") APPOINT
    }

    class Photo(
        val photoId: Long,// 照片id
        val path: String  // 照片路径
    ): Serializable
}
