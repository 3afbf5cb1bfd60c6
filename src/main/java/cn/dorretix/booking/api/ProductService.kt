/*
 * Declares the product-side endpoints: series and categories for a store, purchase tips, the
 * stores and times open for booking, store discounts, recommendations, and the daily and total
 * remaining counts of Christmas packages. Most calls return a Flowable of the BaseResponse or
 * BaseListResponse envelope. getProductTips instead returns Retrofit's raw Response, so its caller
 * must check the HTTP status and read the body itself. Both Christmas methods take the same store
 * and date range and return the same ChristmasDailyCount type; they differ only in path.
 */
package cn.dorretix.booking.api

import cn.dorretix.base.http.response.BaseListResponse
import cn.dorretix.base.http.response.BaseResponse
import cn.dorretix.base.utils.Urls
import cn.dorretix.booking.api.requestbody.AvailableStoreBody
import cn.dorretix.booking.api.requestbody.RecommendBody
import cn.dorretix.booking.api.requestbody.ReservationBody
import cn.dorretix.booking.model.ChristmasDailyCount
import cn.dorretix.booking.model.Discount
import cn.dorretix.booking.model.ProductCategory
import cn.dorretix.booking.model.ProductConfig
import cn.dorretix.booking.model.ProductSeries
import cn.dorretix.booking.model.RecommendProd
import cn.dorretix.booking.model.Reservation
import cn.dorretix.booking.model.Store

import io.reactivex.Flowable

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * 产品
 */
interface ProductService {

    /**
     * 获取套系信息，包含分类以及其分类中的产品信息
     */
    @GET("appointment_platform/product/product/all_products/v1")
    fun getProductCategories(@Query("storeId") storeId: Long): Flowable<BaseListResponse<ProductSeries>>

    /**
     * 获取某套系分类下的产品信息
     */
    @GET("appointment_platform/product/product/category_product/v1")
    fun getProductCategory(
        @Query("storeId") storeId: Long,
        @Query("categoryId") categoryId: Long
    ): Flowable<BaseResponse<ProductCategory>>

    /**
     * 购买须知配置
     */
    @GET
    fun getProductTips(@Url url: String = CONFIG_URL): Flowable<Response<ProductConfig>>

    /**
     * 获取可用门店
     */
    @POST("appointment_platform/order/reservation/multi_list/v1")
    fun getAvailableStore(@Body body: AvailableStoreBody): Flowable<BaseListResponse<Store>>

    /**
     * 获取用户可预约时间列表
     */
    @POST("appointment_platform/order/reservation/list/v1")
    fun getReservationList(@Body reservationBody: ReservationBody): Flowable<BaseListResponse<Reservation>>

    /**
     * 获取可用折扣
     */
    @GET("/appointment_platform/product/product_discount/get_store_product_discount/v1")
    fun getStoreDiscount(@Query("storeId") storeId: Long): Flowable<BaseListResponse<Discount>>

    /**
     * 获取可用推荐产品
     */
    @POST("project_mainto_app/product/getProductYouLike/v1")
    fun getRecommendProducts(@Body recommendBody: RecommendBody): Flowable<BaseListResponse<RecommendProd>>

    /**
     * 圣诞剩余套餐数—每天的值
     */
    @GET("appointment_platform/christmas/sale_order_count/v1")
    fun getChristmasSaleCount(
        @Query("storeId") storeId: Long,
        @Query("dateStart") dateStart: String,
        @Query("dateEnd") dateEnd: String
    ): Flowable<BaseResponse<ChristmasDailyCount>>

    /**
     * 圣诞剩余套餐数—总计
     */
    @GET("appointment_platform/christmas/total_sale_num/v1")
    fun getChristmasTotalSaleCount(
        @Query("storeId") storeId: Long,
        @Query("dateStart") dateStart: String,
        @Query("dateEnd") dateEnd: String
    ): Flowable<BaseResponse<ChristmasDailyCount>>

    companion object {
        // One shared proxy, created from API_SERVICE the first time the companion is accessed.
        val INSTANCE: ProductService = API_SERVICE.create(ProductService::class.java)

        // Absolute CDN address that getProductTips uses as its default @Url. Retrofit sends an
        // absolute @Url as given and ignores the app base URL, so the tips are fetched from the
        // CDN host. Kotlin reads this field as the default whenever getProductTips is called
        // without a URL.
        val CONFIG_URL = "${Urls.BASE_CDN_URL}config.v1.json"
    }
}
