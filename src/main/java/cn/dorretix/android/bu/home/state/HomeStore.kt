/*
 * Loads home-screen content from several remote services and writes each result into the shared
 * HomeState that HomeStore holds. Each public fetch function moves to the IO dispatcher, calls one
 * API and branches on the response: a failed call shows a toast, an empty one is only logged, and
 * a filled one is applied by a private Mutation extension while the store's mutation mutex is
 * held. Because of the mutex, concurrent fetches change state one at a time. Each setter copies
 * the current state and replaces only its own fields, so the fetches can finish in any order.
 * checkNewMessage and getAppTheme return the raw response to the caller and leave state unchanged.
 */
package cn.dorretix.android.bu.home.state

import android.util.ArrayMap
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
import cn.dorretix.android.bu.home.api.HomeService
import cn.dorretix.android.bu.home.api.MessageService
import cn.dorretix.android.bu.home.api.ProdService
import cn.dorretix.android.bu.home.model.Activities
import cn.dorretix.android.bu.home.model.AppTheme
import cn.dorretix.android.bu.home.model.Article
import cn.dorretix.android.bu.home.model.Banner
import cn.dorretix.android.bu.home.model.Brand
import cn.dorretix.android.bu.home.model.BrandRecommendProds
import cn.dorretix.android.bu.home.model.HotProd
import cn.dorretix.android.bu.home.model.ext.getBannerBrand
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import retrofit2.Response

class HomeStore : Store<HomeState>() {
    override fun initState(): HomeState {
        return HomeState()
    }

