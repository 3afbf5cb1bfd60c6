/*
 * Declares Retrofit endpoints for finding stores. They return stores eligible for appointments as
 * a page or as bare ids, stores in given cities, stores where an order's photos may be viewed, a
 * single store by id, and the brand types. Each suspend call returns a Response wrapping a Msg
 * envelope, so callers check both the HTTP result and the envelope. getScheduleShops and
 * getCanAppointShops take the same ScheduleShopBody, but only the first returns a page shaped by
 * its page and pageSize.
 */
package cn.dorretix.android.bu.store.api

import cn.dorretix.android.base.http.Msg
import cn.dorretix.android.base.http.RETROFIT
import cn.dorretix.android.bu.store.api.body.LookPhotoShopBody
import cn.dorretix.android.bu.store.api.body.ScheduleShopBody
import cn.dorretix.android.bu.store.api.body.ShopsOfCityBody
import cn.dorretix.android.bu.store.model.AppointShopPager
import cn.dorretix.android.bu.store.model.Shop
import cn.dorretix.android.bu.store.model.ShopBrandType
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 描述：门店接口
 */
interface StoreService {

    /**
     * 获取符合预约\拍单等操作的门店清单
     */
    @POST("appointment_platform/order/reservation/multi_list_by_page/v1")
    suspend fun getScheduleShops(@Body body: ScheduleShopBody): Response<Msg<AppointShopPager>>

    /**
     * 获取符合预约\拍单等操作的门店id清单
     */
    @POST("appointment_platform/order/reservation/get_sale_same_product_stores/v1")
    suspend fun getCanAppointShops(@Body body: ScheduleShopBody): Response<Msg<List<Long>>>

    /**
     * 按城市清单获取符合要求的门店
     */
    @POST("appointment_platform/store/store/get_store_list_by_city_id/v2")
    suspend fun getShopsOfCity(@Body body: ShopsOfCityBody): Response<Msg<List<Shop>>>

    /**
     * 获取有指定订单私影的门店清单
     */
    @POST("appointment_platform/appointment/appointment_look_photo/allow_look_photo_store_list/v1")
    suspend fun getAllowLookPhotoShopList(@Body body: LookPhotoShopBody): Response<Msg<List<Shop>>>


    /**
     * 根据门店id获取门店
     */
    @GET("appointment_platform/store/store/get_store_info/v1")
    suspend fun getShopDetail(@Query("storeId")storeId: Long): Response<Msg<Shop>>

    /**
     * 获取门店品牌清单
     */
    @GET("appointment_platform/store/store/get_store_types/v1")
    suspend fun getBrands() : Response<Msg<List<ShopBrandType>>>

    companion object {
        // Created lazily once from the shared RETROFIT instance and reused by every caller.
        val API = RETROFIT.create(StoreService::class.java)
    }
}
