/*
 * Fetches guess-you-like recommendations for a config type and city, storing them in the
 * order-detail store and returning the response.
 */
package cn.dorretix.android.bu.order.state

import cn.dorretix.android.arch.state.Action
import cn.dorretix.android.base.http.Msg
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.success
import cn.dorretix.android.bu.order.api.OrderService
import cn.dorretix.android.bu.order.model.GuessYouLike
import retrofit2.Response

/**
 * 获取猜你喜欢推荐列表
 */
suspend fun Action<OrderDetailState>.getGuessULike(
    configType: String,
    cityId: Long
): Response<Msg<GuessYouLike>> {
    val resp = OrderService.API.getGuessULike(configType, cityId)
    // Failed or empty responses leave the store's previous value untouched.
    if (resp.success() && resp.data() != null) with(OrderDetailStore) { store.mutation.replaceGuessULike(resp.data()!!) }
    // Returned either way so callers can handle errors themselves.
    return resp
}
