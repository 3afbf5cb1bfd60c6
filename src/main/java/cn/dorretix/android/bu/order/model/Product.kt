/*
 * Describes one product line of an order: its amounts, status, services and attached discounts. It
 * also declares the wire-name enums for status and third-party product type. Every property except
 * the three nullable objects has a default, so only those three must be passed when constructing
 * it. Because it is Serializable, each nested property type must also be serializable for Java
 * serialization to succeed.
 */
package cn.dorretix.android.bu.order.model

import com.squareup.moshi.Json
import java.io.Serializable

data class Product(
    val couponPreferential: CouponPreferential?,
    val hasRetakeProduct: Boolean = false,
    val jxjyService: List<JxjyService> = emptyList(),
    val num: Int = 0,
    val peopleNum: Int = 0,
    val priceCalcInfo: PriceCalcInfo?,
    val productCardPreferential: ProductCardPreferential?,
    val productId: Long = 0,
    val subPackageId: Long = 0,
    val productImage: String = "",
    val productMoney: Float = 0f,
    val productName: String = "",
    val categoryName: String = "",
    val productTotalMoney: Float = 0f,
    val productTotalRealMoney: Float = 0f,
    val realMoney: Float = 0f,
    val refundStatus: String = "",
    val service: List<Service> = emptyList(),
    val status: String = "",
    val upgradeService: List<UpgradeService> = emptyList(),
    val thirdPartyProductType: ThirdPartyProductType?,
    val saleSkuId: Long = 0,
) : Serializable {
    enum class Status {
        @Json(name = "submitted")
        SUBMITTED,

        @Json(name = "paid")
        PAID,

        @Json(name = "canceled")
        CANCELED,

        @Json(name = "closed")
        CLOSED,

        @Json(name = "closed_by_refund")
        CLOSED_BY_REFUND,

        @Json(name = "closed_by_turn_out")
        CLOSED_BY_TURN_OUT,

        @Json(name = "close_by_modify")
        CLOSE_BY_MODIFY,

        @Json(name = "refunding")
        REFUNDING
    }

    /**
     * Moshi rejects any value other than cloud_music unless a fallback adapter is configured.
     */
    enum class ThirdPartyProductType {
        @Json(name = "cloud_music")
        CLOUD_MUSIC,
    }
}
