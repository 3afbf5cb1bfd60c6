/*
 * Declares one suspend Retrofit call that fetches brand recommended products for a city id.
 */
package cn.dorretix.android.bu.home.api

import cn.dorretix.android.base.http.Msg
import cn.dorretix.android.base.http.RETROFIT
import cn.dorretix.android.bu.home.model.BrandRecommendProds
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ProdService {

    /**
     * Returns the raw Response, so a non-success HTTP status is not thrown and the caller must
     * check it.
     */
    @GET("appointment_platform/product/product/get_brand_recommend/v1")
    suspend fun getRecommendProds(@Query("cityId") cityId: Long): Response<Msg<List<BrandRecommendProds>>>

    companion object {
        val API = RETROFIT.create(ProdService::class.java)
    }
}
