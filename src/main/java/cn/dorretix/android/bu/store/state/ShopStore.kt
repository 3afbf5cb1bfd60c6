/*
 * Holds shop state (brand types, city shops, busy store ids) in a shared store and loads shop data
 * from StoreService on the IO dispatcher. The Action extensions call the API and handle three
 * outcomes. On failure they toast the error message. With data they apply a private Mutation
 * extension that copies the state with the new field. Otherwise they only log. The other companion
 * functions return the Retrofit response untouched and leave its handling to callers. City shops
 * are also written to ShopCityCask, so a later empty result can reuse them.
 */
package cn.dorretix.android.bu.store.state

import cn.dorretix.android.arch.state.Action
import cn.dorretix.android.arch.state.Mutation
import cn.dorretix.android.arch.state.Store
import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.Msg
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.bu.store.api.StoreService
import cn.dorretix.android.bu.store.api.body.LookPhotoShopBody
import cn.dorretix.android.bu.store.api.body.ScheduleShopBody
import cn.dorretix.android.bu.store.api.body.ShopsOfCityBody
import cn.dorretix.android.bu.store.cask.ShopCityCask
import cn.dorretix.android.bu.store.model.Shop
import cn.dorretix.android.bu.store.model.ShopBrandType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class ShopStore : Store<ShopState>() {
    override fun initState(): ShopState = ShopState()

    companion object {
        val SINGLETON = ShopStore()

        // Replaces the whole busy id list rather than merging into it, so passing an empty list
        // clears it.
        suspend fun Mutation<ShopState>.setBusyStoreIds(ids: List<Long>) {
            mutate(state.copy(busyStoreIds = ids))
        }

        // Falls back to the cached shop cities when the response holds none
        private suspend fun Mutation<ShopState>.setCityShops(shops: List<Shop>) {
            if (shops.isNotEmpty()) {
                mutate(state.copy(cityShops = shops))
                // The cache is updated only for a non-empty list, so it keeps the last non-empty
                // result for the fallback branch below.
                ShopCityCask.allShopCities = shops
            } else {
                mutate(state.copy(cityShops = ShopCityCask.allShopCities))
            }
        }

        private suspend fun Mutation<ShopState>.replaceShopBrands(shopBrandType: List<ShopBrandType>) {
            mutate(state.copy(shopBrandType = shopBrandType))
        }

        // A failed response toasts the server message, or a fixed fallback text if that message is
        // null. A successful empty response only logs, so earlier brand types stay in state.
        suspend fun Action<ShopState>.getShopBrands() {
            withContext(Dispatchers.IO) {
                val response = StoreService.API.getBrands()
                if (!response.success()) {
                    Toaster.toast(response.error().message ?: "小海马迷路了～")
                } else if (response.notEmpty()) {
                    // The non-null assertion relies on notEmpty having confirmed that data is
                    // present.
                    store.mutation.replaceShopBrands(response.data()!!)
                } else {
                    Logger.d("resp of ${List::class.java} is empty!")
                }
            }
        }

        // Wraps the single city id in a list for the request body and handles the outcomes the
        // same way as getShopBrands.
        suspend fun Action<ShopState>.getCityShops(cityId: Long) {
            withContext(Dispatchers.IO) {
                val response = StoreService.API.getShopsOfCity(ShopsOfCityBody(listOf(cityId)))
                if (!response.success()) {
                    Toaster.toast(response.error().message ?: "小海马迷路了～")
                } else if (response.notEmpty()) {
                    store.mutation.setCityShops(response.data()!!)
                } else {
                    Logger.d("resp of ${List::class.java} is empty!")
                }
            }
        }


        // Sends the same request as getCityShops but updates neither the state nor ShopCityCask,
        // and leaves success checks to the caller.
        suspend fun getShopsByCityId(cityId: Long):
                Response<Msg<List<Shop>>> =
                withContext(Dispatchers.IO) {
                    StoreService.API.getShopsOfCity(ShopsOfCityBody(listOf(cityId)))
                }

        suspend fun getShopDetail(id: Long) =
                withContext(Dispatchers.IO) {
                    StoreService.API.getShopDetail(id)
                }

        suspend fun getAppointShops(body: ScheduleShopBody) =
                withContext(Dispatchers.IO) {
                    StoreService.API.getScheduleShops(body)
                }
        suspend fun getCanAppointShops(body: ScheduleShopBody) =
                withContext(Dispatchers.IO) {
                    StoreService.API.getCanAppointShops(body)
                }
        suspend fun getAllowLookPhotoShops(body: LookPhotoShopBody) =
                withContext(Dispatchers.IO) {
                    StoreService.API.getAllowLookPhotoShopList(body)
                }

        // Accepts several city ids plus store type filters, whereas the other city queries build
        // the body from one id only.
        suspend fun getShopsOfCity(cityIds : List<Long>,storeTypes : List<String>) =
            withContext(Dispatchers.IO) {
                StoreService.API.getShopsOfCity(ShopsOfCityBody(cityIds,storeTypes))

            }


    }
}
