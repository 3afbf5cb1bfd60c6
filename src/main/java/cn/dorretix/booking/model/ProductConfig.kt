package cn.dorretix.booking.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 产品特殊配置
 */
class ProductConfig(
    @SerializedName("product_tip") val prodTips: List<ProdTip>?,
    @SerializedName("preg_prods") val pregProds: List<Long>?,
    @SerializedName("comment_photo_watermark_suffix") val commentPhotoWatermarkSuffix: String?,
    // 各个产品对填写日期的限制
    @SerializedName("time_limit") val timeLimit: List<TimeLimit>?,
    val christmasIds: List<Long>?,
    val christmasCountLimit: OrderCountLimit?,
    val christmasPhotoLimit: Map<Long, Int>?
): Serializable
