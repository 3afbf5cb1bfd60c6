/*
 * Declares the Retrofit endpoints for orders, order photos, reviews, NPS surveys, member gifts and
 * image uploads. Each method maps to one HTTP call, and its annotations give the verb, the path
 * and where each argument goes. Callers share the single INSTANCE, which the companion builds from
 * API_SERVICE. Every method returns an RxJava Flowable, so nothing is sent until something
 * subscribes. Most responses are wrapped in BaseResponse or BaseListResponse. getImageInfo,
 * closeOrder and uploadUpYun instead wrap their results in Retrofit's Response, so the HTTP status
 * and headers can also be read.
 */
package cn.dorretix.order.api

import cn.dorretix.base.http.response.BaseListResponse
import cn.dorretix.base.http.response.BaseResponse
import cn.dorretix.order.api.requestBody.CensorReviewBody
import cn.dorretix.order.api.requestBody.CheckPhotoTypeBody
import cn.dorretix.order.api.requestBody.CompleteOrdersBody
import cn.dorretix.order.api.requestBody.FeedbackBody
import cn.dorretix.order.api.requestBody.MilestoneIdBody
import cn.dorretix.order.api.requestBody.NPSBody
import cn.dorretix.order.api.requestBody.OrderIdBody
import cn.dorretix.order.api.requestBody.OrderNOBody
import cn.dorretix.order.api.requestBody.OrderNumBody
import cn.dorretix.order.api.requestBody.RefundGiftCardBody
import cn.dorretix.order.api.requestBody.ReviewOrderBody
import cn.dorretix.order.api.requestBody.UpdatePhotoBody
import cn.dorretix.order.api.requestBody.WatermarkBody
import cn.dorretix.order.model.ChristmasInfo
import cn.dorretix.order.model.ImageInfo
import cn.dorretix.order.model.Order
import cn.dorretix.order.model.OrderPhotos
import cn.dorretix.order.model.PhotoHost
import cn.dorretix.order.model.PhotoSize
import cn.dorretix.order.model.RefundReason
import cn.dorretix.order.model.RetailGift
import cn.dorretix.order.model.ReviewOrder
import cn.dorretix.order.model.TakePhotoInfo
import cn.dorretix.order.model.UpYunResult
import cn.dorretix.order.model.UpYunToken
import io.reactivex.Flowable
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface OrderService {

    companion object {
        /**
         * Created once, when the companion is first accessed, by asking API_SERVICE for an
         * implementation of this interface; every caller shares this one object.
         */
        val INSTANCE: OrderService = API_SERVICE.create(OrderService::class.java)
    }

    /**
     * All three arguments become query parameters on a GET. status goes through as a raw string,
     * and the page of orders comes back in a BaseListResponse.
     */
    @GET("appointment_platform/order/order/order_list/v1")
    fun getOrders(
        @Query("page") page: Int, @Query("pageSize") pageSize: Int,
        @Query("status") status: String
    ): Flowable<BaseListResponse<Order>>

    /**
     * Fetches one order by its order number, sent as the orderNo query parameter.
     */
    @GET("appointment_platform/order/order/order_detail/v1")
    fun getOrderDetail(@Query("orderNo") orderNo: String): Flowable<BaseResponse<Order>>

    /**
     * 删除订单
     */
    @DELETE("appointment_platform/order/order/delete/v1")
    fun deleteOrder(
        @Query("orderNo") orderNo: String,
    ): Flowable<BaseResponse<Any?>>

    /**
     * 查询退款原因
     */
    @GET("appointment_platform/order/order/refund_reason/v1")
    fun getRefundReason(): Flowable<BaseListResponse<RefundReason>>

    /**
     * 询问是否弹出NPS
     */
    @GET("appointment_platform/question/nps/status/v1")
    fun getNPSStatus(@Query("orderNum") orderNum:String): Flowable<BaseResponse<Boolean>>

    /**
     * 提交NPS
     */
    @POST("appointment_platform/question/nps/create_nps/v1")
    fun submitNPS(@Body body: NPSBody): Flowable<BaseResponse<Boolean>>

    /**
     * 查询圣诞活动状态
     */
    @GET("appointment_platform/christmas/christmas/check_user_join_info")
    fun getChristmasInfo(): Flowable<BaseResponse<ChristmasInfo>>

    /**
     * 退礼品卡
     */
    @POST("appointment_platform/order/order/refund/v1")
    fun refundGiftCard(@Body refundGiftCardBody: RefundGiftCardBody): Flowable<BaseResponse<Any?>>

    /**
     * Posts with no body or parameters at all; the result comes back as a RetailGift.
     */
    @POST("appointment_platform/user/user_member/receive_welfare_retail/v1")
    fun exchangeBenefit(): Flowable<BaseResponse<RetailGift>>

    /**
     * 获取订单所有照片
     * @param orderNO
     */
    @GET("picture_online/small_program/photos/all")
    fun getOrderPhotos(@Query("order_no") orderNO: String): Flowable<BaseResponse<OrderPhotos>>

    /**
     * 查询取片方式
     * @param orderNO
     */
    @GET("picture_online/small_program/serial_number/get_take_type")
    fun getTakePhotoType(@Query("order_no") orderNO: String): Flowable<BaseResponse<TakePhotoInfo>>

    /**
     * 服务器支持的照片尺寸api集合
     */
    @GET("appointment_platform/user/photo_album/picture_measure")
    fun getPhotoSizes(): Flowable<BaseResponse<MutableList<PhotoSize>>>

    /**
     * 更新照片
     */
    @PUT("picture_online/small_program/photos/update")
    fun updatePhoto(@Body photo: UpdatePhotoBody): Flowable<BaseResponse<Boolean>>

    /**
     * 提交反馈
     */
    @POST("picture_online/small_program/records/create")
    fun sendFeedback(@Body feedback: FeedbackBody): Flowable<BaseResponse<Void>>

    /**
     * Fetches a PhotoHost and takes no parameters.
     */
    @GET("picture_online/common/get_host_notoken")
    fun getPhotoHosts(): Flowable<BaseResponse<PhotoHost>>

    /**
     * 获取订单评价分类
     */
    @GET("project_mainto_app/order/share_order/categories/v1")
    fun getReviewOrder(@Query("orderNum") orderNo: String): Flowable<BaseResponse<ReviewOrder>>

    /**
     * 检查评价内容文本是否合法
     */
    @POST("project_mainto_app/common/identifyTextContent/v1")
    fun censorReview(@Body censorReviewBody: CensorReviewBody): Flowable<BaseResponse<List<List<String>>>>

    /**
     * 提交订单评价
     */
    @POST("project_mainto_app/order/share_order/create/v1")
    fun submitOrderReview(@Body body: ReviewOrderBody): Flowable<BaseResponse<Boolean>>

    /**
     * Queries by orderNo and returns a plain list of strings inside a BaseListResponse.
     */
    @GET("appointment_platform/order_sales_sku/order_sales_sku/get_need_complete_sku_list/v1")
    fun getCompleteOrders(@Query("orderNo") orderNo: String):
            Flowable<BaseListResponse<String>>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, so any path segment
     * in the base URL is left out for this call.
     */
    @POST("/appointment_platform/order_sales_sku/order_sales_sku/set_service_completed/v1")
    fun completeOrders(@Body body: CompleteOrdersBody):
            Flowable<BaseResponse<Boolean>>

    /**
     * 取消订单
     * @param body 订单编号
     */
    @POST("appointment_platform/order/order/cancel/v1")
    fun cancelOrder(@Body body: OrderNOBody): Flowable<BaseResponse<Any?>>

    @GET
    fun getImageInfo(@Url url: String): Flowable<Response<ImageInfo>>

    /**
     * Unlike cancelOrder, the result is wrapped in Response, so the caller can read the HTTP
     * status code as well as the BaseResponse body.
     */
    @POST("appointment_platform/order/pay/close/v1")
    fun closeOrder(@Body body: OrderNumBody): Flowable<Response<BaseResponse<Boolean>>>

    /**
     * Posts MilestoneIdBody, whose milestoneId picks what is exchanged, and receives a RetailGift.
     */
    @POST("appointment_platform/user/user_member/exchange_milestone_retail/v1")
    fun exchangeMilestoneGift(@Body body: MilestoneIdBody): Flowable<BaseResponse<RetailGift>>

    /**
     * Returns only the nested RetailProduct type, not a whole RetailGift.
     */
    @GET("appointment_platform/user/user_member/get_birth_gift/v1")
    fun getBirthdayGift(): Flowable<BaseResponse<RetailGift.RetailProduct>>

    /**
     * Identifies the order by a numeric id through OrderIdBody, while the other order calls here
     * send an order number string.
     */
    @POST("appointment_platform/user/user_member/exchange_birth_gift/v1")
    fun exchangeBirthdayGift(@Body body: OrderIdBody): Flowable<BaseResponse<RetailGift>>

    /**
     * 图片加水印
     */
    @PUT("https://algo.photo-service.example/algo/021/")
    fun watermark(@Body body: WatermarkBody): Flowable<BaseResponse<String>>

    /**
     * Fetches an UpYunToken and takes no parameters.
     */
    @GET("himo_product_store/photo/get_upyun_sign")
    fun getUpYunToken(): Flowable<BaseResponse<UpYunToken>>

    @Multipart
    @POST("http://v0.api.upyun.com/{bucket}")
    fun uploadUpYun(
        @Path("bucket") bucket: String,
        @Part policy: MultipartBody.Part?,
        @Part signature: MultipartBody.Part?,
        @Part file: MultipartBody.Part
    ): Flowable<Response<UpYunResult>>

    /**
     * Sends CheckPhotoTypeBody, whose see_type defaults to "online". The Void result means callers
     * get no data back.
     */
    @PUT("picture_online/small_program/serial_number/save_see_type")
    fun setCheckPhotoOnline(@Body body: CheckPhotoTypeBody): Flowable<BaseResponse<Void>>
}
