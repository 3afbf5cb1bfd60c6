/*
 * Models a coupon as Gson reads it from JSON, along with its nested rules: the template, the usage
 * limits, the people and store limits and the extra display data. The JSON uses snake_case keys,
 * which @SerializedName maps onto the camelCase properties. Coupon itself offers two checks, one
 * on the day of the week and one on the current date. Both treat a missing rule as no restriction.
 * Every class here is Serializable, so a whole coupon can be passed around as a Java-serialized
 * object.
 */
package cn.dorretix.booking.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.time.LocalDateTime

class Coupon(
        val id: Long,
        val discount: Float,
        val status: String?,
        @SerializedName("start_usage")
        val startUsage: LocalDateTime?,
        @SerializedName("stop_usage")
        val stopUsage: LocalDateTime?,
        val template: Template? = null
) : Serializable {

    /**
     * The call walks template, then limit, then reservationPeriod. If any of them is null the day
     * counts as allowed. Otherwise the day is allowed only if the list holds dayInWeek.
     */
    fun weekdayEnable(dayInWeek: Int): Boolean {
        return template?.limit?.reservationPeriod?.contains(dayInWeek) ?: true
    }

    /**
     * Both bounds are exclusive. A null bound is open.
     */
    fun dateEnable(): Boolean {
        val time = LocalDateTime.now()
        // For example, with startUsage at 10:00, the check is true at 10:01 and false at exactly
        // 10:00.
        val start = startUsage?.let { time.isAfter(it) } ?: true
        val end = stopUsage?.let { time.isBefore(it) } ?: true
        return start && end
    }

    class Template(
            val id: Long,
            val name: String?,
            @SerializedName("action_scope")
            val actionScope: Boolean,
            val special: Int,
            val limit: Limit?,
            val extend: Extend?,
            val type: CouponType?
    ) : Serializable

    enum class CouponType(val serial: String) {
        @SerializedName("decrease_coupon")
        DECREASE_COUPON("decrease_coupon"),

        @SerializedName("discount_coupon")
        DISCOUNT_COUPON("discount_coupon"),

        @SerializedName("product_coupon")
        PRODUCT_COUPON("product_coupon")
    }


    /**
     * maxDeduction here is separate from the one in ProductLimit. Each is read from its own
     * max_deduction key at its own level.
     */
    class Limit(
            @SerializedName("store_ids")
            val storeIds: List<Long>? = null,
            @SerializedName("product_ids")
            val productIds: List<Long>? = null,
            @SerializedName("store")
            val store: StoreLimit?,
            @SerializedName("product")
            val product: ProductLimit?,
            @SerializedName("max_deduction")
            val maxDeduction: Float,
            @SerializedName("reservation_period")
            val reservationPeriod: List<Int>?
    ) : Serializable {
        class StoreLimit(
                val type: StoreLimitType?,
                val needs: List<Long>?
        ) : Serializable

        class ProductLimit(
                @SerializedName("action_scope")
                val actionScope: Boolean,
                @SerializedName("product_group")
                val productGroup: List<Long>?,
                @SerializedName("child_product")
                val childProduct: List<Long>?,
                @SerializedName("service_product")
                val serviceProduct: List<Long>?,
                @SerializedName("max_deduction")
                val maxDeduction: Float,
                val people: PeopleLimit?,
                val jxjy: JXJY?
        ) : Serializable {
            class People(
                    val type: String?,
                    val num: Int
            ) : Serializable

            class JXJY(
                    @SerializedName("product_id")
                    val productId: Long,
                    val num: Int
            ) : Serializable
        }
    }

    /**
     * Gson maps these JSON strings to the constants. A string that matches no constant leaves the
     * field null.
     */
    enum class StoreLimitType {
        @SerializedName("price_area")
        PRICE_AREA,
        @SerializedName("multi_store")
        MULTI_STORE,
        @SerializedName("store_type")
        STORE_TYPE
    }

    /**
     * Like its siblings this is Serializable, so a coupon that holds one can be
     * Java-serialized.
     */
    class PeopleLimit(
            val num: Int,
            val type: ProductPeopleLimitType?
    ) : Serializable

    enum class ProductPeopleLimitType {
        @SerializedName("max")
        MAX,
        @SerializedName("min")
        MIN,
        @SerializedName("auto_defined")
        AUTO_DEFINED
    }

    class Extend(
            val storeType: Storetype?,
            val description: String?,
            @SerializedName("show_remark")
            val showRemark: Int
    ) : Serializable
}
