/*
 * Holds one category node from a search response, with its brand, node kind, price and listed
 * products; Moshi reads both enums by their @Json names rather than by constant names.
 */
package cn.dorretix.android.bu.product.model

import com.squareup.moshi.Json
import java.io.Serializable

data class SearchCategory(
        val categoryId: Long = 0,
        val categoryName: String = "",
        val host: String = "",
        val imgForList: String = "",
        val module: Brand?,
        val nodeType: NodeType?,
        val price: Float = 0f,
        val products: List<SearchCategoryProduct> = emptyList(),
        val sort: Int = 0,
        val mainImg:String = "",
        val bucket:String = ""
) : Serializable {

    /**
     * JSON values category and package map to these two constants.
     */
    enum class NodeType {
        @Json(name = "category")
        CATEGORY,
        @Json(name = "package")
        PACKAGE
    }

    enum class Brand(val serial: String) {
        @Json(name = "himo_blue")
        BLUE("himo_blue"),
        @Json(name = "himo_gold")
        GOLD("himo_gold"),
        @Json(name = "himo_kids")
        KIDS("himo_kids"),
        @Json(name = "himo_family")
        FAMILY("family"),
        @Json(name = "mainto")
        MAN_TU("mantu"),
        @Json(name = "mainto_hanfu")
        GUO_FENG("mantu_guofeng");
    }
}
