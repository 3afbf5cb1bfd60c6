/*
 * Stores the coupon list in BookingConstants.COUPONS, using an empty list for null, then
 * recomputes the cart against the new coupons.
 */
package cn.dorretix.booking.ui.fragment

import cn.dorretix.booking.BookingConstants
import cn.dorretix.booking.model.Coupon
import cn.dorretix.booking.utils.CartHolder
import io.reactivex.functions.Consumer

object UserCouponsConsumer : Consumer<List<Coupon>?>{
   override fun accept(it: List<Coupon>?) {
      BookingConstants.COUPONS = it ?: listOf()

      // 重新计算购物车
      CartHolder.INSTANCE.calc()
   }
}
