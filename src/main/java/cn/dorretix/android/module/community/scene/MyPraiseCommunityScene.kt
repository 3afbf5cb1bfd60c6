/*
 * Shows the user's liked community posts in a two-column staggered grid, paged through
 * CommunityStore. onViewCreated first subscribes to bus events and to the store flow, and only
 * then requests the current page, so the first emitted state is not missed. Each emitted state
 * updates the paging fields and either replaces the adapter contents (page 1) or appends to them.
 * Tapping the like button on a liked item cancels the like remotely, removes that row, logs an
 * analytics event and broadcasts an unlike event. Like or unlike events sent from other pages
 * reload page 1, while page-view events patch view counts in place.
 */
package cn.dorretix.android.module.community.scene

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.collection.arrayMapOf
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.arch.ui.ext.gone
import cn.dorretix.android.arch.ui.ext.visible
import cn.dorretix.android.base.http.request
import cn.dorretix.android.base.model.Pager
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.bu.community.model.CommunityDetail
import cn.dorretix.android.bu.community.model.EventLikeInfo
import cn.dorretix.android.bu.community.model.EventPageView
import cn.dorretix.android.bu.community.model.UserTag
import cn.dorretix.android.bu.community.state.CommunityStore
import cn.dorretix.android.bu.community.state.CommunityStore.Companion.getMyLikeCommunityList
import cn.dorretix.android.module.community.R
import cn.dorretix.android.module.community.adapter.CommunityListAdapter
import cn.dorretix.android.module.community.databinding.CommunitySceneMyPraiseBinding
import cn.dorretix.android.module.community.utils.Constant
import cn.dorretix.android.third.statistic.Statist
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MyPraiseCommunityScene : BaseScene() {
    val binding: CommunitySceneMyPraiseBinding by viewBind { inflater, container, _ ->
        CommunitySceneMyPraiseBinding.inflate(inflater, container, false)
    }
    override val isFullScreen: Boolean = true

    /**
     * Set only by calcPageInfo from the last emitted pager; it gates load-more requests and the
     * footer state.
     */
    private var isHasNextPage = false

    private val communityStore: CommunityStore by StoreViewModel(this, CommunityStore())

    val listAdapter: CommunityListAdapter by lazy {
        CommunityListAdapter(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initEvent()
        initFlow()
        request(page)
    }


    override fun initView() = binding.apply {
        // Asks for page + 1 only when another page exists; page changes only when the store emits,
        // so repeated triggers before then request the same page again.
        refreshLayout.setOnLoadMoreListener {
            if (isHasNextPage) {
                request(page.plus(1))
            }
        }

        recycler.layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL).also {
                it.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
            }

        listAdapter.onItemClick = { item, _, ratio ->
            push(
                CommunityDetailScene::class.java,

                bundleOf(
                    "community_id" to item.contentId,
                    "photo_ratio" to ratio
                )
            )
        }

        // Cancelling is the only like action here; taps on items whose isLike is false are
        // ignored.
        listAdapter.onItemLikeClick = { item, position ->
            if (item.isLike) {
                requestCancelLike(item, position)
            }
        }

        recycler.adapter = listAdapter

        empty.root.findViewById<TextView?>(R.id.tvCommunityHome)?.debounceClick {
            popToRoot()
        }
    }

    /**
     * Mirrors the page number of the last emitted pager and starts at 1, so the initial request
     * fetches the first page.
     */
    var page = 1
    fun request(page: Int) {
        asyncScope.launch {
            communityStore.action.getMyLikeCommunityList(page, Constant.COMMON_PAGE_SIZE)
        }
    }

    private fun initEvent() {
        asyncScope.launch {
            launch {
                // Events whose pageName is this class name were sent by this scene's own cancel
                // flow, which has already removed the row, so only events from other pages trigger
                // a reload.
                BUS.match<EventLikeInfo>("event_community_like").collectLatest { eventInfo ->
                    if (eventInfo.pageName != this@MyPraiseCommunityScene::class.java.name) {
                        request(1)
                    }
                }
            }
            launch {
                BUS.match<EventLikeInfo>("event_community_unlike").collectLatest { eventInfo ->
                    if (eventInfo.pageName != this@MyPraiseCommunityScene::class.java.name) {
                        request(1)
                    }
                }
            }

            launch {
                BUS.match<EventPageView>("event_community_page_view")
                    .collectLatest {
                        listAdapter.updatePageViewCount(it.contentId, it.pageViewCount)
                    }
            }
        }
    }

    private fun initFlow() {
        asyncScope.launch {
            communityStore.flow.collectLatest { state: CommunityStore.CommunityState ->
                val statePager = state.myLikeCommunityPager
                calcPageInfo(statePager)

                // page was just overwritten by calcPageInfo, so this branch follows the page the
                // store returned rather than the page that was requested.
                if (page == 1) {
                    listAdapter.replace(statePager.data)
                } else {
                    listAdapter.addAll(statePager.data)
                    renderFooterView()
                }

                // Checked after the adapter update, so an appended page or a replacement list both
                // count toward emptiness.
                renderEmptyView(listAdapter.itemCount == 0)
            }
        }
    }

    fun calcPageInfo(statePager: Pager<CommunityDetail>) {
        // More pages remain while the items covered so far are fewer than total. For example, page
        // 2 with pageSize 20 and total 45 gives 40 < 45, so true; page 3 gives 60, which is not
        // less than 45, so false.
        isHasNextPage = statePager.page * statePager.pageSize < statePager.total
        binding.refreshLayout.setEnableLoadMore(isHasNextPage)
        if (!isHasNextPage) binding.refreshLayout.finishLoadMoreWithNoMoreData()
        page = statePager.page
    }

    fun renderEmptyView(isEmpty: Boolean) {
        if (isEmpty) {
            binding.recycler.gone()
            binding.empty.root.visible()
            binding.refreshLayout.setEnableLoadMore(false)
        } else {
            binding.recycler.visible()
            binding.empty.root.gone()
            binding.refreshLayout.setEnableLoadMore(true)
        }
    }

    /**
     * Called only for appended pages; ends the load-more spinner, or marks the footer as having no
     * more data.
     */
    fun renderFooterView() {
        if (isHasNextPage) {
            binding.refreshLayout.finishLoadMore()
        } else {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    /**
     * Reports a like_click event with is_like false, because this scene only removes likes; blank
     * tag names are dropped from the tags list.
     */
    fun traceClickLikeEvent(
        communityId: Long,
        title: String = "",
        userTags: List<UserTag> = emptyList(),
    ) {
        Statist.onEvent(
            "like_click", arrayMapOf(
                "page_name" to "圈圈-我的",
                "content_id" to communityId,
                "content_type" to "圈圈",
                "is_like" to false,
                "title" to title,
                "tags" to userTags.map { it.tagName }.filter { it.isNotBlank() },
            )
        )
    }

    private fun requestCancelLike(item: CommunityDetail, position: Int) {
        asyncScope.launch {
            // The wrapped call shows a loading modal on start and dismisses it on end; onData
            // receives the boolean result of the cancel.
            suspend {
                CommunityStore.cancelLikeCommunity(item.contentId)
            }.request {
                onStart { modal.loading() }
                onEnd { modal.dismiss() }
                onData { result ->
                    if (result) {
                        traceClickLikeEvent(item.contentId, item.commentTitle, item.userTags)
                        // Removes the row by the adapter position captured when the button was
                        // clicked.
                        listAdapter.remove(position)
                        // Reveals the empty view directly when the last liked item is removed,
                        // since no store emission follows this local removal.
                        if (listAdapter.itemCount == 0) binding.empty.root.visible()
                        // Tags the event with this class name so this scene's own unlike listener
                        // skips it, while other pages can refresh.
                        BUS.send(
                            "event_community_unlike",
                            EventLikeInfo(item.contentId, this@MyPraiseCommunityScene::class.java.name)
                        )
                    } else {
                        Toaster.toast(R.string.community_cancel_like_fail)
                    }
                }
                onError { Toaster.toast(R.string.community_cancel_like_fail) }
            }
        }
    }
}
