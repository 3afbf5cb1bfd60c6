/*
 * Models a coupon bound to a product card, with its nested usage template, limits, display
 * extension and jump target, all Serializable so instances can be passed whole. Enum constants
 * carry Moshi @Json names, so wire values such as "used" or "miniAPP" map onto them when Moshi
 * reads this model. Three members on Coupon answer eligibility questions: whether a weekday is
 * allowed, whether now falls in the usage window, and whether the coupon applies to services. They
 * only read fields, so results change only with the data and, for dateEnable, the clock.
 */
package cn.dorretix.android.bu.user.model

import com.squareup.moshi.Json
import java.io.Serializable
import java.time.LocalDateTime

/**
 * Every property except jump has a default, so jump must always be passed, even as null, when a
 * Coupon is built in code.
 */
data class Coupon(
    val couponId: Long = 0,
    val productCardId: Long = 0,
    val discount: Float = 0f,
    val status: CouponStatus? = null,
    val bindAt: LocalDateTime? = null,
    val startUsage: LocalDateTime? = null,
    val stopUsage: LocalDateTime? = null,
    val applyIn: ApplyIn = ApplyIn.HIMO,
    val template: Template? = null,
    val jump: Jump?
) : Serializable {

    enum class ApplyIn {
        @Json(name = "family")
        FAMILY,

        @Json(name = "himo")
        HIMO
    }

    /**
     * A missing template, limit or period list means no weekday restriction and yields true; a
     * present but empty list yields false, since contains finds nothing. For example, period [1,
     * 2] with dayInWeek 3 gives false.
     */
    fun weekdayEnable(dayInWeek: Int): Boolean {
        return template?.limit?.reservationPeriod?.contains(dayInWeek) ?: true
    }

    /**
     * Both bounds are exclusive, so at exactly startUsage or stopUsage the result is false; a null
     * bound leaves that side open. The clock is read on every call.
     */
    fun dateEnable(): Boolean {
        val time = LocalDateTime.now()
        val start = startUsage == null || time.isAfter(startUsage)
        val stop = stopUsage == null || time.isBefore(stopUsage)
        return start && stop
    }

    /**
     * Product coupons apply to services whatever their limits say; other types need
     * product.actionScope set, and any missing link in the chain yields false.
     */
    val applyToService: Boolean
        get() {
            if (template?.type == CouponType.PRODUCT_COUPON) return true
            return template?.limit?.product?.actionScope ?: false
        }

    data class Template(
        val id: Long = 0,
        val name: String = "",
        val special: Int = 0,
        val limit: Limit? = null,
        val extend: Extend? = null,
        val type: CouponType? = null
    ) : Serializable

    /**
     * storeIds, productIds and reservationPeriod may hold null elements; a null entry never
     * matches the non-null day passed to weekdayEnable.
     */
    data class Limit(
        val storeIds: List<Long?> = emptyList(),
        val productIds: List<Long?> = emptyList(),
        val store: StoreLimit? = null,
        val product: ProductLimit? = null,
        val maxDeduction: Float = 0f,
        val reservationPeriod: List<Int?> = emptyList(),
        val maxPeople: Int = 0,
        val isAttachRepairCoupon: Boolean = false,
        val isAttachGiftCard: Boolean = false,
        val isAttachOtherCoupon: Boolean = false,
    ) : Serializable {

        data class StoreLimit(
            val type: String? = null,
            val needs: List<Long> = emptyList(),
            val autoSync: Boolean = false,
        ) : Serializable


        data class ProductLimit(
            val actionScope: Boolean = false,
            val productGroup: List<Long> = emptyList(),
            val childProduct: List<Long> = emptyList(),
            val serviceProduct: List<Long> = emptyList(),
            val maxDeduction: Float = 0f,
            val people: People? = null,
            //jxjy商品id以及对应的数量
            val jxjy: Map<Long, Int>? = emptyMap(),
            val `package`: List<Long> = emptyList(),

            val type: String? = null
        ) : Serializable {
            data class People(val type: String?, val num: Int = 0) : Serializable
        }

    }

    data class Extend(
        val storeType: Storetype? = null,
        val description: String = "",
        val showRemark: Int = 0,
        val showTag: String = "",
        val replaceRule: Map<String, List<ReplaceRule>> = emptyMap()
    ) : Serializable

    /**
     * serial repeats the JSON name, giving the same string without going through Moshi.
     */
    enum class CouponType(val serial: String) {
        @Json(name = "decrease_coupon")
        DECREASE_COUPON("decrease_coupon"),

        @Json(name = "discount_coupon")
        DISCOUNT_COUPON("discount_coupon"),

        @Json(name = "product_coupon")
        PRODUCT_COUPON("product_coupon"),

        @Json(name = "ds_repair")
        DS_REPAIR("ds_repair"),

        @Json(name = "ds_print")
        DS_PRINT("ds_print")
    }

    enum class CouponStatus {
        @Json(name = "activated")
        ACTIVATED,

        @Json(name = "inactivated")
        INACTIVATED,

        @Json(name = "unused")
        UNUSED,

        @Json(name = "used")
        USED,

        @Json(name = "abolished")
        ABOLISHED,

        @Json(name = "expired")
        EXPIRED
    }

    data class ReplaceRule(
        val money: Float = 0f,
        val coverId: Long = 0,
        val startUsage: String = "",
        val stopUsage: String = "",
        val name: String = "",
        val count: Int = 0,
        val templateId: Long = 0,
    ) : Serializable

    data class Jump(
        val type: JumpType = JumpType.NONE,
        val productId: Long = 0,
        val categoryId: Long = 0,
        val packageId: Long = 0,
        val miniOriginalAppId: String = "",
        val miniPagePath: String = "",
        val appPagePath: String = "",
        val miniAppEnv: String = "",
        val url: String = ""
    ) : Serializable {
        /**
         * MINI_APP and ORIGIN_APP map from camel-case wire names, unlike the all-lowercase names
         * of the other constants.
         */
        enum class JumpType {
            @Json(name = "product")
            PRODUCT,

            @Json(name = "category")
            CATEGORY,

            @Json(name = "package")
            PACKAGE,

            @Json(name = "miniAPP")
            MINI_APP,

            @Json(name = "originApp")
            ORIGIN_APP,

            @Json(name = "url")
            URL,

            @Json(name = "none")
            NONE
        }
    }
}
