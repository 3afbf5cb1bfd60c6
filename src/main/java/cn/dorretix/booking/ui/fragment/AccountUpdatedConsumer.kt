/*
 * Handles a string event by re-rendering the action's fragment view, then reloading that
 * fragment's coupons and consumed stores.
 */
package cn.dorretix.booking.ui.fragment

import io.reactivex.functions.Consumer

internal class AccountUpdatedConsumer(private val action: InitEventsAccountAction) : Consumer<String> {
   override fun accept(it: String) {
      // 渲染用户信息
      action.fragment.updateView()

      // 重新读取优惠券
      action.fragment.getUserCoupons()

      // 重新读取已消费的店面
      action.fragment.getUserConsumedStore()
   }
}
