/*
 * Holds a product's tip configuration as read from JSON: the spec type, the product or package ids
 * it covers, and a SpecialExplanation that groups title, image, toast, link and order tips. Each
 * tip type has its own optional time window and its own city lists. The two companion functions
 * use those fields to decide whether a tip applies now and in the current city.
 */
package cn.dorretix.android.base.model

import com.squareup.moshi.Json
import java.io.Serializable
import java.time.LocalDateTime

class ProdTip constructor(
    val sort: Int=0,
        //是否包邮类型(packges-整包，product-商品)
    val specType: SpecType?,
    val limitProdId: List<Long> = emptyList(),
        //指定包邮所有规格服务
    @Json(name = "limitPackgesId") val limitPackagesId: List<Long> = emptyList(),
    val specialExplanation: SpecialExplanation?
): Serializable {

    companion object {
        /**
         * Both bounds are inclusive, and a null bound leaves that side open. For example, with a
         * null start and an end at noon, the result is true up to and including noon and false
         * afterwards.
         */
        fun isTimeEnable(startTime: LocalDateTime?, endTime: LocalDateTime?): Boolean {
            if (startTime == null && endTime == null) return true
            val now = LocalDateTime.now()
            return (startTime == null || !now.isBefore(startTime)) && (endTime == null || !now.isAfter(endTime))
        }

        /**
         * Returns false when the city is unknown and true when both lists are empty. Otherwise
         * expectCity is an allow-list and takes precedence, and limitCity is used as a block-list
         * only when expectCity is empty. For example, with expectCity [1,2], limitCity [2] and
         * city 2, the result is true.
         */
        fun isCityEnable(limitCity: List<Long>?, expectCity: List<Long>?, curCityId: Long?): Boolean {
            return if (curCityId == null) {
                false
            } else if (limitCity.isNullOrEmpty() && expectCity.isNullOrEmpty()) {
                true
            } else if (expectCity?.isNotEmpty() == true) {
                expectCity.contains(curCityId)
            } else if (limitCity?.isNotEmpty() == true) {
                !limitCity.contains(curCityId)
            } else {
                false
            }
        }
    }

    enum class SpecType {
        /**
         * Moshi maps the JSON value "packges" to PACKAGES, so the JSON spelling must stay as it
         * is.
         */
        @Json(name = "packges")
        PACKAGES,
        @Json(name = "product")
        PRODUCT
    }

    class SpecialExplanation constructor(
        val title: List<TitleTip> = emptyList(),
        val img: List<ImgTip> = emptyList(),
        val toastTip: List<ToastTip> = emptyList(),
        val link: List<Link> = emptyList(),
        val orderTip: List<OrderTip> = emptyList()
    ): Serializable

    /**
     * Like the other tip classes, this holds startTime/endTime and limitCity/expectCity in the
     * shapes that isTimeEnable and isCityEnable accept. Null times and empty lists mean that side
     * is unrestricted.
     */
    class TitleTip(
        val id: String = "",
        val startTime: LocalDateTime? = null,
        val endTime: LocalDateTime? = null,
        val limitCity: List<Long> = emptyList(),
        val expectCity: List<Long> = emptyList(),
        val text: List<String> = emptyList(),
        val infoTip: List<String> = emptyList()
    ): Serializable

    class ImgTip(
        val id: Long = 0L,
        val startTime: LocalDateTime? = null,
        val endTime: LocalDateTime? = null,
        val limitCity: List<Long> = emptyList(),
        val expectCity: List<Long> = emptyList(),
        // 显示位置（discovery-发现页，search-搜索列表页，prodDetail-商品详情页）
        val tipType: String = "",
        val url: String = "",
        val imgTipExplain: String = ""
    ): Serializable

    class ToastTip(
        val id: Long = 0L,
        val startTime: LocalDateTime? = null,
        val endTime: LocalDateTime? = null,
        val limitCity: List<Long> = emptyList(),
        val expectCity: List<Long> = emptyList(),
        val toastText: String = ""
    ): Serializable

    class Link(
        // 显示位置（discovery-发现页，search-搜索列表页，prodDetail-商品详情页）
        val tipType: String = "",
        val linkDesc: String = "",
        val linkText: String = "",
        val url: String = "",
        val urlLink: String = "",
        // 生效规格（product-单个商品，packges-指定的所有套餐）
        val specType: String = "",
        val limitCity: List<Long> = emptyList(),
        val expectCity: List<Long> = emptyList(),
        val startTime: LocalDateTime? = null,
        val endTime: LocalDateTime? = null
    ): Serializable

    class OrderTip(
        //显示位置（discovery-发现页，search-搜索列表页，prodDetail-商品详情页）
        val tipType: String = "",
        //提示文案
        val orderTipText: String = "",
        // 生效规格（product-单个商品，packges-指定的所有套餐）
        val specType: String = "",
        val limitCity: List<Long> = emptyList(),
        val expectCity: List<Long> = emptyList(),
        val startTime: LocalDateTime? = null,
        val endTime: LocalDateTime? = null
    ): Serializable

}
