/*
 * Declares the Retrofit endpoint that posts a ConfigTipBody and returns the config tip list
 * wrapped in Msg inside a Retrofit Response.
 */
package cn.dorretix.android.bu.config.api

import cn.dorretix.android.base.http.Msg
import cn.dorretix.android.base.http.RETROFIT
import cn.dorretix.android.bu.config.model.ConfigTipBody
import cn.dorretix.android.bu.config.model.ConfigTipResp
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ConfigService {

    @POST("project_guide_domain/resource/resource/list/v2")
    suspend fun getConfigTipList(@Body body: ConfigTipBody): Response<Msg<List<ConfigTipResp>>>

    companion object {
        // Built once, when the companion object is first used, from the shared RETROFIT instance;
        // callers reach the endpoint through ConfigService.API.
        val API: ConfigService = RETROFIT.create(ConfigService::class.java)
    }
}
