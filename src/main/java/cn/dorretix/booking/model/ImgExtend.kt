/*
 * Image and display settings for an item, read from snake_case JSON. The stored image paths are
 * relative, and the URL helpers build full addresses by prefixing host. The class also carries
 * service item texts, product and special explanations, and people-count ranges.
 */
package cn.dorretix.booking.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ImgExtend(
    val host: String = "",
    val samples: List<String> = emptyList(),
    @SerializedName("img_for_cart") val imgForCart: String?,
    @SerializedName("img_for_list") val imgForList: String?,
    @SerializedName("img_for_detail") val imgForDetail: List<String>?,
    @SerializedName("img_for_service") val imgForService: List<ImgService>,
    @SerializedName("service_item_set") val serviceItemSet: ServiceItemSet?,
    @SerializedName("product_explanation") val productExplanation: Explanation?,
    @SerializedName("special_explanation") val specialExplanation: Explanation?,
    @SerializedName("people_num_config") val peopleNumConfig: List<PeopleNumCofig>?
) : Serializable {
    /**
     * Joins by plain concatenation with no separator added, so host "h/" and url "a.png" give
     * "h/a.png".
     */
    fun actualImageUrl(url: String?) = host + url
    fun cartImgUrl() = actualImageUrl(imgForCart)
    fun listImgUrl() = actualImageUrl(imgForList)
    /**
     * Uses only the first detail image. When imgForDetail is present it must be non-empty, or
     * get(0) throws IndexOutOfBoundsException.
     */
    fun detailImgUrl() = actualImageUrl(imgForDetail?.get(0))

    class ImgService(val img: String = "", val city: List<Long>?) : Serializable

    class ServiceItemSet(
        val cy: String = "",
        val fz: String = "",
        val hz: String = "",
        val ps: String = "",
        val xt: String = ""
    ) : Serializable

    /**
     * Each entry gives an allowed people range with min_num and max_num bounds.
     */
    class PeopleNumCofig(
        val id: Long,
        val name: String,
        @SerializedName("min_num")
        val minNum: Int,
        @SerializedName("max_num")
        val maxNum: Int
    ) : Serializable {
        @Expose(deserialize = false, serialize = false)
        var peopleNum: Int = 0
    }
}
