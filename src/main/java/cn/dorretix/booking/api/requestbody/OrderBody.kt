/*
 * Request body for createOrder: customer details, reservation time, products and retail items,
 * plus each deduction applied, such as gift card, coupon, product card, discounts and people
 * discount. Money fields default to 0f.
 */
package cn.dorretix.booking.api.requestbody

import java.io.Serializable

/**
 * retailDetail, gestationalWeek and exchangeBirthGift have no defaults, so every caller must
 * supply them. The other fields fall back to zero, empty or null, and platform falls back to a
 * fixed tag.
 */
class OrderBody(
    val userPhone: String = "",
    val userName: String = "",
    val userSex: String = "",
    val userBirthday: String = "",
    val reserveTime: String = "",
    val detail: List<ProductBody>? = null,
    val giftCardMoney: Float = 0f,
    val couponId: Long = 0,
    val couponDeductionMoney: Float = 0f,
    val productCardId: Long = 0,
    val productCardDeductionMoney: Float = 0f,
    val productDiscountIds: List<Long>? = null,
    val productDiscountDeductionMoney: Float = 0f,
    val peopleDiscountMoney: Float = 0f,
    val storeId: Long = 0,
    val oriMoney: Float = 0f,
    val retailDetail: List<RetailBody>,
    val gestationalWeek: Int,
    val exchangeBirthGift: Boolean,
    val channel: Int = 0,
    val note: String = "",
    val platform: String="mantu_app",
    ) : Serializable
