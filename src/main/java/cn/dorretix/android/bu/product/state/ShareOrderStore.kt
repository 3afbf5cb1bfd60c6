/*
 * Fetches share orders on the IO dispatcher and folds each successful page into the store's state.
 * getShareOrderList calls the service and passes the page to paging, which replaces the list for
 * page 1 and appends otherwise. Page 1 should be requested first, since later pages extend
 * whatever list is held.
 */
package cn.dorretix.android.bu.product.state

import cn.dorretix.android.arch.state.Action
import cn.dorretix.android.arch.state.Mutation
import cn.dorretix.android.arch.state.Store
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.success
import cn.dorretix.android.base.model.Pager
import cn.dorretix.android.bu.product.api.ProductService
import cn.dorretix.android.bu.product.model.ShareOrder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 分享订单界面的 Store。
 */
class ShareOrderStore : Store<ShareOrderState>() {
    /**
     * Empty list, zero sum and a default pager until the first page arrives.
     */
    override fun initState(): ShareOrderState {
        return ShareOrderState(emptyList(), 0, Pager.defaultPager())
    }

    companion object {
        suspend fun Action<ShareOrderState>.getShareOrderList(
            categoryId: Long,
            page: Int,
            pageSize: Int
        ) {
            withContext(Dispatchers.IO) {
                val response = ProductService.API.getShareOrderList(categoryId, page, pageSize)
                if (response.success()) {
                    // A failed response or null data leaves the state unchanged.
                    response.data()?.let { store.mutation.paging(it) }
                }
                response
            }
        }

        // 第一页替换列表，后续页追加到已有列表
        private suspend fun Mutation<ShareOrderState>.paging(pager: Pager<ShareOrder>) {
            val list = if (pager.page == 1) pager.data else state.shareOrderList + pager.data
            // Sums page sizes, not items received: pages 1 and 2 with pageSize 20 give 20, then
            // 40.
            val sumOfPager = if (pager.page == 1) pager.pageSize else state.sumOfPager + pager.pageSize
            mutate(state.copy(list, sumOfPager, pager))
        }
    }
}
