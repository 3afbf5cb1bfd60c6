/*
 * Request body changing a photo's status, optionally with print layout data; Gson writes photoId
 * and printData as snake_case keys.
 */
package cn.dorretix.order.api.requestBody

import cn.dorretix.order.model.PhotoStatus
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class UpdatePhotoBody(
        @SerializedName("photo_id")
        val photoId: Long,
        val status: PhotoStatus,
        @SerializedName("print_data")
        val printData: PrintData?=null
): Serializable {
    /**
     * Nested types also implement Serializable, because serializing the body also serializes
     * printData and its optionObj.
     */
    class PrintData(
            val optionObj: OptionObj,
            val locationInfo: String): Serializable {
        class OptionObj(
                val baseWidth: Float,
                val checkName: String,
                val location: String,
                val ratio: String
        ): Serializable
    }
}
