/*
 * Holds an order's photo list as Gson reads it from JSON through the @SerializedName keys. Each
 * Photo picks the path it shows and a status label on its own. display() builds on displayPath()
 * but prefers the in-memory watermarkData. displayStatus() reads status together with the size of
 * histories.
 */
package cn.dorretix.order.model

import cn.dorretix.order.OrderConstants
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class OrderPhotos(
        val id: Long,
        @SerializedName("serial_no") val serialNO: String?,
        @SerializedName("customer_name") val customerName: String?,
        @SerializedName("customer_phone") val customerPhone: String?,
        @SerializedName("user_sig") val userSig: String?,
        @SerializedName("retoucher_no") val retoucherNO: String?,
        val photos: List<Photo>?
) : Serializable {

    class Photo(
            val id: Long,
            @SerializedName("serial_number_id") val serialNumberId: Long,
            @SerializedName("cloud_photo_id") val cloudPhotoId: Long,
            @SerializedName("original_path") val originalPath: String?,
            @SerializedName("final_path") val finalPath: String?,
            var status: PhotoStatus?,
            @SerializedName("display_photo") val displayPhoto: String?,
            @SerializedName("skip_trim") val skipTrim: Boolean,
            @SerializedName("product_id") val productId: Long,
            @SerializedName("photo_id") val photoId: Long,
            @SerializedName("path") val path: String?,
            val histories: List<Photo>?
    ) : Serializable {

        fun displayPath(): String {
            // Falls back in order from finalPath to displayPhoto to path, skipping only nulls, and
            // gives "" when all three are null; e.g. finalPath null and displayPhoto "a.jpg" give
            // "a.jpg".
            return finalPath ?: displayPhoto ?: path ?: ""
        }

        fun display(): String {
            // A non-null watermarkData wins outright; otherwise OrderConstants.compressPhotoHost
            // is prefixed to displayPath(), so an empty path yields the prefix alone.
            return watermarkData ?: OrderConstants.compressPhotoHost + displayPath()
        }

        @Expose(serialize = false, deserialize = false)
        var watermarkData: String? = null

        // 前台显示的成片状态
        fun displayStatus(): String {
            // A null status skips the when and reaches the final empty-string return.
            status?.let {
                return when (it) {
                    PhotoStatus.UNTREATED -> "首次成片"
                    PhotoStatus.SENT, PhotoStatus.PROCESSING -> {
                        // SENT or PROCESSING get the latest label only with more than one history,
                        // e.g. two entries; null or one entry gives the first label.
                        if ((histories?.size ?: 0) > 1) "最新成片"
                        else "首次成片"
                    }
                    PhotoStatus.UPDATED -> "最新成片"
                    PhotoStatus.CONFIRMED, PhotoStatus.TYPESETED -> "最终成片"
                    else -> ""
                }
            }
            return ""
        }
    }
}
