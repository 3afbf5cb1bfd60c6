/*
 * Fetches cart categories and packages from ProductService on the IO dispatcher and writes the
 * results into CartCategoryState. Each Action extension branches on the response. A failure toasts
 * the error message or a fixed fallback text. A non-empty body goes to a Mutation helper. An empty
 * body is only logged. Helpers never edit lists in place: each builds a new state with copy and
 * hands it to mutate.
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
import cn.dorretix.android.bu.product.api.body.CategoriesByIdsBody
import cn.dorretix.android.bu.product.model.ProductCategory
import cn.dorretix.android.bu.product.model.ProductPackage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CartCategoryStore : Store<CartCategoryState>() {
    override fun initState(): CartCategoryState = CartCategoryState()

    companion object {
        // Eager shared instance; getCartPackageDetail reads its state for the duplicate check, not
        // the calling action's store.
        val SINGLETON = CartCategoryStore()

        private suspend fun Mutation<CartCategoryState>.setCartCategory(data: List<ProductCategory>) {
            mutate(state.copy(categories = data))
        }

        private suspend fun Mutation<CartCategoryState>.replaceCartProduct(prod: ProductCategory) {
            // Drops any entry with the same categoryId and appends the new one, so ids stay unique
            // and a refreshed entry moves last; e.g. ids [1,2,3] with prod 2 become [1,3,2].
            val prods = state.categories.filter { it.categoryId != prod.categoryId }
            mutate(state.copy(categories = prods + prod))
        }

        private suspend fun Mutation<CartCategoryState>.addCartPackage(pkg: ProductPackage) {
            // Same replace-and-append rule as replaceCartProduct, keyed on productPackageId.
            val pkgs = state.packages.filter { it.productPackageId != pkg.productPackageId }
            mutate(state.copy(packages = pkgs + pkg))
        }

        // Replaces the whole package list as given, without removing duplicate ids.
        suspend fun Mutation<CartCategoryState>.setCartPackages(data: List<ProductPackage>) {
            mutate(state.copy(packages = data))
        }

        suspend fun Mutation<CartCategoryState>.setDirectCartCategory(data: List<ProductCategory>) {
            mutate(state.copy(directCategories = data))
        }

        // Overwrites categories with the fetched list, so categories loaded earlier by
        // getCartCategoryDetail are lost.
        suspend fun Action<CartCategoryState>.getCartCategory(
            categoryIds: List<Long>, cityId: Long) {

            withContext(Dispatchers.IO) {
                val response = ProductService.API
                    .getCategoriesByIds(CategoriesByIdsBody(categoryIds, cityId))
                if (!response.success()) {
                    Toaster.toast(response.error().message ?: "小海马迷路了～")
                } else if (response.notEmpty()) {
                    // The non-null assertion relies on notEmpty having passed just above.
                    store.mutation.setCartCategory(response.data()!!)
                } else {
                    Logger.d("resp of ${List::class.java} is empty!")
                }
            }
        }

        suspend fun Action<CartCategoryState>.getCartCategoryDetail(categoryId: Long, cityId: Long, storeType: String) {
            withContext(Dispatchers.IO) {
                val response = ProductService.API
                    .getProductCategory(categoryId, cityId, storeType)
                if (!response.success()) {
                    Toaster.toast(response.error().message ?: "小海马迷路了～")
                } else if (response.notEmpty()) {
                    // Merges one category instead of replacing the list, leaving the other cart
                    // categories in place.
                    store.mutation.replaceCartProduct(response.data()!!)
                } else {
                    Logger.d("resp of ${ProductCategory::class.java} is empty!")
                }
            }
        }

        suspend fun Action<CartCategoryState>.getCartPackageDetail(pkgId: Long, cityId: Long, module: String) {
            // Only fetch packages that are not already in the cart
            val pkgs = SINGLETON.state.packages
            // When the id is already present, nothing is fetched, toasted or logged.
            if (pkgs.none { it.productPackageId == pkgId }) {
                withContext(Dispatchers.IO) {
                    val response = ProductService.API
                        .getProductPackage(pkgId, cityId, module)
                    if (!response.success()) {
                        Toaster.toast(response.error().message ?: "小海马迷路了～")
                    } else if (response.notEmpty()) {
                        store.mutation.addCartPackage(response.data()!!)
                    } else {
                        Logger.d("resp of ${ProductPackage::class.java} is empty!")
                    }
                }
            }
        }
    }
}
