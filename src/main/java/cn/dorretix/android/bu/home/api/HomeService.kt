/*
 * Declares the suspend Retrofit calls for the home screen: theme, banners, articles, hot products
 * and floating activities. Each returns the raw Response, so the caller must check the HTTP status
 * before reading the Msg body.
 */
package cn.dorretix.android.bu.home.api

import cn.dorretix.android.base.http.Msg
import cn.dorretix.android.base.http.RETROFIT
import cn.dorretix.android.base.http.RETROFIT_BSC
import cn.dorretix.android.bu.home.model.Activities
import cn.dorretix.android.bu.home.model.AppTheme
import cn.dorretix.android.bu.home.model.Article
import cn.dorretix.android.bu.home.model.Banner
import cn.dorretix.android.bu.home.model.HotProd
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface HomeService {

    @GET("appointment_platform/common/config/style/v1")
    suspend fun getAppTheme(): Response<Msg<AppTheme>>

    /**
     * Banners come back grouped in a map keyed by string, and callers that omit channel send
     * himo_app.
     */
    @GET("appointment_platform/index/index/banners/v1")
    suspend fun getBanners(
        @Query("cityId") cityId: Long,
        @Query("channel") channel: String = "himo_app"
    ): Response<Msg<Map<String, List<Banner>>>>

    @GET("appointment_platform/index/index/article/v1")
    suspend fun getArticles(
        @Query("cityId") cityId: Long, @Query("channel") channel: String = "himo_app"
    ): Response<Msg<List<Article>>>

    /**
     * Only a relative path is given here, so the host comes from whichever companion instance
     * makes the call.
     */
    @GET("bsc-recommender/recommend/user/product/list")
    suspend fun getHotProds(@Query("cityId") cityId: Long): Response<Msg<List<HotProd>>>

    @GET("project_guide_domain/resource/resource/list/v1")
    suspend fun getHomeActivities(
        @Query("type") type: String = "home_float_windows"
    ): Response<Msg<List<Activities>>>


    /**
     * API and RECOMMEND_API each implement every method, built from different Retrofit instances,
     * and are created once when the companion is first used.
     */
    companion object {
        val API = RETROFIT.create(HomeService::class.java)

        val RECOMMEND_API = RETROFIT_BSC.create(HomeService::class.java)
    }
}
