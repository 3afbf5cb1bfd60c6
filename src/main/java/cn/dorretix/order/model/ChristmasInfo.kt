package cn.dorretix.order.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ChristmasInfo(
        val one: ActivityInfo?,
        val many: ActivityInfo?
): Serializable {
    /**
     * ActivityInfo is Serializable, so a ChristmasInfo with a non-null one or many can be
     * serialized.
     */
    class ActivityInfo(
            @SerializedName("can_join")
            val canJoin: Int,
            @SerializedName("christmas_photo")
            val christmasPhoto: String?,
            @SerializedName("compress_host")
            val compressHost: String?,
            val host: String?
    ): Serializable
}
