/*
 * A notification message that Gson reads from JSON. Extend pairs a type string, whose values the
 * companion TYPE_ constants name, with a params string left as raw text.
 */
package cn.dorretix.mine.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class Message(
        val id: Long,
        val title: String?,
        val message: String?,
        val extend: Extend?,
        @SerializedName("created_at")
        val createdAt: String?
) : Serializable {

    class Extend(
            val type: String?,
            val params: String?
    ) : Serializable

    /**
     * SOURCE retention drops Type after compilation, so unlike Album.From it cannot be read at
     * runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class Type

    companion object {

        const val TYPE_URL = "url"
        const val TYPE_ORDERS = "orders"
        const val TYPE_COUPONS = "coupons"
        const val TYPE_MEMBERSHIP = "membership"
        const val TYPE_ONLINE_PHOTO = "onlinePhoto"
        const val TYPE_NPS = "nps"
    }
}
