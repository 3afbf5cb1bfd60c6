/*
 * Models a bookable photography product decoded by Gson, with @SerializedName mapping snake_case
 * JSON keys to properties. Nested types cover optional add-on services and their items, retail
 * SKUs, grid-style service options and per-count discounts. Every type implements Serializable, so
 * whole instances can go through Java serialization. Several types also carry mutable selection
 * state such as isSelected and peopleNum, which starts at false or 0 and is kept apart from the
 * decoded values.
 */
package cn.dorretix.booking.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * This constructor has parameters without defaults, so Gson finds no no-argument constructor and
 * allocates the object without running it. As a result, defaults such as name = "" or price = null
 * are not applied when a key is missing from the JSON.
 */
class Product(
    val id: Long,
    val name: String = "",
    @SerializedName("main_img") val mainImg: String = "",
    @SerializedName("mini_people_num") val miniPeopleNum: Int,
    @SerializedName("max_people_num") val maxPeopleNum: Int,
    val sort: Int,
    @SerializedName("is_entity") val isEntity: Boolean,
    @SerializedName("parent_id") val parentId: Long,
    val price: Price? = null,
    val extend: ImgExtend? = null,
    val services: List<Product.Service>? = null,
    @SerializedName("photo_num") val photoNum: Int,
    @SerializedName("retail_product_info") val retailProductInfo: List<Product.Sku>?,
    @SerializedName("gongge_services") val gongGeService: Product.GongGeService?,
    @SerializedName("gongge_discount") val gongGeDiscount: List<Product.GongGeDiscount>?,
    @SerializedName("index_array") val indexArray: List<Long>
): Serializable {
    /**
     * The share fields are declared outside the constructor, so Gson fills them by reflection only
     * when their keys are present; otherwise they stay null.
     */
    @SerializedName("share_desc") var shareDesc: String? = null
    @SerializedName("share_link") var shareLink: String? = null
    @SerializedName("share_mini_link") var shareMiniLink: String? = null

    @Expose(serialize = false, deserialize = false)
    var isSelected: Boolean = false
    @Expose(serialize = false, deserialize = false)
    var peopleNum: Int = 0
    @Expose(serialize = false, deserialize = false)
    var retailSelected: Boolean = false

    class Extend (
        val host: String = "",
        @SerializedName("sku_explanation") val skuExplanation: Explanation? = null
    ): Serializable

    class Service(
        val id: Long,
        val name: String = "",
        val multiple: Boolean,
        @SerializedName("is_required") val isRequired: Boolean,
        val extend: Extend? = null,
        @SerializedName("services") val serviceItems: List<ServiceItem>? = null
    ): Serializable {
        @Expose(serialize = false, deserialize = false)
        var isSelected: Boolean = false

        /**
         * Concatenates host and the explanation image path using Kotlin's nullable String plus, so
         * any missing part is written as the text "null"; for example, a null extend yields
         * "nullnull".
         */
        fun explanationImg(): String {
            return extend?.host + extend?.skuExplanation?.img
        }

        class ServiceItem(
            val id: Long,
            @SerializedName("product_id") val productId: Long,
            val name: String = "",
            @SerializedName("mini_people_num") val miniPeopleNum: Int,
            @SerializedName("max_people_num") val maxPeopleNum: Int,
            @SerializedName("photo_num") val photoNum: Int,
            val price: Price? = null
        ): Serializable {
            @Expose(serialize = false, deserialize = false)
            var isSelected: Boolean = false

            @Expose(serialize = false, deserialize = false)
            var peopleNum: Int = 0
        }
    }

    class Sku(
        @SerializedName("sku_id") val id: Long,
        @SerializedName("retail_product_id") val retailProductId: Long,
        @SerializedName("retail_product_name") val retailProductName: String?,
        @SerializedName("retail_product_image") val retailProductImage: String?,
        @SerializedName("labels") val properties: List<String>?,
        @SerializedName("sell_price") val sellPrice: Float,
        @SerializedName("online_price") val onlinePrice: Float,
        @SerializedName("buy_price") val buyPrice: Float,
    ): Serializable {
        @Expose(serialize = false, deserialize = false)
        var peopleNum: Int = 0

        @Expose(serialize = false, deserialize = false)
        var isSelected: Boolean = false

        /**
         * Joins the labels with "-" and then drops the final separator, so ["Red", "L"] builds
         * "Red-L-" and returns "Red-L"; null or empty labels give "".
         */
        fun showName(): String {
            val sb = StringBuilder()
            properties?.forEach {
                sb.append(it).append("-")
            }
            if (sb.endsWith("-")) {
                sb.deleteCharAt(sb.length - 1)
            }
            return sb.toString()
        }

        /**
         * Prefixes a fixed CDN host to the relative image path; a null path is appended as the
         * text "null".
         */
        fun cover(): String {
            return "https://cdn.example" + retailProductImage
        }
    }

    class GongGeService(
        val name: String?,
        val host: String?,
        @SerializedName("main_img") val mainImg: String?,
        @SerializedName("config_name") val configName: String?,
        val services: List<Service>?
    ): Serializable {

        class Service(
            val key: Int,
            val name: String?,
            val now: Float,
            @SerializedName("add_people") val addPeople: Float,
            @SerializedName("jxjy_num") val jxjyNum: Int,
            @SerializedName("max_people") val maxPeople: Int,
            @SerializedName("min_people") val minPeople: Int
        ): Serializable {
            @Transient
            var isSelected: Boolean = false
        }
    }

    class GongGeDiscount(
        @SerializedName("jxjy_num") val jxjyNum: Int,
        val discount: Float
    ): Serializable
}
