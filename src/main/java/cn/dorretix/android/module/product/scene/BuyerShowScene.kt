/*
 * Shows the share orders of one category in a two-column staggered grid, loading them page by page
 * through ShareOrderStore. The store's flow is the only thing that fills the list: every state it
 * emits replaces the adapter's items and sets the footer and the empty view. load only triggers
 * the store action and then ends pull-to-refresh. Scrolling to the bottom asks for the next page,
 * and refresh asks for page 1. The arguments are read before the first load because load sends
 * categoryId.
 */
package cn.dorretix.android.module.product.scene

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.bu.product.state.ShareOrderStore
import cn.dorretix.android.bu.product.state.ShareOrderStore.Companion.getShareOrderList
import cn.dorretix.android.module.product.adapter.ShareOrderAdapter
import cn.dorretix.android.module.product.databinding.ProductLayoutProductBuyerShowBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The buyer-show tab of a product detail: the share orders of the category (arguments category_id
 * and module), a page at a time; a tap opens BuyerShowDetailScene.
 */
class BuyerShowScene : BaseScene() {

    private val binding by viewBind(ProductLayoutProductBuyerShowBinding::inflate)
    private val shareOrderStore by StoreViewModel(this, ShareOrderStore())
    private val adapter = ShareOrderAdapter()
    /**
     * Both are overwritten from the arguments in onViewCreated. 0 and "blue" remain when an
     * argument is missing, and module is what the detail scene receives.
     */
    private var categoryId = 0L
    private var module = "blue"

    override fun initView() = binding.apply {
        recycler.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        recycler.adapter = adapter
        adapter.onItemClick = { order, position, ratio ->
            push(
                BuyerShowDetailScene::class.java, bundleOf(
                    "position" to position,
                    "share_order" to order,
                    "module" to module,
                    "photo_ratio" to ratio
                )
            )
        }
        // The next page loads once the list is scrolled to its end and the last page is not in.
        recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val pager = shareOrderStore.state.pager
                // isLoading stops the many onScrolled calls at the bottom from starting the same
                // page twice. Example: page 2 of size 10 with total 25 gives 20 < 25, so page 3
                // loads. At page 3, 30 ≥ 25 and paging stops.
                if (!recyclerView.canScrollVertically(1) && !adapter.isLoading &&
                    pager.page * pager.pageSize < pager.total
                ) {
                    adapter.loading()
                    load(pager.page + 1)
                }
            }
        })
        refresh.setOnRefreshListener { load(1) }
        ivBackToTop.setOnClickListener { recycler.scrollToPosition(0) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        categoryId = arguments?.getLong("category_id") ?: 0L
        module = arguments?.getString("module") ?: "blue"
        asyncScope.launch {
            // collectLatest drops the handling of a state if a newer one arrives before it
            // finishes.
            shareOrderStore.flow.collectLatest { state ->
                adapter.replace(state.shareOrderList)
                // Uses the same more-pages test as the scroll listener, so the footer shows done
                // while pages remain and end after the last one.
                if (state.pager.page * state.pager.pageSize < state.pager.total) adapter.done() else adapter.end()
                if (state.shareOrderList.isEmpty()) binding.state.showEmpty() else binding.state.showContent()
            }
        }
        load(1)
    }

    private fun load(page: Int) {
        asyncScope.launch {
            shareOrderStore.action.getShareOrderList(categoryId, page, PAGE_SIZE)
            // Runs after the store action returns, so the spinner stops for paging loads as well
            // as for pull-to-refresh.
            binding.refresh.isRefreshing = false
        }
    }

    companion object {
        private const val PAGE_SIZE = 10
    }
}
