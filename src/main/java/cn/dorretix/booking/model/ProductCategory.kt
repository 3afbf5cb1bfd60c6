/*
 * Models a photography product category decoded by Gson, holding its child products, price and
 * image extension data. It builds the image URLs for the cart, list and detail views by passing
 * the stored paths through the extension's actualImageUrl.
 */
package cn.dorretix.booking.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 摄影产品
 */
class ProductCategory(
    val id: Long,
    @SerializedName("parent_id") val parentId: Long,
    var name: String = "",
    @SerializedName("eng_name") val engName: String = "",
    @SerializedName("full_name") val fullName: String = "",
    val sort: Int,
    val multiple: Boolean,
    val status: String = "",
    val extend: ImgExtend? = null,
    val price: Price? = null,
    val children: List<Product>? = null,
    @SerializedName("main_img") val mainImg: String = "",
    @SerializedName("is_share_order_show") val isShareOrderShow: Boolean // 是否在分享订单页面显示
): Serializable {
    @Expose(serialize = false, deserialize = false)
    var isSelected: Boolean = false

    @SerializedName("share_desc") var shareDesc: String? = null
    @SerializedName("share_link") var shareLink: String? = null
    @SerializedName("share_mini_link") var shareMiniLink: String? = null

    /**
     * Returns "" when extend is null, and passes a null url on as "".
     */
    fun actualImageUrl(url: String?): String {
        return extend?.actualImageUrl(url ?: "") ?: ""
    }

    fun cartImgUrl(): String {
        return actualImageUrl(extend?.imgForCart)
    }

    fun listImgUrl(): String {
        return actualImageUrl(extend?.imgForList)
    }

    /**
     * Only the first detail image path is used.
     */
    fun detailImgUrl(): String {
        return actualImageUrl(extend?.imgForDetail?.get(0))
    }
}
