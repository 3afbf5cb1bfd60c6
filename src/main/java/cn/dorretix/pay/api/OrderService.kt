/*
 * Retrofit endpoints for payment: one posts a PayCodeBody to create a pay code, the other fetches
 * the Alipay order info string for a payment code, with the type defaulting to AppAlipay.
 */
package cn.dorretix.pay.api

import cn.dorretix.base.http.response.BaseResponse
import cn.dorretix.pay.api.requestbody.PayCodeBody
import cn.dorretix.pay.model.PayCode

import io.reactivex.Flowable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface OrderService {
    @POST("appointment_platform/order/pay/create/v1")
    fun getPayCode(@Body payCodeBody: PayCodeBody): Flowable<BaseResponse<PayCode>>

    /**
     * 与后台服务器交互获取支付宝返回的orderInfo
     */
    @GET("payment_getway/do")
    fun getPayInfo(@Query("paymentStr") code: String, @Query("paymentType") type: String = "AppAlipay"): Flowable<BaseResponse<String>>

    companion object {
        @JvmStatic
        val INSTANCE: OrderService = API_SERVICE.create(OrderService::class.java)
    }
}
