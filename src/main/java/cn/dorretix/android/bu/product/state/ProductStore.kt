/*
 * Holds product state through a Store whose starting value is a default ProductState, and offers
 * product network lookups as suspend functions on the companion object. The lookups share no state
 * with the store instance. Each one moves to the IO dispatcher, calls the matching
 * ProductService.API method with its arguments unchanged, and returns the raw Retrofit Response
 * wrapping a Msg. Callers must run them inside a coroutine and check the response status and body
 * themselves.
 */
package cn.dorretix.android.bu.product.state

import cn.dorretix.android.arch.state.Store
import cn.dorretix.android.base.http.Msg
import cn.dorretix.android.bu.product.api.ProductService
import cn.dorretix.android.bu.product.api.body.ReservationOccupyPointBody
import cn.dorretix.android.bu.product.api.body.SubPackageBody
import cn.dorretix.android.bu.product.api.body.SubPackageByStoreBody
import cn.dorretix.android.bu.product.model.ProductCategory
import cn.dorretix.android.bu.product.model.ProductImg
import cn.dorretix.android.bu.product.model.ProductPackage
import cn.dorretix.android.bu.product.model.ProductSubPackage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class ProductStore : Store<ProductState>() {

    /**
     * Returns a newly built default ProductState rather than a shared instance.
     */
    override fun initState(): ProductState {
        return ProductState()
    }

    /**
     * Companion members can be called without a ProductStore instance and never read or change its
     * state.
     */
    companion object {

        suspend fun getProductCategory(categoryId: Long, cityId: Long, storeType: String): Response<Msg<ProductCategory>> =
            withContext(Dispatchers.IO) {
                ProductService.API.getProductCategory(categoryId, cityId, storeType)
            }

        suspend fun getProductPackage(categoryId: Long, cityId: Long, module: String): Response<Msg<ProductPackage>> =
            withContext(Dispatchers.IO) {
                ProductService.API.getProductPackage(categoryId, cityId, module)
            }

        suspend fun getProductSubPackage(body: SubPackageBody): Response<Msg<List<ProductSubPackage>>> =
            withContext(Dispatchers.IO) {
                ProductService.API.getProductSubPackage(body)
            }

        suspend fun getProductDialogImg(id: Long, type: String): Response<Msg<ProductImg>> =
            withContext(Dispatchers.IO) {
                ProductService.API.getProductDialogImg(id, type)
            }

        /**
         * The Boolean inside Msg is passed through untouched, so reading it is left to the caller.
         */
        suspend fun checkProductOccupy(body: ReservationOccupyPointBody): Response<Msg<Boolean>> =
            withContext(Dispatchers.IO) {
                ProductService.API.checkProductOccupy(body)
            }


        suspend fun getProductCategoryByStore(categoryId: Long, storeId: Long): Response<Msg<ProductCategory>> =
            withContext(Dispatchers.IO) {
                ProductService.API.getProductCategoryByStore(categoryId, storeId)
            }

        suspend fun getProductSubPackageByStore(body: SubPackageByStoreBody): Response<Msg<List<ProductSubPackage>>> =
            withContext(Dispatchers.IO) {
                ProductService.API.getProductSubPackageByStore(body)
            }

        suspend fun getProductPackageByStore(packageId: Long, storeId: Long): Response<Msg<ProductPackage>> =
            withContext(Dispatchers.IO) {
                ProductService.API.getProductPackageByStore(packageId, storeId)
            }

        /**
         * Both ids default to null and are forwarded as given, so a call with no arguments sends
         * two nulls.
         */
        suspend fun getCityListOfProduct(categoryId: Long? = null, packageId: Long? = null): Response<Msg<List<Long>>> =
            withContext(Dispatchers.IO) {
                ProductService.API.getCityListOfProduct(categoryId, packageId)
            }

    }
}
