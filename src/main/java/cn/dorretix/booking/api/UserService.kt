/*
 * Declares the per-user endpoints: usable coupons, the stores the user has consumed at, protocol
 * consent, gift-card info and order detail, and the birthday gift. None of the GET methods takes
 * an argument, so nothing here sets which user they answer for. getUserConsumedStore returns bare
 * store ids as Long values rather than Store objects. All calls return a Flowable of the
 * BaseResponse or BaseListResponse envelope.
 */
package cn.dorretix.booking.api

import cn.dorretix.base.http.response.BaseListResponse
import cn.dorretix.base.http.response.BaseResponse
import cn.dorretix.booking.api.requestbody.GiftCardOrderBody
import cn.dorretix.booking.api.requestbody.ProtocolBody
import cn.dorretix.booking.model.Coupon
import cn.dorretix.booking.model.GiftCard
import cn.dorretix.booking.model.GiftCardOrder
import cn.dorretix.booking.model.RetailProduct

import io.reactivex.Flowable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface UserService {
    /**
     * 获取可用卡券
     */
    @GET("appointment_platform/user/coupon/preferentialCards/v1")
    fun getAvailableCoupons(): Flowable<BaseListResponse<Coupon>>

    /**
     * 获取当前用户已消费过的门店
     */
    @GET("appointment_platform/order/order/consume_store_ids/v1")
    fun getUserConsumedStore(): Flowable<BaseListResponse<Long>>

    /**
     * 同意协议
     */
    @POST("project_mainto_app/user/protocolVersion/v1")
    fun agreeProtocol(@Body protocolBody: ProtocolBody): Flowable<BaseResponse<Boolean>>

    /**
     * 查询礼品卡信息
     */
    @GET("project_mainto_app/user/giftCard/info/v1")
    fun getGiftCard(): Flowable<BaseResponse<GiftCard>>

    /**
     * 查询礼品卡订单
     */
    @POST("project_mainto_app/user/giftCard/orderDetail/v1")
    fun getGiftCardOrderDetail(@Body giftCardOrderBody: GiftCardOrderBody): Flowable<BaseResponse<GiftCardOrder>>

    /**
     * 生日礼品查询
     */
    @GET("appointment_platform/user/user_member/get_birth_gift/v1")
    fun getBirthdayGift(): Flowable<BaseResponse<RetailProduct>>

    companion object {
        // Single proxy from API_SERVICE, created on first access to the companion and reused by
        // all callers.
        val INSTANCE: UserService = API_SERVICE.create(UserService::class.java)
    }
}
