/*
 * Declares Retrofit endpoints that return the cities that have stores and the store card and
 * product discount rules for one city. Both are suspending POST calls returning a Msg envelope,
 * and the discount rules come back as a raw String.
 */
package cn.dorretix.android.bu.store.api

import cn.dorretix.android.base.http.Msg
import cn.dorretix.android.base.http.RETROFIT
import cn.dorretix.android.bu.store.api.body.CityDiscountRuleBody
import cn.dorretix.android.bu.store.model.City
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 描述：城市（门店）接口
 */
interface CityService {

    /**
     * 获取所有有门店的城市
     */
    @POST("appointment_platform/store/store/get_cities/v2")
    suspend fun getCities(): Response<Msg<List<City>>>

    /**
     * 获取适用某城市的门店卡、商品折扣规则
     */
    @POST("appointment_platform/product/product_discount/get_city_product_discount/v1")
    suspend fun getCityDiscountRules(@Body body: CityDiscountRuleBody) : Response<Msg<String>>

    companion object {
        // Built once from the shared RETROFIT instance when the companion is first used.
        val API = RETROFIT.create(CityService::class.java)
    }
}
