package cn.dorretix.booking.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 摄影产品系列
 */
class ProductSeries(
    val id: Long,
    @SerializedName("parent_id") val parentId: Long,
    val name: String = "",
    @SerializedName("eng_name") val engName: String = "",
    @SerializedName("full_name") val fullName: String = "",
    val sort: Int,
    val children: List<ProductCategory>?
): Serializable
