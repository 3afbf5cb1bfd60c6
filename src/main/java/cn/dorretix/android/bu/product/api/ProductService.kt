/*
 * Declares product, package, tag and search endpoints as suspending Retrofit calls. Each call
 * hands back the raw Response, so callers check HTTP success before they unwrap the payload. Most
 * calls wrap their payload in Msg, but the two bsc-guide paths use JavaMsg. The companion builds
 * the interface twice, once from RETROFIT and once from RETROFIT_BSC, so either client exposes
 * every method.
 */
package cn.dorretix.android.bu.product.api

import cn.dorretix.android.base.http.JavaMsg
import cn.dorretix.android.base.http.Msg
import cn.dorretix.android.base.http.RETROFIT
import cn.dorretix.android.base.http.RETROFIT_BSC
import cn.dorretix.android.base.model.Pager
import cn.dorretix.android.bu.product.api.body.CategoriesByIdsBody
import cn.dorretix.android.bu.product.api.body.ReservationOccupyPointBody
import cn.dorretix.android.bu.product.api.body.SearchBody
import cn.dorretix.android.bu.product.api.body.SearchContentBody
import cn.dorretix.android.bu.product.api.body.SearchIdBody
import cn.dorretix.android.bu.product.api.body.SubPackageBody
import cn.dorretix.android.bu.product.api.body.SubPackageByStoreBody
import cn.dorretix.android.bu.product.model.AllProductBrand
import cn.dorretix.android.bu.product.model.AllProductCategory
import cn.dorretix.android.bu.product.model.Catalog
import cn.dorretix.android.bu.product.model.ProdTag
import cn.dorretix.android.bu.product.model.ProductCategory
import cn.dorretix.android.bu.product.model.ProductImg
import cn.dorretix.android.bu.product.model.ProductPackage
import cn.dorretix.android.bu.product.model.ProductSubPackage
import cn.dorretix.android.bu.product.model.SearchDefaultWord
import cn.dorretix.android.bu.product.model.SearchHistory
import cn.dorretix.android.bu.product.model.SearchHot
import cn.dorretix.android.bu.product.model.SearchInfo
import cn.dorretix.android.bu.product.model.SearchRecommend
import cn.dorretix.android.bu.product.model.ShareOrder
import cn.dorretix.android.bu.product.model.ShopProdPackage
import cn.dorretix.android.bu.product.model.ShopProdTree
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ProductService {

    /**
     * Every argument is non-null, so all three query keys always appear in the URL.
     */
    @GET("project_guide_domain/product/himo_product/area_category_product/v1")
    suspend fun getProductCategory(
        @Query("categoryId") categoryId: Long,
        @Query("cityId") cityId: Long,
        @Query("storeType") storeType: String
    ): Response<Msg<ProductCategory>>

    /**
     * Batch form of the area category lookup: the ids go in the request body and a list comes
     * back.
     */
    @POST("project_guide_domain/product/himo_product/area_category_products/v1")
    suspend fun getCategoriesByIds(@Body body: CategoriesByIdsBody): Response<Msg<List<ProductCategory>>>

    /**
     * Store-scoped variant of getProductCategory, in which a single storeId replaces both the city
     * and the store type.
     */
    @GET("project_guide_domain/product/himo_product/category_product/v1")
    suspend fun getProductCategoryByStore(
        @Query("categoryId") categoryId: Long,
        @Query("storeId") storeId: Long
    ): Response<Msg<ProductCategory>>

    /**
     * Looks up a package for one store; getProductPackage below does the same by city and module.
     */
    @GET("appointment_platform/product/product_package/package_info/v1")
    suspend fun getProductPackageByStore(
        @Query("packageId") packageId: Long,
        @Query("storeId") storeId: Long
    ): Response<Msg<ProductPackage>>

    @GET("appointment_platform/product/product_package/package_info_by_area/v1")
    suspend fun getProductPackage(
        @Query("packageId") packageId: Long,
        @Query("cityId") cityId: Long,
        @Query("module") module: String
    ): Response<Msg<ProductPackage>>

    @POST("appointment_platform/product/product_package/sub_package_by_area/v1")
    suspend fun getProductSubPackage(@Body body: SubPackageBody): Response<Msg<List<ProductSubPackage>>>//商属子套餐

    @POST("appointment_platform/product/product_package/package_by_node/v1")
    suspend fun getProductSubPackageByStore(@Body body: SubPackageByStoreBody): Response<Msg<List<ProductSubPackage>>>//店属子套餐

    /**
     * Returns a List<ProductPackage> rather than tree nodes; getShopProdTree is the call that
     * yields ShopProdTree items.
     */
    @GET("appointment_platform/product/product_package/package_list_by_store/v2")
    suspend fun getShopPkgTree(
        @Query("storeId") storeId: Long
    ): Response<Msg<List<ProductPackage>>>

    @GET("project_guide_domain/store/store/aggregation/v1")
    suspend fun getShopProdPackage(
        @Query("storeId") storeId: Long
    ): Response<Msg<ShopProdPackage>>

    @GET("appointment_platform/product/product/get_catalogue_list/v1")
    suspend fun getCatalogs(
        @Query("brand") brand: String,
        @Query("cityId") cityId: Long
    ): Response<Msg<List<Catalog>>>

    @GET("appointment_platform/product/product/product_tree/v3")
    suspend fun getShopProdTree(
        @Query("storeId") storeId: Long
    ): Response<Msg<List<ShopProdTree>>>

    /**
     * status and useType default to fixed strings, so most callers pass only cityId. The Kotlin
     * parameter userType is sent under the key useType.
     */
    @GET("appointment_platform/product/product/get_product_tags/v1")
    suspend fun getProdTags(
        @Query("cityId") cityId: Long,
        @Query("status") status: String = "start",
        @Query("useType") userType: String = "products"
    ): Response<Msg<List<ProdTag>>>


    @GET("appointment_platform/product/product/get_could_photo_city/v1")
    suspend fun getCityListOfProduct(
        @Query("categoryId") categoryId: Long? = null,
        @Query("packageId") packageId: Long? = null,
    ): Response<Msg<List<Long>>>

    /**
     * This call and the next three take no arguments, so the request carries nothing beyond what
     * the client itself adds.
     */
    @GET("appointment_platform/common/config/recommend_for_you/v1")
    suspend fun getSearchGuessYouLike(
    ): Response<Msg<SearchRecommend>>

    @GET("appointment_platform/common/config/default_word/v1")
    suspend fun getSearchDefaultWord(
    ): Response<Msg<SearchDefaultWord>>


    @GET("appointment_platform/product/search_terms/list/v1")
    suspend fun getSearchHistory(
    ): Response<Msg<List<SearchHistory>>>

    @GET("appointment_platform/common/config/hot_words/v1")
    suspend fun getSearchHotWord(
    ): Response<Msg<SearchHot>>

    /**
     * Everything the search needs travels in SearchBody, and one SearchInfo comes back.
     */
    @POST("appointment_platform/product/product/product_search/v1")
    suspend fun getSearchResult(
        @Body body: SearchBody,
    ): Response<Msg<SearchInfo>>


    /**
     * A POST with no body that removes all stored search terms. deleteSearchHistory below instead
     * sends a SearchIdBody.
     */
    @POST("appointment_platform/product/search_terms/batch_delete/v1")
    suspend fun deleteSearchAllHistory(
    ): Response<Msg<Boolean>>

    /**
     * The Boolean inside Msg is the server's answer; a successful HTTP status alone does not mean
     * the term was stored.
     */
    @POST("appointment_platform/product/search_terms/create/v1")
    suspend fun addSearchHistory(
        @Body body: SearchContentBody,
    ): Response<Msg<Boolean>>


    @POST("appointment_platform/product/search_terms/delete/v1")
    suspend fun deleteSearchHistory(
        @Body body: SearchIdBody,
    ): Response<Msg<Boolean>>

    /**
     * Returns a Boolean in Msg that says whether the described product can be booked.
     */
    @POST("appointment_platform/product/product/check_product_could_occupy/v1")
    suspend fun checkProductOccupy(
        @Body body: ReservationOccupyPointBody
    ): Response<Msg<Boolean>>

    /**
     * type is a free string passed through unchecked, so its allowed values are whatever the
     * server accepts.
     */
    @GET("appointment_platform/product/product/product_layer_img/v1")
    suspend fun getProductDialogImg(
        @Query("id") id: Long,
        @Query("type") type: String
    ): Response<Msg<ProductImg>>

    /**
     * page and pageSize go into the query string unchecked, and the reply is a Pager of
     * ShareOrder.
     */
    @GET("appointment_platform/order/share_order/list/v1")
    suspend fun getShareOrderList(
        @Query("categoryId") categoryId: Long,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
    ): Response<Msg<Pager<ShareOrder>>>

    /**
     * Unlike the paths above, this one has no version suffix and uses the JavaMsg wrapper.
     */
    @GET("bsc-guide/allProduct/getBrandList")
    suspend fun getBrandList(
        @Query("cityId") cityId: Long
    ): Response<JavaMsg<List<AllProductBrand>>>

    /**
     * brandId, cityId and tagId are all required, so all three are always sent.
     */
    @GET("bsc-guide/allProduct/getCategoryList")
    suspend fun getCategoryListByBrand(
        @Query("brandId") brandId: Long,
        @Query("cityId") cityId: Long,
        @Query("tagId") tagId: Long
    ): Response<JavaMsg<List<AllProductCategory>>>

    /**
     * Both properties are set when the companion is first touched, so reading API also builds
     * BSC_API.
     */
    companion object{
        val API: ProductService = RETROFIT.create(ProductService::class.java)
        val BSC_API: ProductService = RETROFIT_BSC.create(ProductService::class.java)
    }
}
