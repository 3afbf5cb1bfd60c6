/*
 * Requests the user's usable coupons from UserService.API and returns the raw Retrofit response
 * unchecked.
 */
package cn.dorretix.android.bu.user.state

import cn.dorretix.android.base.http.Msg
import cn.dorretix.android.bu.user.api.UserService
import cn.dorretix.android.bu.user.model.UsableCoupon
import retrofit2.Response

/**
 * 查询可用优惠券
 */
suspend fun getUsableCouponsIo(): Response<Msg<UsableCoupon>> {
    return UserService.API.getUsableCoupons()
}
