/*
 * Replaces the shared BookingConstants.DISCOUNTS with the given list, even an empty one; nothing
 * is merged.
 */
package cn.dorretix.booking.ui.fragment

import cn.dorretix.booking.BookingConstants
import cn.dorretix.booking.model.Discount
import io.reactivex.functions.Consumer

object StoreDiscountConsumer : Consumer<List<Discount>> {
   override fun accept(it: List<Discount>) {
      // 加载完店面优惠
      BookingConstants.DISCOUNTS = it
   }
}
