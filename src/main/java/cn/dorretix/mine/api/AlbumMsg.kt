/*
 * Holds one page of album results returned by UserService.getAlbum, inside a BaseResponse wrapper.
 */
package cn.dorretix.mine.api

import cn.dorretix.mine.model.Album
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson reads compressDomain from domain_compress, and a missing total reads as 0.
 */
class AlbumMsg(
    val data: MutableList<Album>?,
    val domain: String?,
    @SerializedName("domain_compress") val compressDomain: String?,
    val total: Int,
    @SerializedName("earliest_share_order_time") val earliestShareOrderTime: String?,
) : Serializable
