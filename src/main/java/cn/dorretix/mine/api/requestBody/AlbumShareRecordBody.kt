/*
 * Request body for addAlbumShareRecord; shareType defaults to 1 and whitePhones to null.
 */
package cn.dorretix.mine.api.requestBody

import java.io.Serializable

class AlbumShareRecordBody(
    val orderNum: String,
    val photos: List<Photo>,
    val shareType: Int = 1,
    val whitePhones: List<String>? = null
) : Serializable {
    class Photo(val id: Long, val path: String) : Serializable
}
