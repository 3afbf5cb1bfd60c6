/*
 * Declares the suspend Retrofit calls for the NPS survey flow: checking an order's NPS status,
 * fetching its questions, posting answers, confirming service completion and reading the grey rule
 * an order hit. Each call returns the raw Retrofit Response around a Msg envelope, so callers
 * check the HTTP result before reading the body.
 */
package cn.dorretix.android.bu.nps.api

import cn.dorretix.android.base.http.Msg
import cn.dorretix.android.base.http.RETROFIT
import cn.dorretix.android.bu.nps.model.ConfirmServiceCompletedReq
import cn.dorretix.android.bu.nps.model.GreyOrderResp
import cn.dorretix.android.bu.nps.model.NpsQuestion
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface NPSService {
    companion object {
        /**
         * Created once from the shared RETROFIT instance when the companion is first accessed.
         */
        val API: NPSService = RETROFIT.create(NPSService::class.java)
    }

    @GET("appointment_platform/question/nps/status/v1")
    suspend fun getNPSStatus(@Query("orderNum") orderNum: String): Response<Msg<Boolean>>

    @GET("appointment_platform/question/nps/get_nps_question/v1")
    suspend fun getNpsQuestion(@Query("orderNum") orderNum: String): Response<Msg<NpsQuestion>>

    @POST("appointment_platform/question/nps/create_nps/v1")
    suspend fun createNpsOld(@Body body: RequestBody): Response<Msg<Boolean>>

    /**
     * Posts to the same path as createNpsOld; both send a caller-built RequestBody unchanged.
     */
    @POST("appointment_platform/question/nps/create_nps/v1")
    suspend fun createNpsNew(@Body body: RequestBody): Response<Msg<Boolean>>

    @POST("appointment_platform/order/order/confirm_service_completed/v1")
    suspend fun confirmServiceCompleted(@Body body: ConfirmServiceCompletedReq): Response<Msg<Boolean>>

    @GET("appointment_platform/order/order/order_hit_gray_rule_detail/v1")
    suspend fun checkGreyOrderInfo(@Query("orderNum") orderNum: String): Response<Msg<GreyOrderResp>>
}
