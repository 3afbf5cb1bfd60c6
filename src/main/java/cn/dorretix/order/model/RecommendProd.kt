/*
 * Holds one recommended item's id, image path and type, reading imgPath from img_path.
 */
package cn.dorretix.order.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RecommendProd(
        val id: String,
        @SerializedName("img_path") val imgPath: String,
        val type: String
) : Serializable
