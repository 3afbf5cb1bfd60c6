/*
 * Shows the shops that can be booked for a chosen date and optional time, and returns the picked
 * shop's storeId to the caller through navigator.setResult before popping. All input comes from
 * the shared Constant.scheduleShopParams, which must be set before the scene opens and is cleared
 * when its view is destroyed. Two lists are kept: scheduleShops are the bookable shops, given
 * directly for photo-trial sources or fetched page by page for appointment sources; allShops are
 * shown while the search box has focus and are filtered as the user types. Scrolling to the bottom
 * loads the next page, but only outside search mode.
 */
package cn.dorretix.android.module.product.scene

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.dp2px
import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.base.ui.ext.resString
import cn.dorretix.android.base.ui.itemdecorator.LinearItemDecorator
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.base.utils.YMD_FORMATTER_CN
import cn.dorretix.android.base.utils.YMD_HM_FORMATTER_CN
import cn.dorretix.android.base.utils.parseHm
import cn.dorretix.android.bu.store.model.AppointShopPager
import cn.dorretix.android.bu.store.model.Shop
import cn.dorretix.android.bu.store.state.ShopStore
import cn.dorretix.android.module.product.R
import cn.dorretix.android.module.product.adapter.SelectScheduleShopAdapter
import cn.dorretix.android.module.product.databinding.ProductSceneSeleceScheduleShopBinding
import cn.dorretix.android.module.product.utils.Constant
import kotlinx.coroutines.launch
import java.time.LocalDateTime

class SelectScheduleShopScene : BaseScene() {
    private val binding by viewBind(ProductSceneSeleceScheduleShopBinding::inflate)
    private val shopStore by StoreViewModel(this, ShopStore.SINGLETON)
    override val titleRes: Int = R.string.product_title_select_shop_time
    val adapter = SelectScheduleShopAdapter(this, true)

    // 可预约门店
    private val scheduleShops = mutableListOf<Shop>()

