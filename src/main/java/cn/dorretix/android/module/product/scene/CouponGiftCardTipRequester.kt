/*
 * Triggers the order store's action for the coupon and gift card limited tip, with OrderListStore
 * as the receiver of the call.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.bu.order.state.OrderListStore

import kotlinx.coroutines.CoroutineScope

internal class CouponGiftCardTipRequester(private val scene: SubmitOrderScene) {
    suspend operator fun invoke(scope: CoroutineScope) {
        with(OrderListStore) { scene.orderStore.action.getCouponGiftCardLimitedTip() }
    }
}
