/*
 * Copies the coupon and gift card limited tip from order list states into the scene adapter.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.bu.order.state.OrderListState

internal class CouponGiftCardTipUpdater(private val scene: SubmitOrderScene) {
    suspend operator fun invoke(state: OrderListState) {
        // A null tip keeps the adapter's earlier tip.
        if (state.couponGiftCardLimitedTip != null) {
            scene.adapter.couponGiftCardTipLimitedTipInfo = state.couponGiftCardLimitedTip
        }
    }
}
