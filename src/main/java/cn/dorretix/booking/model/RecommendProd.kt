package cn.dorretix.booking.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 推荐产品图片
 */
class RecommendProd(
    val id: Long,
    @SerializedName("img_path") val imgPath: String,
    val type: String
): Serializable