    // 所有门店
    private var allShops = listOf<Shop>()
    /**
     * Page number to request next, always set to the returned page plus one.
     */
    private var shopPage = 1
    private val shopPageSize = 5
    /**
     * Set from the pager's isLastPage flag, and forced to false for photo-trial sources, so that
     * scrolling never triggers a request there.
     */
    private var shopHasMore = true
    /**
     * Tracks the search box focus, so paging is blocked while the adapter holds allShops instead
     * of scheduleShops.
     */
    private var isInSearch = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after view creation because handleParams writes to binding views and may pop right
        // away.
        handleParams()
    }

    override fun initView() = binding.apply {
        // Returning true consumes the keyboard action. Filtering happens only in afterTextChanged
        // below.
        etSearch.setOnEditorActionListener { v, actionId, event ->
            true//拦截搜索按钮点击
        }
        // Focus switches the adapter's source list. On focus the full allShops list is shown
        // without applying any text already typed.
        etSearch.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                isInSearch = true
                adapter.replace(allShops)
            } else {
                isInSearch = false
                adapter.replace(scheduleShops)
            }
            val shownShops = if (hasFocus) allShops else scheduleShops
            if (shownShops.isEmpty()) stateShops.showEmpty() else stateShops.showContent()
        }
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val key = s?.trim().toString()
                val searchedResults =
                    allShops.filter { key.isEmpty() || it.storeName!!.lowercase().contains(key.lowercase()) }
                adapter.replace(searchedResults)
                if (searchedResults.isEmpty()) {
                    stateShops.showEmpty()
                } else {
                    stateShops.showContent()
                }
            }
        })

        // Starts empty until handleParams or the first response fills the list.
        stateShops.showEmpty()

        rvShops.layoutManager = LinearLayoutManager(context)
        // Picking a shop hands its storeId back as the scene result and closes the scene.
        adapter.onStoreClick = {
            navigator.setResult(this@SelectScheduleShopScene, it.storeId)
            pop()
        }
        rvShops.adapter = adapter
        rvShops.addItemDecoration(
            LinearItemDecorator(
                marginStart = context.dp2px(10f),
                marginEnd = context.dp2px(10f),
                marginBetween = context.dp2px(10f)
            )
        )
        rvShops.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                //只有在滚动到底部时才判断是否需要加载下一页
                if (recyclerView.canScrollVertically(1)) {
                    return
                }
                // The isLoading check stops repeated onScrolled calls at the bottom from starting
                // duplicate page requests.
                if (shopHasMore && !adapter.isLoading && !isInSearch) {
                    asyncScope.launch {
                        // Posting moves the adapter change out of the scroll callback.
                        recyclerView.post { adapter.loading() }
                        getScheduleShops()
                    }
                }
            }
        })
    }

    private fun handleParams() {
        // Without params there is nothing to show, so the scene closes at once.
        if (Constant.scheduleShopParams == null) {
            pop()
            return
        }
        Constant.scheduleShopParams?.run {
            // The text includes a time only when a schedule slot was chosen. Otherwise it shows
            // just the date.
            val showDate = if (selectSchedule != null) {
                LocalDateTime.of(
                    selectedDate,
                    selectSchedule.time.parseHm()
                ).format(YMD_HM_FORMATTER_CN)
            } else {
                selectedDate.format(YMD_FORMATTER_CN)
            }
            binding.tvDate.text =
                resString(R.string.product_select_schedule_shop_head, showDate)
            // The qualifier is needed because inside run, the bare allShops refers to the params'
            // property.
            this@SelectScheduleShopScene.allShops = allShops
            // Any other source loads nothing and leaves the empty state shown.
            when (source) {
                "look_photo", "change_look_photo" -> {
                    //试拍的门店不需要分页，直接将所有可预约的门店填充到adapter中
                    shopHasMore = false
                    scheduleShops.clear()
                    scheduleShops.addAll(usableShops)
                    adapter.replace(scheduleShops, selectedStoreId)
                    if (scheduleShops.isEmpty()) {
                        binding.stateShops.showEmpty()
                    } else {
                        binding.stateShops.showContent()
                    }
                }
                "appoint", "change_appoint" -> {
                    getScheduleShops()
                }
            }
        }
    }

    private fun getScheduleShops() {
        Constant.scheduleShopParams?.run {
            asyncScope.launch {
                val resp = ShopStore.getAppointShops(
                    body!!.copy(
                        page = shopPage,
                        pageSize = shopPageSize
                    )
                )
                if (!resp.success()) {
                    Toaster.toast(resp.error().message ?: "小海马迷路了～")
                    adapter.done()
                } else if (resp.notEmpty()) {
                    val pager = resp.data()!!
                    // For example, a response for page 1 sets the next request to page 2.
                    shopPage = pager.page + 1
                    shopHasMore = !pager.isLastPage
                    // The first page replaces any earlier list, and later pages are appended to
                    // both scheduleShops and the adapter.
                    if (pager.page == 1) {
                        scheduleShops.clear()
                        scheduleShops.addAll(pager.data)
                        adapter.replace(pager.data, selectedStoreId)
                    } else {
                        scheduleShops.addAll(pager.data)
                        adapter.addAll(pager.data, selectedStoreId)
                    }
                    // done() allows further loads, while end() marks the last page as reached.
                    if (shopHasMore) {
                        adapter.done()
                    } else {
                        adapter.end()
                    }
                } else {
                    Logger.d("resp of ${AppointShopPager::class.java} is empty!")
                    adapter.done()
                }
                // The empty state is re-checked after every outcome, including failures, against
                // the accumulated list.
                if (scheduleShops.isEmpty()) {
                    binding.stateShops.showEmpty()
                } else {
                    binding.stateShops.showContent()
                }
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // The first back press only leaves search mode. Clearing focus triggers the focus
        // listener, which restores scheduleShops.
        return if (binding.etSearch.isFocused) {
            binding.etSearch.clearFocus()
            true
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the shared params means a later open without new params pops immediately
        // instead of reusing stale ones.
        Constant.scheduleShopParams = null
    }
}
