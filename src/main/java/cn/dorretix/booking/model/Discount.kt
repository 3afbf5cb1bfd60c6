/*
 * Serializable discount model mapped from snake_case JSON, holding a rule made of an ordered pipe
 * of rule items whose payloads are one of a sealed set of filters, checkers, applies and nested
 * statements. The code here only reads that tree in haHeaderDiscountRule, which scans the
 * top-level pipe for a metadata entry marking the discount as a header discount. The transient
 * isHeaderDiscount flag is separate from that scan and starts false.
 */
package cn.dorretix.booking.model

import android.util.ArrayMap
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.time.LocalDateTime

class Discount(
    val id: Long,
    val name: String?,
    val sort: Int,
    val group: String?,
    @SerializedName("store_classification_id") val storeClassificationId: Int,
    val rule: Rule?,
    @SerializedName("discount_start_time") val discountStartTime: LocalDateTime?,
    @SerializedName("discount_end_time") val discountEndTime: LocalDateTime?
) : Serializable {
    companion object {
        /**
         * Metadata key that haHeaderDiscountRule matches inside DiscountMetadataApply data.
         */
        const val HEADER_DISCOUNT_META = "isHeaderDiscount"
    }

    /**
     * The backing field is transient, so Java serialization and Gson's default settings skip it,
     * and it comes back false after a round trip.
     */
    @Transient
    var isHeaderDiscount: Boolean = false

    /**
     * Only items directly in rule.pipe are checked, not those nested in statement payloads. A null
     * rule or pipe, or an empty pipe, gives false. For example, data {"isHeaderDiscount":"true"}
     * gives true, but "TRUE" gives false because the match is case-sensitive.
     */
    fun haHeaderDiscountRule() = rule?.pipe?.any { item ->
        val payload = item.payload
        if (payload is RulePayload.DiscountMetadataApply) {
            payload.data.any {
                // Map.Entry destructures into key and value through component1 and component2.
                val (key, value) = it
                key == HEADER_DISCOUNT_META && value == "true"
            }
        } else false
    } ?: false

    class Rule(
        val config: RuleConfig?,
        val pipe: List<RuleItem>?
    ) : Serializable

    class RuleConfig(
        val removeDiscountProduct: Boolean?,
        val removeRetailProduct: Boolean?
    ) : Serializable

    class RuleItem(
        val name: String?,
        val payload: RulePayload?
    ) : Serializable

    /**
     * Because the hierarchy is sealed, a when over RulePayload can list every subtype and be
     * exhaustive. Statement subtypes nest further RuleItem lists.
     */
    sealed class RulePayload : Serializable {
        class ProductFilter(
            val list: List<Long>?, val removeIfNotSuitable: Boolean?
        ) : RulePayload()

        class ProductOrServiceFilter(
            val list: List<Long>?, val removeIfNotSuitable: Boolean?
        ) : RulePayload()

        class ServiceFilter(
            val list: List<Long>?,
            val removeProductIfNotSuitable: Boolean?,
            val removeServiceIfNotSuitable: Boolean?
        ) : RulePayload()

        class AlreadyDiscountFilter(
            val removeProduct: Boolean?,
            val removeService: Boolean?,
            val removeUsePreferentialProduct: Boolean?
        ) : RulePayload()

        class MaxChecker(
            val data: Expr?, val max: Expr?
        ) : RulePayload()

        class MinChecker(
            val data: Expr?, val min: Expr?
        ) : RulePayload()

        class BetweenChecker(
            val data: Expr?, val min: Expr?, val max: Expr?
        ) : RulePayload()

        class DecreaseApply(
            val decrease: Expr?, val count: Expr?
        ) : RulePayload()

        class DiscountApply(
            val discount: Expr?
        ) : RulePayload()

        class PackApply(
            val num: Expr?
        ) : RulePayload()

        class UserVariableApply(
            val data: Map<String, String>
        ) : RulePayload()

        class DiscountMetadataApply(
            val data: Map<String, String>
        ) : RulePayload()

        class ChildStatement(
            val subRuleItems: List<RuleItem>?
        ) : RulePayload()

        class AndStatement(
            val subRuleItems: List<RuleItem>?
        ) : RulePayload()

        class OrStatement(
            val subRuleItems: List<RuleItem>?
        ) : RulePayload()

        class NotStatement(
            val subRuleItems: List<RuleItem>?
        ) : RulePayload()

        class OnlyPlatformStatement(
            val only: List<Int>?,
            val pipe: List<RuleItem>?
        ) : RulePayload()

        /**
         * Each string key in cond maps to its own list of rule items. The map is Android's
         * ArrayMap, so this type needs the Android runtime.
         */
        class SelectStatement(
            val data: Expr?,
            val cond: ArrayMap<String, List<RuleItem>>?
        ) : RulePayload()

        /**
         * Unlike the other statements, these three lists are non-null. The backticks are needed
         * because true and false are Kotlin keywords.
         */
        class IfStatement(
            val cond: List<RuleItem>, val `true`: List<RuleItem>, val `false`: List<RuleItem>
        ) : RulePayload()
    }

    /**
     * Holds three optional sources for a value, all null by default.
     */
    class Expr(
        val singleValue: String? = null,
        val provider: Pair<String, String>? = null,
        val priceProvider: ProductPriceProvider? = null
    )

    class ProductPriceProvider(
        val sort: String?,
        val type: String?,
        val position: Int
    )
}
