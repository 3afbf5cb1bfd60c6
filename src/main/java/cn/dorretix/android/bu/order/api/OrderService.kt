/*
 * Declares the HTTP endpoints for orders, refunds, retail pick-up codes, share orders,
 * photo-viewing appointments, member gifts and related config as one Retrofit interface, and
 * provides two ready-made client instances of it. A caller picks OrderService.API or
 * OrderService.BSC_API, calls a suspend method from a coroutine, and gets back a Response whose
 * body, when present, is a Msg wrapping the typed payload. Retrofit builds each request from the
 * method's HTTP annotation, relative path, @Query arguments and @Body object. The only state here
 * is the two proxies, which are created together on first use of the companion and are shared by
 * every caller.
 */
package cn.dorretix.android.bu.order.api

import cn.dorretix.android.base.http.Msg
import cn.dorretix.android.base.http.RETROFIT
import cn.dorretix.android.base.http.RETROFIT_BSC
import cn.dorretix.android.base.model.Pager
import cn.dorretix.android.bu.order.api.body.ActivityListBody
import cn.dorretix.android.bu.order.api.body.AliPayAccountBody
import cn.dorretix.android.bu.order.api.body.ChangeAppointBody
import cn.dorretix.android.bu.order.api.body.CloudMusicBody
import cn.dorretix.android.bu.order.api.body.IdentifyTextBody
import cn.dorretix.android.bu.order.api.body.LookPhotoBody
import cn.dorretix.android.bu.order.api.body.OrderIdBody
import cn.dorretix.android.bu.order.api.body.OrderNOBody
import cn.dorretix.android.bu.order.api.body.OrderNumBody
import cn.dorretix.android.bu.order.api.body.OrderNumsBody
import cn.dorretix.android.bu.order.api.body.OrderShootUserFromBody
import cn.dorretix.android.bu.order.api.body.RefundBody
import cn.dorretix.android.bu.order.api.body.RetailOrderRefundBody
import cn.dorretix.android.bu.order.api.body.ShareOrderBody
import cn.dorretix.android.bu.order.model.ActivityList
import cn.dorretix.android.bu.order.model.AppointmentStoreInfo
import cn.dorretix.android.bu.order.model.AppointmentTimeState
import cn.dorretix.android.bu.order.model.ConfigKeyword
import cn.dorretix.android.bu.order.model.CouponGiftCardLimitedTip
import cn.dorretix.android.bu.order.model.FamilyOrderJump
import cn.dorretix.android.bu.order.model.GuessYouLike
import cn.dorretix.android.bu.order.model.IndexOrder
import cn.dorretix.android.bu.order.model.LookPhotoInfo
import cn.dorretix.android.bu.order.model.MarketingActivityList
import cn.dorretix.android.bu.order.model.MemberRetailProduct
import cn.dorretix.android.bu.order.model.Order
import cn.dorretix.android.bu.order.model.OrderShootUserFormInfo
import cn.dorretix.android.bu.order.model.RefundInfo
import cn.dorretix.android.bu.order.model.RefundReason
import cn.dorretix.android.bu.order.model.RefundResult
import cn.dorretix.android.bu.order.model.RetailPickUp
import cn.dorretix.android.bu.order.model.RiskManagement
import cn.dorretix.android.bu.order.model.ShareOrder
import cn.dorretix.android.bu.order.model.ShootRemindInfo
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface OrderService {

    /**
     * 获取订单详情
     */
    @GET("appointment_platform/order/order/order_detail/v1")
    suspend fun getOrderDetail(@Query("orderNo") orderNO: String): Response<Msg<Order>>

    /**
     * 获取订单列表
     */
    @GET("appointment_platform/order/order/order_list/v1")
    suspend fun getOrders(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("status") status: String,
        @Query("platform") platform: String = "android",
    ): Response<Msg<Pager<Order>>>

    /**
     * 删除订单
     */
    @DELETE("appointment_platform/order/order/delete/v1")
    suspend fun deleteOrder(@Query("orderNo") orderNo: String): Response<Msg<Boolean>>

    /**
     * 取消订单
     */
    @POST("appointment_platform/order/order/cancel/v1")
    suspend fun cancelOrder(@Body orderNOBody: OrderNOBody): Response<Msg<Boolean>>

    /**
     * 获取首页订单
     */
    @GET("appointment_platform/order/order/index_order/v1")
    suspend fun getIndexOrder(): Response<Msg<IndexOrder>>

    /**
     * 获取订单 退款原因
     */
    @GET("appointment_platform/order/order/refund_reason/v1")
    suspend fun getRefundReason(@Query("orderNo") orderNO: String): Response<Msg<List<RefundReason>>>

    /**
     * 退款
     */
    @POST("appointment_platform/order/refund/create_refund/v1")
    suspend fun refund(@Body body: RefundBody): Response<Msg<Boolean>>

    /**
     * 退款详情
     */
    @GET("appointment_platform/order/refund/info/v1")
    suspend fun getRefundInfo(@Query("orderNo") orderNO: String): Response<Msg<RefundInfo>>

    /**
     * 关闭订单
     */
    @POST("appointment_platform/order/pay/close/v1")
    suspend fun closeOrder(@Body orderNumBody: OrderNumBody): Response<Msg<Boolean>>

    /**
     * 零售 退款 原因
     */
    @GET("appointment_platform/retail_order/retail_order/retail_order_refund_reason/v1")
    suspend fun getRefundRetailReason(): Response<Msg<List<RefundReason>>>

    /**
     * 零售 退款
     */
    @POST("appointment_platform/retail_order/retail_order/retail_order_refund/v1")
    suspend fun retailOrderRefund(@Body body: RetailOrderRefundBody): Response<Msg<Boolean>>


    /**
     * 查询退款结果
     */
    @GET("appointment_platform/order/refund/refund_result/v1")
    suspend fun getRefundResult(@Query("orderNo") orderNO: String): Response<Msg<RefundResult>>

    /**
     * 获取 零售订单取货码
     */
    @GET("appointment_platform/order/order_other/get_retail_order_code/v1")
    suspend fun getRetailPickUp(@Query("orderNo") orderNO: String): Response<Msg<RetailPickUp>>

    /**
     * 根据订单出参活动信息
     */
    @POST("appointment_platform/order/order/activity_list/v1")
    suspend fun getActivityList(@Body body: ActivityListBody): Response<Msg<List<ActivityList>>>

    /**
     * 更改预约
     */
    @POST("appointment_platform/order/order/change_appointment/v1")
    suspend fun changeAppoint(@Body body: ChangeAppointBody): Response<Msg<Boolean>>

    /**
     * 获取配置页面信息
     */
    @POST("appointment_platform/common/config/form_content/v1")
    suspend fun getOrderShootUserFormInfo(@Body body: OrderShootUserFromBody): Response<Msg<List<OrderShootUserFormInfo>>>

    /**
     * 获取订单分享产品列表
     */
    @GET("appointment_platform/order/share_order/categories/v1")
    suspend fun getOrderShareProductList(@Query("orderNum") orderNum: String): Response<Msg<ShareOrder>>

    /**
     * 创建分享订单
     */
    @POST("appointment_platform/order/share_order/create/v1")
    suspend fun createShareOrder(@Body body: ShareOrderBody): Response<Msg<Boolean>>

    /**
     * 根据订单号获取快速找片相关信息
     */
    @GET("appointment_platform/appointment/appointment_look_photo/appointment_look_photo_data/v1")
    suspend fun getAppointmentLookPhoto(@Query("orderNum") orderNum: String): Response<Msg<LookPhotoInfo>>

    /**
     * 查询批量图片标识结果
     */
    @POST("appointment_platform/common/common/identify_text/v1")
    suspend fun identifyText(@Body body: IdentifyTextBody): Response<Msg<List<List<String>>>>

    /**
     * 根据订单号列表获取已支付领证后订单信息
     */
    @POST("appointment_platform/order/order/order_pay_after_detail/v1")
    suspend fun payedOrderDetails(@Body body: OrderNumsBody): Response<Msg<List<Order>>>

    /**
     * 获取配置关键词数据
     */
    @POST("appointment_platform/common/config/keyword/v1")
    suspend fun getConfigKeyword(): Response<Msg<ConfigKeyword>>

    /**
     * 查询猜你喜欢数据
     * @param configType 推荐数据类型：1猜你喜欢 2新用户专享'
     * @param cityId 城市ID
     * @param page 页码
     * @param pageSize 分页大小
     */
    @GET("appointment_platform/product/product/get_config_city_list/v1")
    suspend fun getGuessULike(
        @Query("configType") configType: String,
        @Query("cityId") cityId: Long,
        @Query("page") page: Int = 1,
        @Query("pageSize") pageSize: Int = 10,
    ): Response<Msg<GuessYouLike>>

    /**
     * 为全家桶提供的| 是否有未处理的订单
     */
    @GET("appointment_platform/order/order/order_list_jump/v1")
    suspend fun checkFamilyOrder(): Response<Msg<FamilyOrderJump>>

    /**
     * 获取配置性价比数据
     */
    @GET("appointment_platform/activity/common/info/v1")
    suspend fun getAppointmentActivity(): Response<Msg<MarketingActivityList>>

    /**
     * 分享套餐产品 | 零售商品 | 虚拟商品 校验
     */
    @GET("appointment_platform/order_sales_sku/order_sales_sku/get_need_complete_sku_list/v1")
    suspend fun checkSkuService(@Query("orderNo") orderNO: String): Response<Msg<List<Long>>>

    /**
     * 设置订单 SKU 服务已完成
     */
    @POST("appointment_platform/order_sales_sku/order_sales_sku/set_service_completed/v1")
    suspend fun setSkuCompleteService(@Body orderNOBody: OrderNOBody): Response<Msg<Boolean>>

    /**
     * 猜你喜欢 再次 预约查看约片
     */
    @POST("appointment_platform/appointment/appointment_look_photo/appointment_look_photo_time/v1")
    suspend fun appointLookPhoto(@Body body: LookPhotoBody): Response<Msg<AppointmentStoreInfo>>

    /**
     * 猜你喜欢 再次 获取预约概况
     */
    @GET("appointment_platform/appointment/appointment_look_photo/appointment_state/v1")
    suspend fun getAppointmentState(
        @Query("storeId") storeId: Long,
        @Query("orderNum") orderNum: String,
        @Query("dateStart") dateStart: String,
        @Query("dateEnd") dateEnd: String,
    ): Response<Msg<List<AppointmentTimeState>>>

    /**
     * 猜你喜欢 再次 取消预约约片时间
     */
    @POST("appointment_platform/appointment/appointment_look_photo/cancel_appointment_time/v1")
    suspend fun cancelAppointmentLookPhotoTime(@Body body: OrderNumBody): Response<Msg<Boolean>>

    /**
     * 获取拍摄风险说明
     */
    @GET("project_guide_domain/popup/popup/list/v1")
    suspend fun checkRiskManagement(@Query("type") type: String): Response<Msg<List<RiskManagement>>>

    /**
     * 获取服务端时间
     */
    @GET("appointment_platform/common/common/get_server_time/v1")
    suspend fun getServerTime(): Response<Msg<Long>>

    /**
     * 更新支付宝账号信息
     */
    @POST("appointment_platform/order/refund/update_account/v1")
    suspend fun updateAliPayAccount(@Body body: AliPayAccountBody): Response<Msg<Boolean>>

    /**
     * 获取门禁卡与婚礼短片支付 提示文案
     */
    @POST("bsc-support/config/getCommonConfigs") // relative path
    suspend fun getCouponGiftCardLimitedTip(): Response<Msg<CouponGiftCardLimitedTip>>

    /**
     * 获取拍摄提醒信息
     */
    @GET("appointment_platform/order/order/shoot_remind/v1")
    suspend fun getShootRemindInfo(@Query("orderNo") orderNo: String): Response<Msg<ShootRemindInfo>>

    /**
     * 领取福利单
     */
    @POST("appointment_platform/user/user_member/receive_welfare_retail/v1")
    suspend fun getWelfareRetail(): Response<Msg<RetailPickUp>>

    /**
     * 获取生日有礼（福利零售品）信息
     */
    @GET("appointment_platform/user/user_member/get_birth_gift/v1")
    suspend fun getBirthdayGift(): Response<Msg<MemberRetailProduct>>

    /**
     * 兑换生日福利单
     */
    @POST("appointment_platform/user/user_member/exchange_birth_gift/v1")
    suspend fun exchangeBirthdayGift(@Body body: OrderIdBody): Response<Msg<RetailPickUp>>

    /**
     * 查询网易云状态
     */
    @POST("appointment_platform/third_party/cloud_music/query_create_member_status/v1")
    suspend fun checkCloudMusicStatus(@Body body: CloudMusicBody): Response<Msg<String>>

    /**
     * Holds the two shared service proxies built from the same interface, so every method can be
     * called on either one. Both properties are initialised in one pass when the companion is
     * first accessed, which means reading API also builds BSC_API. Because each is a val set once,
     * all callers share the same proxy and whatever configuration its Retrofit instance carries,
     * such as its base URL, converters and HTTP client. Choosing the instance is the caller's job,
     * since no method here is tied to one base URL.
     */
    companion object {
        // Default entry point, a proxy that resolves every path against RETROFIT's base URL. The
        // paths have no leading slash, so Retrofit appends them to that base instead of replacing
        // its path part. For example, OrderService.API.getOrderDetail("A1") issues GET
        // appointment_platform/order/order/order_detail/v1?orderNo=A1 relative to RETROFIT's base.
        // The same call made through BSC_API resolves against RETROFIT_BSC's base, so it reaches a
        // different server with an identical path and query.
        val API: OrderService = RETROFIT.create(OrderService::class.java)

        // 使用 BSC 服务地址的实例
        val BSC_API: OrderService = RETROFIT_BSC.create(OrderService::class.java)
    }
}
