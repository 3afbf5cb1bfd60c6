/*
 * Fetches the birthday gift product from the order API, returning the raw Retrofit response to the
 * caller.
 */
package cn.dorretix.android.bu.order.state

import cn.dorretix.android.base.http.Msg
import cn.dorretix.android.bu.order.api.OrderService
import cn.dorretix.android.bu.order.model.MemberRetailProduct
import retrofit2.Response

/**
 * 获取生日赠品
 */
suspend fun getBirthdayGift(): Response<Msg<MemberRetailProduct>> {
    return OrderService.API.getBirthdayGift()
}
