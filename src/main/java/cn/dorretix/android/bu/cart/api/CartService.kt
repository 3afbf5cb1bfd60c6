/*
 * Declares the Retrofit endpoints for the shopping cart, multi-store plans, order creation,
 * zero-amount payment, reservation availability and schedules, and look-photo appointments. Every
 * method is a suspend function, so it must be called from a coroutine. Each returns a Retrofit
 * Response wrapping a Msg payload, so callers check the HTTP result before reading the body. All
 * calls go through the single API instance built from RETROFIT.
 */
package cn.dorretix.android.bu.cart.api

import cn.dorretix.android.base.http.Msg
import cn.dorretix.android.base.http.RETROFIT
import cn.dorretix.android.bu.cart.api.body.AppointDateEnableBody
import cn.dorretix.android.bu.cart.api.body.CartBrandBody
import cn.dorretix.android.bu.cart.api.body.CartInfoBody
import cn.dorretix.android.bu.cart.api.body.CreateOrderBody
import cn.dorretix.android.bu.cart.api.body.DeleteCartItemBody
import cn.dorretix.android.bu.cart.api.body.LookPhotoScheduleBody
import cn.dorretix.android.bu.cart.api.body.PayZeroBody
import cn.dorretix.android.bu.cart.api.body.PlanBody
import cn.dorretix.android.bu.cart.api.body.SaveShopCartBody
import cn.dorretix.android.bu.cart.api.body.ScheduleBody
import cn.dorretix.android.bu.cart.api.body.UpdateShopCartBody
import cn.dorretix.android.bu.cart.model.Cart
import cn.dorretix.android.bu.cart.model.CreateOrderInfo
import cn.dorretix.android.bu.cart.model.DateSchedules
import cn.dorretix.android.bu.cart.model.DayAppointEnable
import cn.dorretix.android.bu.cart.model.Plans
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CartService {

    companion object {
        /**
         * Built when the companion is first touched and then shared, so every call uses whatever
         * base URL and configuration RETROFIT carries.
         */
        val API = RETROFIT.create(CartService::class.java)
    }

    /**
     * Paths have no leading slash, so Retrofit appends them to the base URL's path instead of
     * replacing it.
     */
    @POST("appointment_platform/shop_cart/multi_match_stores/v1")
    suspend fun getCartPlans(
        @Body body: PlanBody
    ): Response<Msg<Plans>>

    @POST("appointment_platform/shop_cart/save/v1")
    suspend fun saveShopCart(
        @Body body: SaveShopCartBody
    ): Response<Msg<Boolean>>

    @POST("appointment_platform/shop_cart/update/v2")
    suspend fun updateCart(
        @Body body: UpdateShopCartBody
    ): Response<Msg<Boolean>>

    @POST("appointment_platform/shop_cart/info/v1")
    suspend fun getCartInfo(
        @Body body: CartInfoBody
    ): Response<Msg<Cart>>

    @POST("appointment_platform/shop_cart/delete/v1")
    suspend fun deleteCartItem(
        @Body body: DeleteCartItemBody
    ): Response<Msg<Boolean>>

    @POST("appointment_platform/order/order/create_multi_order/v1")
    suspend fun createOrders(
        @Body body: CreateOrderBody
    ): Response<Msg<CreateOrderInfo>>

    @POST("appointment_platform/order/pay/zero_pay/v1")
    suspend fun payZero(
        @Body body: PayZeroBody
    ): Response<Msg<Boolean>>

    /**
     * Returns per-day availability for the date range, while getSchedules returns the time slots
     * within days.
     */
    @POST("appointment_platform/order/reservation/appointment_state/v1")
    suspend fun getAppointDateEnable(
        @Body body: AppointDateEnableBody
    ): Response<Msg<List<DayAppointEnable>>>

    @POST("appointment_platform/order/reservation/list/v1")
    suspend fun getSchedules(
        @Body body: ScheduleBody
    ): Response<Msg<List<DateSchedules>>>

    /**
     * Sends a POST with no body and receives a plain list of strings.
     */
    @POST("appointment_platform/shop_cart/mark/v1")
    suspend fun checkCartUnReadBrand(): Response<Msg<List<String>>>

    @POST("appointment_platform/shop_cart/read_mark/v1")
    suspend fun markReadCartBrand(
        @Body body: CartBrandBody
    ): Response<Msg<Boolean>>

    /**
     * Unlike the other calls, this one passes its arguments as URL query parameters; Retrofit
     * encodes each value and all four are required.
     */
    @GET("appointment_platform/appointment/appointment_look_photo/appointment_state/v1")
    suspend fun getLookPhotoDateEnable(
        @Query("storeId") storeId: Long,
        @Query("dateStart") dateStart: String,
        @Query("dateEnd") dateEnd: String,
        @Query("orderNum") orderNum: String
    ): Response<Msg<List<DayAppointEnable>>>

    /**
     * Look-photo counterpart of getSchedules, sending store, order number and date range in a JSON
     * body.
     */
    @POST("appointment_platform/appointment/appointment_look_photo/enable_appointment_time_list/v1")
    suspend fun getLookPhotoSchedule(
        @Body body: LookPhotoScheduleBody
    ): Response<Msg<List<DateSchedules>>>
}
