/*
 * Declares the Retrofit endpoints of the order flow: creating an order, rescheduling it, reading
 * its detail, paging a category's reviews, deleting a review and settling a zero-amount payment.
 * Each method returns an RxJava Flowable that wraps the result in a BaseResponse, or in a
 * BaseListResponse for the paged review list. Callers reach them through INSTANCE, a proxy built
 * from the shared API_SERVICE.
 */
package cn.dorretix.booking.api

import cn.dorretix.base.http.response.BaseListResponse
import cn.dorretix.base.http.response.BaseResponse
import cn.dorretix.booking.api.requestbody.ChangeOrderTimeBody
import cn.dorretix.booking.api.requestbody.OrderBody
import cn.dorretix.booking.api.requestbody.PayZeroBody
import cn.dorretix.booking.model.Order
import cn.dorretix.booking.model.OrderReview

import io.reactivex.Flowable

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 订单
 */
interface OrderService {
    /**
     * 创建订单
     */
    @POST("appointment_platform/order/order/create_order/v1")
    fun createOrder(@Body orderBody: OrderBody): Flowable<BaseResponse<Order>>

    /**
     * 改期
     */
    @POST("appointment_platform/order/order/change_reserve_time/v1")
    fun changeOrderTime(@Body changeOrderTimeBody: ChangeOrderTimeBody): Flowable<BaseResponse<Boolean>>

    /**
     * 获取订单详情
     */
    @GET("appointment_platform/order/order/order_detail/v1")
    fun getOrderDetail(@Query("orderNo") orderNo: String): Flowable<BaseResponse<Order>>

    /**
     * 获取产品评价
     */
    @GET("appointment_platform/order/share_order/list/v1")
    fun getOrderReviews(
        @Query("categoryId") categoryId: Long,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): Flowable<BaseListResponse<OrderReview>>

    /**
     * 删除评论
     */
    @DELETE("appointment_platform/order/share_order/delete/v1")
    fun deleteReview(@Query("shareId") reviewId: Long): Flowable<BaseResponse<Int>>

    /**
     * 零元支付
     */
    @POST("/appointment_platform/order/pay/zero/v1")
    fun payZero(@Body payZeroBody: PayZeroBody): Flowable<BaseResponse<String>>

    /**
     * The companion holds one proxy, shared by every caller of OrderService.INSTANCE.
     */
    companion object {
        // Built once, when the companion is first accessed. Each HTTP call starts only when its
        // returned Flowable is subscribed.
        val INSTANCE: OrderService = API_SERVICE.create(OrderService::class.java)
    }
}
