/*
 * Asks UserService.API whether the coupon with this id and optional type is a student coupon,
 * returning the raw response.
 */
package cn.dorretix.android.bu.user.state

import cn.dorretix.android.base.http.Msg
import cn.dorretix.android.bu.user.api.UserService
import cn.dorretix.android.bu.user.model.IsStudentCoupon
import retrofit2.Response

/**
 * 判断是否是学生优惠券
 */
suspend fun isStudentCouponIo(id: Long,type: String?): Response<Msg<IsStudentCoupon>> {
    return UserService.API.isStudentCoupon(id, type)
}
