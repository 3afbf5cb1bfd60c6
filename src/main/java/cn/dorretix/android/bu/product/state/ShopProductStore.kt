/*
 * Loads a store's product packages and writes them into ShopProductState. The
 * getShopProductWithPackage action calls the product API on the IO dispatcher, then takes one of
 * three paths. A failed response toasts the server's error message, a non-empty response goes to
 * the private mutation that replaces the state through copy, and an empty successful response is
 * only logged, so the existing state stays as it was.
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
import cn.dorretix.android.bu.product.model.ShopProdPackage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 描述：门店产品store
 */
class ShopProductStore : Store<ShopProductState>() {
    /**
     * initState supplies the state the store holds before any load has finished.
     */
    override fun initState() = ShopProductState()

    companion object {

        suspend fun Action<ShopProductState>.getShopProductWithPackage(storeId: Long) {
            withContext(Dispatchers.IO) {
                val resp = ProductService.API.getShopProdPackage(storeId)
                when {
                    // The fixed text is shown whenever the error carries no message.
                    !resp.success() -> Toaster.toast(resp.error().message ?: "小海马迷路了～")
                    resp.notEmpty() -> {
                        // The non-null assertion relies on resp.notEmpty() having just been checked
                        // in the branch above.
                        val spp = resp.data()!!
                        // The mutation is still inside withContext(Dispatchers.IO), so it runs on
                        // an IO thread.
                        store.mutation.setShopProdInfo(spp)
                    }
                    else -> Logger.d("resp of ${ShopProdPackage::class.java} is empty!")
                }
            }
        }

        // Private, so it can only be reached through getShopProductWithPackage in this file.
        private suspend fun Mutation<ShopProductState>.setShopProdInfo(
            prodTrees: ShopProdPackage
        ) {
            mutate(state.copy(prodTrees))
        }
    }
}
