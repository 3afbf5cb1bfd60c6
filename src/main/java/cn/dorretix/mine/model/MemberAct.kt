/*
 * A member activity that Gson reads from JSON, with points, a sort value and a received flag. The
 * activity's own type uses Kind, while the optional Extend uses Type and carries a web page URL
 * and an image path.
 */
package cn.dorretix.mine.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MemberAct(
        val id: Long,
        val title: String,
        val type: Kind?,
        val points: Int,
        val sort: Int,
        @SerializedName("is_received")
        val isReceived: Boolean,
        val extend: Extend?
) : Serializable {

    /**
     * Only Extend.type uses this enum, and a JSON string that matches neither key leaves that
     * field null.
     */
    enum class Type {
        @SerializedName("complete_info")
        COMPLETE_INFO,
        @SerializedName("activity_award")
        ACTIVITY_AWARD
    }

    enum class Kind {
        @SerializedName("user_related")
        USER_RELATED,
        @SerializedName("banner")
        BANNER
    }

    /**
     * Extend is Serializable, so a MemberAct with a non-null extend can be serialized.
     */
    class Extend(
            val type: Type?,
            @SerializedName("h5_url")
            val url: String?,
            @SerializedName("image_path")
            val imagePath: String?
    ) : Serializable
}