    companion object {
        private suspend fun Mutation<HomeState>.setBanners(data: Map<String, List<Banner>>) {
            // Banners under the "index" key become the header banners, and a missing key gives an
            // empty list.
            val banners = data.getOrDefault("index", listOf())
            val brandBanners = ArrayMap<Brand, List<Banner>>()
            // Every entry, including the index one, is tried as a brand code. Codes for which
            // getBannerBrand returns null are skipped, so brandBanners holds only the brands it
            // recognises.
            data.forEach { (code, brandBanner) ->
                brandBanners[getBannerBrand(code) ?: return@forEach] = brandBanner
            }
            this.mutate(state.copy(headerBanners = banners, brandBanners = brandBanners))
        }

        private suspend fun Mutation<HomeState>.setHotProds(data: List<HotProd>) {
            this.mutate(state.copy(hotProds = data))
        }

        private suspend fun Mutation<HomeState>.setArticles(data: List<Article>) {
            this.mutate(state.copy(articles = data))
        }

        private suspend fun Mutation<HomeState>.setRecommendProds(data: List<BrandRecommendProds>) {
            // Entries without a brand are dropped and the rest are ordered by brand sort.
            // associate builds an insertion-ordered map, so the brand order survives, and if two
            // entries share a brand the later one wins. Each brand's products are ordered by their
            // own sort.
            val recommendProds = data
                    .filter { it.brand != null }
                    .sortedBy { it.brand?.sort }
                    .associate { it.brand!! to it.data.sortedBy { it.sort } }
            this.mutate(state.copy(brandRecommendProds = recommendProds))
        }

        private suspend fun Mutation<HomeState>.setActivities(data: List<Activities>) {
            this.mutate(state.copy(floatActivities = data))
        }

        suspend fun getBanners(action: Action<HomeState>, cityId: Long) {
            withContext(Dispatchers.IO) {
                val resp = HomeService.API.getBanners(cityId)
                when {
                    // The error's message is shown when there is one, with a fixed fallback text
                    // otherwise, and state stays unchanged.
                    !resp.success() -> Toaster.toast(resp.error().message ?: "\u5c0f\u6d77\u9a6c\u8ff7\u8def\u4e86\uff5e")
                    !resp.notEmpty() -> Logger.d("resp of ${Map::class.java} is empty!")
                    else -> {
                        // notEmpty has already passed on this branch, which is what justifies the
                        // non-null assertion.
                        val data = resp.data()!!
                        val mutation = action.store.mutation
                        // Holding the mutex keeps the read of state and the mutate inside
                        // setBanners atomic with respect to the other fetches.
                        mutation.mutex.withLock { mutation.setBanners(data) }
                    }
                }
            }
        }

        suspend fun getHotProds(action: Action<HomeState>, cityId: Long) {
            withContext(Dispatchers.IO) {
                val resp = HomeService.RECOMMEND_API.getHotProds(cityId)
                when {
                    !resp.success() -> Toaster.toast(resp.error().message ?: "\u5c0f\u6d77\u9a6c\u8ff7\u8def\u4e86\uff5e")
                    !resp.notEmpty() -> Logger.d("resp of ${List::class.java} is empty!")
                    else -> {
                        val data = resp.data()!!
                        val mutation = action.store.mutation
                        mutation.mutex.withLock {
                            // group the products into at most two rows
                            val firstRow = sliceRow(data)
                            // If the first row took every product, no second row is needed.
                            // Otherwise the second row is cut from the rest, and products past
                            // that row are dropped. With sizes [1,2,2,1], the rows are [1,2] then
                            // [2,1] and all four are kept. With sizes [2,2,2,1], the rows are [2]
                            // then [2], and the last two are dropped.
                            if (firstRow.size == data.size) {
                                mutation.setHotProds(firstRow)
                            } else {
                                // subtract returns an ordered set, so products equal to ones
                                // already in the first row, and duplicates among the rest, are
                                // removed before slicing.
                                val secondRow = sliceRow(data.subtract(firstRow))
                                mutation.setHotProds(firstRow + secondRow)
                            }
                        }
                    }
                }
            }
        }

        // takes leading products while their total size fits into one row of 3
        private fun sliceRow(collection: Collection<HotProd>): List<HotProd> {
            // Only the first three products are considered, and the loop stops at the first one
            // that overflows, even if a later, smaller one would fit. A leading product with size
            // above 3 makes the row empty.
            val list = collection.take(3)
            val result = arrayListOf<HotProd>()
            var count = 0
            for (prod in list) {
                count += prod.size
                // A running total of exactly 3 still fits.
                if (count > 3) {
                    break
                }
                result += prod
            }
            return result
        }

        suspend fun getArticles(action: Action<HomeState>, cityId: Long) {
            withContext(Dispatchers.IO) {
                val resp = HomeService.API.getArticles(cityId)
                when {
                    !resp.success() -> Toaster.toast(resp.error().message ?: "\u5c0f\u6d77\u9a6c\u8ff7\u8def\u4e86\uff5e")
                    !resp.notEmpty() -> Logger.d("resp of ${List::class.java} is empty!")
                    else -> {
                        val data = resp.data()!!
                        val mutation = action.store.mutation
                        mutation.mutex.withLock { mutation.setArticles(data) }
                    }
                }
            }
        }

        suspend fun getRecommendProds(action: Action<HomeState>, cityId: Long) {
            withContext(Dispatchers.IO) {
                val resp = ProdService.API.getRecommendProds(cityId)
                when {
                    !resp.success() -> Toaster.toast(resp.error().message ?: "\u5c0f\u6d77\u9a6c\u8ff7\u8def\u4e86\uff5e")
                    !resp.notEmpty() -> Logger.d("resp of ${List::class.java} is empty!")
                    else -> {
                        val data = resp.data()!!
                        val mutation = action.store.mutation
                        mutation.mutex.withLock { mutation.setRecommendProds(data) }
                    }
                }
            }
        }

        /**
         * Unlike the other fetches, this call takes no city id.
         */
        suspend fun getHomeActivities(action: Action<HomeState>) {
            withContext(Dispatchers.IO) {
                val resp = HomeService.API.getHomeActivities()
                when {
                    !resp.success() -> Toaster.toast(resp.error().message ?: "\u5c0f\u6d77\u9a6c\u8ff7\u8def\u4e86\uff5e")
                    !resp.notEmpty() -> Logger.d("resp of ${List::class.java} is empty!")
                    else -> {
                        val data = resp.data()!!
                        val mutation = action.store.mutation
                        mutation.mutex.withLock { mutation.setActivities(data) }
                    }
                }
            }
        }

        /**
         * Only the IO switch happens here. The caller must check success and read the flag itself.
         */
        suspend fun checkNewMessage(): Response<Msg<Boolean>> {
            return withContext(Dispatchers.IO) {
                MessageService.API.isHasUnReadMessage()
            }
        }

        suspend fun getAppTheme(): Response<Msg<AppTheme>> {
            return withContext(Dispatchers.IO) {
                HomeService.API.getAppTheme()
            }
        }
    }
}
