/*
 * Holds the title, image and link that Gson reads from JSON for sharing an album, and any of these
 * fields may be null.
 */
package cn.dorretix.mine.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AlbumShare(
        val id: String?,
        @SerializedName("share_title")
        val shareTitle: String?,
        @SerializedName("share_img")
        val shareImg: String?,
        @SerializedName("share_url")
        val shareUrl: String?
) : Serializable
