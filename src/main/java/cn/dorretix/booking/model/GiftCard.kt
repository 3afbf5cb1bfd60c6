/*
 * Serializable gift card model that Gson fills, mapping snake_case JSON keys onto its stop-usage
 * and image path fields.
 */
package cn.dorretix.booking.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class GiftCard(
    @SerializedName("stop_usage") val stopUsage: String?,
    @SerializedName("img_path") val imgPath: String?,
    val price: Float
) : Serializable
