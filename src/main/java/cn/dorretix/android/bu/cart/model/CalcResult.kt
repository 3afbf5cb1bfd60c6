/*
 * Holds a serializable cart price calculation result: overall prices and discounts, coupon, rule
 * and package breakdowns, the cart entries and a per-product split. The nested types are plain
 * data holders, and the only derived value is prodOriPrice on each product line. Every type
 * implements Serializable, so all nested values must be serializable as well.
 */
package cn.dorretix.android.bu.cart.model

import java.io.Serializable

/**
 * couponCalcInfo is the only constructor parameter without a default, so every caller must pass it
 * explicitly, even as null.
 */
data class CalcResult(

    val oriPrice: Float = 0f,

    val price: Float = 0f,

    val retailProdPrice: Float = 0f,

    val ruleDiscount: Float = 0f,

    val couponDiscount: Float = 0f,

    val couponCalcInfo: CouponCalcInfo?,

    val ruleCalcInfo: List<RuleCalcInfo> = emptyList(),

    val shopCartInfo: List<ShopCartInfo> = emptyList(),

    val packageDiscount: Float = 0f,

    val packageCalcInfo: List<PackageCalcInfo> = emptyList(),

    val productSplit: List<CalcProdResult> = emptyList()

) : Serializable {

    data class CouponCalcInfo(
        val couponId: Long = 0,
        val canUse: Boolean = false,
        val couponType: String = "",
        val canSubPrice: Float = 0f,
        val prodIds: List<Long> = emptyList(),
        val prodUids: List<String> = emptyList()
    ) : Serializable

    data class RuleCalcInfo(
        val id: Long = 0,
        val name: String = "",
        val totalDiscount: Float = 0f,
        val applyId: List<Long> = emptyList(),
        val applyUid: List<String> = emptyList(),
        val metadata: Map<String, String> = emptyMap()
    ) : Serializable

    data class ShopCartInfo(
        val id: Long = 0,
        val uid: String = ""
    ) : Serializable

    data class PackageCalcInfo(
        val id: Long = 0,
        val name: String = "",
        val totalDiscount: Float = 0f,
        val applyId: List<Long> = emptyList(),
        val applyUid: List<String> = emptyList(),
        val metadata: Metadata = Metadata()
    ) : Serializable {

        /**
         * package_retail is typed List<Any>, so serializing succeeds only if each element it holds
         * at runtime is itself Serializable.
         */
        data class Metadata(
            val package_retail: List<Any> = emptyList()
        ) : Serializable
    }

    data class CalcProdResult(
        val id: Long = 0,
        val uid: String = "",
        val name: String = "",
        val index: List<Int> = emptyList(),
        val num: Int = 0,
        val price: Float = 0f,
        val oriPrice: Float = 0f,
        val isEntity: Boolean = false,
        val services: List<CalcService> = emptyList(),

        ) : Serializable {

        /**
         * Adds the line's price, not its oriPrice, to the sum of its services' oriPrice values;
         * for example, price 10 with services of oriPrice 2 and 3 gives 15, and an empty services
         * list gives just price.
         */
        val prodOriPrice: Float
            get() = price + services.fold(0f) { sum, service -> sum + service.oriPrice }

        data class CalcService(
            val price: Float = 0f,
            val oriPrice: Float = 0f
        ) : Serializable

    }
}
