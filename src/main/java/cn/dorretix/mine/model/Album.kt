/*
 * Holds an album order as Gson reads it from JSON, with its photos nested as Photo items. Both
 * classes are Serializable, so an album can be passed whole, and orderFrom holds one of the two
 * companion strings.
 */
package cn.dorretix.mine.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class Album(
        @SerializedName("order_num")
        val orderNum: String?,
        @SerializedName("reserve_time")
        val reserveTime: String?,
        @SerializedName("order_from")
        @From
        val orderFrom: String?,
        val photos: List<Photo>?
) : Serializable {

    class Photo(
            val id: Long,
            val path: String?,
            @SerializedName("size_data")
            val sizeData: String?
    ) : Serializable

    companion object {

        const val FROM_ORDER = "own"
        const val FROM_SHARE = "share"
    }

    /**
     * Runtime retention lets reflection read From on orderFrom, but the annotation does not check
     * the value itself.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class From
}
