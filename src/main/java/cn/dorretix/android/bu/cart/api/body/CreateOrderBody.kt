/*
 * Nested immutable data classes describe one user plus a list of orders, each order tied to a
 * store id and carrying discount totals, bundled products and retail items. Every class in the
 * tree implements Serializable, so the whole object can go through Java serialization. A field
 * added later with a non-serializable type would make that fail with NotSerializableException.
 */
package cn.dorretix.android.bu.cart.api.body

import java.io.Serializable

/**
 * channel and platform have defaults, so callers only have to pass userInfo and orders.
 */
data class CreateOrderBody(
    val userInfo: UserInfo,
    val orders: List<Order>,
    val channel: Int = 0,
    val platform: String = "android"
) : Serializable {

    /**
     * Only userBirthday is required; every other field may be null.
     */
    data class UserInfo(
        val userBirthday: String,
        val userName: String?,
        val userPhone: String?,
        val userSex: String?,
        val contact: String?,
        val gestationalWeek: Int?,
    ) : Serializable

    /**
     * exchangeBirthGift defaults to false when omitted.
     */
    data class Order(
        val giftCardMoney: Float,
        val retailGiftCardMoney: Float,
        val orderDiscount: OrderDiscount,
        val products: List<Product>,
        val retailProduct: List<RetailProduct>,
        val reserveTime: String,
        val storeId: Long,
        val exchangeBirthGift: Boolean = false
    ) : Serializable {
        /**
         * Amounts are Float, so sums of them can carry rounding error.
         */
        data class OrderDiscount(
            val oriMoney: Float,
            val packageDiscountIds: List<Long>, // 使用的套餐优惠券ID
            val packageDiscountMoney: Float, // 套餐优惠券抵扣金额
            val peopleDiscountMoney: Float,
            val productDiscountDeductionMoney: Float, // 商品优惠抵扣金额
            val productDiscountIds: List<Long>, // 商品优惠ID
            val couponDeductionMoney: Float, // 优惠券抵扣金额
            val couponId: Long, // 优惠券ID
            val productCardDeductionMoney: Float,
            val productCardId: Long,
        ) : Serializable

        /**
         * Jxjy and Service below default every field to zero, so an instance built with no
         * arguments is all zeros.
         */
        data class Product(
            val jxjy: List<Jxjy>,
            val num: Int,
            val packageId: Long,
            val peopleNum: Int,
            val productId: Long,
            val services: List<Service>,
            val subPackageId: Long,
            val uniqueId: String,
            val useCoupon: Boolean,
            val isRecommendProduct: Boolean
        ) : Serializable {
            data class Jxjy(
                val jxjyNum: Int = 0,
                val peopleNum: Int = 0,
            ) : Serializable

            data class Service(
                val num: Int = 0,
                val peopleNum: Int = 0,
                val serviceId: Long = 0L,
            ) : Serializable
        }

        /**
         * Unlike subPackageId in Product, this one may be null.
         */
        data class RetailProduct(
            val num: Int,
            val retailProductId: Long,
            val skuId: Long,
            val subPackageId: Long?
        ) : Serializable
    }
}
