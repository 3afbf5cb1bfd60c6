/*
 * Keeps one shared product state and loads it from the network. The Action extensions run requests
 * on the IO dispatcher. Tag and catalog results go to private Mutation extensions under the mutex,
 * which write a copied AllProdsState. Brand and category lookups hand back their responses without
 * touching state.
 */
package cn.dorretix.android.bu.product.state

import cn.dorretix.android.arch.state.Action
import cn.dorretix.android.arch.state.Mutation
import cn.dorretix.android.arch.state.Store
import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.bu.product.api.ProductService
import cn.dorretix.android.bu.product.model.Catalog
import cn.dorretix.android.bu.product.model.ProdBrand
import cn.dorretix.android.bu.product.model.ProdTag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class AllProdsStore : Store<AllProdsState>() {
    override fun initState(): AllProdsState = AllProdsState()

    companion object {
        // Shared instance in the companion object; callers going through it share one state.
        val SINGLETON = AllProdsStore()

        // --------------
        // ## Mutation ##
        // --------------
        private suspend fun Mutation<AllProdsState>.replaceTags(tags: List<ProdTag>) {
            // Replaces the whole list rather than merging, so an empty server list clears the
            // tags.
            mutate(state.copy(tags = tags))
        }

        private suspend fun Mutation<AllProdsState>.replaceCatalogs(
            brand: ProdBrand,
            catalogs: List<Catalog>
        ) {
            // The existing ArrayMap is changed in place, so the copy keeps the same map instance;
            // a brand already present gets its list overwritten.
            val map = state.catalogs
            map[brand] = catalogs
            mutate(state.copy(catalogs = map), true)
        }

        // --------------
        // ## ActionEx ##
        // --------------
        /**
         * 获取标签列表
         */
        suspend fun Action<AllProdsState>.getTags(cityId: Long) =
            withContext(Dispatchers.IO) {
                val resp = ProductService.API.getProdTags(cityId)
                // State changes only when the body and its msg are non-null; the response is
                // returned either way for the caller.
                resp.body()?.msg?.let { list ->
                    with(store.mutation) { mutex.withLock { replaceTags(list) } }
                }
                resp
            }

        /**
         * 获取产品列表
         */
        suspend fun Action<AllProdsState>.getCatalogs(brand: ProdBrand, cityId: Long) {
            withContext(Dispatchers.IO) {
                val resp = ProductService.API.getCatalogs(brand.serial, cityId)
                if (resp.success()) {
                    if (resp.notEmpty()) {
                        // The !! relies on the notEmpty() check just above.
                        val list = resp.data()!!
                        with(store.mutation) { mutex.withLock { replaceCatalogs(brand, list) } }
                    } else {
                        Logger.d("resp of ${List::class.java} is empty!")
                    }
                } else {
                    // Failures show a toast with the error message or a fixed fallback text and
                    // leave state unchanged.
                    Toaster.toast(resp.error().message ?: "小海马迷路了～")
                }
            }
        }

        // Plain request wrapper: the response is returned as is and no state is written.
        suspend fun Action<AllProdsState>.getBrandList(cityId: Long) = withContext(Dispatchers.IO) {
            return@withContext ProductService.BSC_API.getBrandList(cityId)
        }

        suspend fun Action<AllProdsState>.getCategoryListByBrand(
            brandId: Long,
            cityId: Long,
            tagId: Long
        ) = withContext(Dispatchers.IO) {
            // Same pattern as getBrandList, narrowed by brand, city and tag.
            return@withContext ProductService.BSC_API.getCategoryListByBrand(brandId, cityId, tagId)
        }

    }
}
