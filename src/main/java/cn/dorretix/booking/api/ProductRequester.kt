/*
 * Builds three lookup streams from the user and product services. In each stream a filter drops
 * the responses it rejects, and a doOnNext consumer stores what passes. Those steps run only when
 * the caller subscribes, and they run again on every subscription.
 */
package cn.dorretix.booking.api

import cn.dorretix.booking.ui.fragment.ConsumedStoreConsumer
import cn.dorretix.booking.ui.fragment.ConsumedStoreFilter
import cn.dorretix.booking.ui.fragment.ProdTipsResponseConsumer
import cn.dorretix.booking.ui.fragment.ProdTipsResponseFilter
import cn.dorretix.booking.ui.fragment.UserCouponsConsumer
import cn.dorretix.booking.ui.fragment.UserCouponsFilter
import cn.dorretix.booking.ui.fragment.UserCouponsMapper

/**
 * The shared booking lookups: each request stores its result in BookingConstants; the caller subscribes.
 */
object ProductRequester {
    /**
     * Coupons pass the filter first and are then mapped, so the consumer receives the mapped
     * value.
     */
    fun getUserCoupons() = UserService.INSTANCE.getAvailableCoupons()
        .filter(UserCouponsFilter).map(UserCouponsMapper).doOnNext(UserCouponsConsumer)

    fun getProdTips() = ProductService.INSTANCE.getProductTips()
        .filter(ProdTipsResponseFilter).doOnNext(ProdTipsResponseConsumer)

    fun getUserConsumedStore() = UserService.INSTANCE.getUserConsumedStore()
        .filter(ConsumedStoreFilter).doOnNext(ConsumedStoreConsumer)
}
