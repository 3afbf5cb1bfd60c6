/*
 * Declares the two store lookups: cities that have blue or gold stores, and the stores within a
 * set of cities.
 */
package cn.dorretix.booking.api

import cn.dorretix.base.http.response.BaseListResponse
import cn.dorretix.booking.api.requestbody.CityIdsBody
import cn.dorretix.booking.model.City
import cn.dorretix.booking.model.Store

import io.reactivex.Flowable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * getStores takes several city ids in one body, so one request can cover many cities.
 */
interface StoreService {

    /**
     * 获取含有blue以及gold门店的城市
     */
    @GET("project_mainto_app/store/getCityInBlueAndGold/v1")
    fun getCities(): Flowable<BaseListResponse<City>>

    /**
     * 获取门店
     */
    @POST("project_mainto_app/store/getStoresByCity/v1")
    fun getStores(@Body cityIdsBody: CityIdsBody): Flowable<BaseListResponse<Store>>

    companion object {
        // One shared proxy, created from API_SERVICE on first access to the companion.
        val INSTANCE: StoreService = API_SERVICE.create(StoreService::class.java)
    }
}
