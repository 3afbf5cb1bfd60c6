/*
 * Shows one tag's tab of the community feed as a two-column staggered grid with pull-to-refresh
 * and paged load-more. onViewCreated reads the tab's arguments, starts collecting CommunityStore
 * state and bus events, and then requests page 1. Refresh and load-more both go through request,
 * and their results come back only through the store flow: page 1 replaces the list (himo items
 * plus community list), and later pages append. Like taps call CommunityStore directly through a
 * hand-driven RespProcessor and announce success on the bus. Clicks, likes and item exposures are
 * reported to Statist with SPM strings built from the tab position and the item's slot in the
 * grid.
 */
package cn.dorretix.android.module.community.scene

import android.os.Bundle
import android.view.View
import androidx.collection.arrayMapOf
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.dorretix.android.arch.http.ApiError
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.RespProcessor
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.success
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.base.utils.RVExposureTracker
import cn.dorretix.android.bu.community.model.CommunityDetail
import cn.dorretix.android.bu.community.model.CommunityIndex
import cn.dorretix.android.bu.community.model.EventLikeInfo
import cn.dorretix.android.bu.community.model.UserTag
import cn.dorretix.android.bu.community.state.CommunityStore
import cn.dorretix.android.bu.user.cask.UserCask
import cn.dorretix.android.module.community.R
import cn.dorretix.android.module.community.adapter.CommunityIndexAdapter
import cn.dorretix.android.module.community.databinding.CommunitySceneIndexChildListBinding
import cn.dorretix.android.third.statistic.Statist
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * One child tab of the community index. Its tag id and tab position come from arguments and shape
 * both the requests and the tracking strings.
 */
class CommunityChildScene : BaseScene() {

    private val binding: CommunitySceneIndexChildListBinding by viewBind(CommunitySceneIndexChildListBinding::inflate)

    private val communityStore by StoreViewModel(this, CommunityStore())

    override val backPressedEnable = false
    override val isFullScreen = true

    /**
     * Recomputed from the pager on every state emission. It gates both the load-more listener and
     * the footer state.
     */
    private var isHasNextPage = false//是否有下一页
    internal val listAdapter by lazy { CommunityIndexAdapter(this) }
    /**
     * Sent with every list request, so each tab only loads its own tag; defaults to 0 when the
     * "tagId" argument is absent.
     */
    private var currentSelectedTagId: Long = 0
    /**
     * Zero-based tab index. The SPM strings use it plus one, so tab 0 yields the segment
     * "1001_loc1".
     */
    internal var currentTabPosition = 0
    /**
     * Last page number reported by the server, not the last one requested. Load-more asks for this
     * plus one.
     */
    private var page = 1

    /**
     * Number of himo items on page 1. A value above zero shifts the tracked click slot of ordinary
     * items by one.
     */
    private var himoDataCount = 0
    /**
     * Taken from the serializable "community_detail" argument, if one was passed.
     */
    private var newPublishCommunity: CommunityDetail? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments must be read before initStoreFlows and request run, because request sends the
        // tag id read here.
        currentSelectedTagId = arguments?.getLong("tagId") ?: 0
        currentTabPosition = arguments?.getInt("position") ?: 0
        arguments?.getSerializable("community_detail")?.let {
            newPublishCommunity = it as CommunityDetail
        }
        initStoreFlows()
        initEvent()
        request(1)
    }

    override fun initView(): CommunitySceneIndexChildListBinding {
        setHomeUpEnable(false)   //不显示返回

        // Stops the adapter's himo job before reloading page 1, so the reload starts from a
        // stopped himo job.
        binding.refreshLayout.setOnRefreshListener {
            listAdapter.cancelHimoJob()
            request(1)
        }
        // Does nothing when no next page is known. calcPageInfo also disables load-more in that
        // case.
        binding.refreshLayout.setOnLoadMoreListener {
            if (isHasNextPage) {
                request(page + 1)
            }
        }
        // The adapter position is zero-based, so trackCommunityClick receives a one-based slot.
        // Both click paths open the detail scene with the content id and the photo ratio.
        listAdapter.onHimoItemClick = { data, position, ratio ->
            trackCommunityClick(data.contentId, position + 1, true)
            push(
                CommunityDetailScene::class.java,
                bundleOf(
                    "community_id" to data.contentId,
                    "photo_ratio" to ratio
                )
            )

        }
        listAdapter.onCommunityClick = { data, position, ratio ->
            trackCommunityClick(data.contentId, position + 1, false)
            push(
                CommunityDetailScene::class.java,
                bundleOf(
                    "community_id" to data.contentId,
                    "photo_ratio" to ratio
                )
            )
        }

        // Logged-out users are routed to login instead of sending a like. Logged-in users toggle
        // based on the item's current isLike.
        listAdapter.onItemLikeClick = { community, position ->
            if (UserCask.isLogin) {
                if (community.isLike) {
                    requestCancelLike(community)
                } else {
                    requestLike(community, position)
                }
            } else {
                route("mainto://app/login?to_main=false")
            }
        }

        val stateRecyclerView = binding.recycler
        // Two vertical columns with gap handling turned off, so items are not reshuffled between
        // columns while scrolling.
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        stateRecyclerView.layoutManager = layoutManager
        (stateRecyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        (stateRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Change animations and change duration are switched off so that in-place item updates do
        // not animate.
        stateRecyclerView.itemAnimator?.changeDuration = 0
        stateRecyclerView.adapter = listAdapter
        // On each scroll stop, the first entry of the first-visible positions array (one per
        // column) is passed to VisibleItemPositionLogger.
        stateRecyclerView.addOnScrollListener(listScrollListener(layoutManager))
        // Reports exposure time only for views that pass exposureFilter. The bound check skips
        // indexes at or past the size of the adapter's data list before tracing.
        RVExposureTracker(stateRecyclerView).startTrack(lifecycle, exposureFilter) { index, duration ->
            if (index < listAdapter.data.size) {
                traceContentShowUp(index, duration)
            }
        }
        return binding
    }

    private fun initEvent() {
        // Each observer runs in its own child coroutine, because a collecting call suspends and
        // would block the observers after it.
        asyncScope.launch {
            launch { observeLike() }
            launch { observeUnlike() }
            launch { observePageView() }
            launch { observeRefreshList() }
            launch { observeNewPublish() }
            // collectLatest cancels an unfinished onCommunityUpdated when a newer edit event
            // arrives.
            launch { BUS.match<CommunityDetail>("event_community_edit").collectLatest { onCommunityUpdated(it) } }
        }
    }

    /**
     * Fire-and-forget. The loaded page reaches the UI only through storeStateCollector, not
     * through a return value.
     */
    internal fun request(pageNum: Int) {
        asyncScope.launch {
            with(CommunityStore) { communityStore.action.getIndexAllList(currentSelectedTagId, pageNum) }
        }
    }

    private fun initStoreFlows() {
        asyncScope.launch {
            // collectLatest drops an unfinished render when a newer state arrives.
            communityStore.flow.collectLatest(storeStateCollector())
        }
    }

    /**
     * States without communityIndex are ignored. calcPageInfo runs first so that `page` and
     * isHasNextPage are current before the footer is rendered.
     */
    private fun storeStateCollector(): suspend (CommunityStore.CommunityState) -> Unit = { state ->
        state.communityIndex?.let { index ->
            calcPageInfo(index)
            renderFinishRefreshView()
            // Page 1 replaces everything, including the himo items, while later pages append only
            // the pager's data.
            if (index.communityPager.page == 1) {
                himoDataCount = index.himoData.size
                listAdapter.replace(index.himoData, index.communityList)
            } else {
                listAdapter.addAll(index.communityPager.data)
            }
            // renderEmptyView turns load-more back on for a non-empty list. renderFooterView then
            // marks no more data when the pager says so.
            renderEmptyView(listAdapter.itemCount == 0)
            renderFooterView()
        }
    }

    private fun listScrollListener(layoutManager: StaggeredGridLayoutManager) = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                layoutManager.findFirstVisibleItemPositions(null).firstOrNull()?.let(VisibleItemPositionLogger)
            }
        }
    }

    // 可见并且透明度为1
    private val exposureFilter = { v: View -> v.visibility == View.VISIBLE && v.alpha == 1f }

    // The lists follow the like through the bus event (observeLike/observeUnlike).
    private fun likeDataHandler(item: CommunityDetail): suspend (CommunityLikeResp) -> Unit = { success ->
        if (success) {
            traceClickLikeEvent(item.contentId, item.commentTitle, item.userTags, true)
            // The event carries this class's name along with the content id.
            BUS.send("event_community_like", EventLikeInfo(item.contentId, javaClass.name))
        } else {
            Toaster.toast(R.string.community_like_fail)
        }
    }

    private fun likeErrorHandler(position: Int): suspend (ApiError) -> Unit = { e ->
        Toaster.toast(e.message ?: getString(R.string.community_like_fail))
    }

    private fun cancelLikeDataHandler(item: CommunityDetail): suspend (CommunityLikeResp) -> Unit = { success ->
        if (success) {
            traceClickLikeEvent(item.contentId, item.commentTitle, item.userTags, false)
            BUS.send("event_community_unlike", EventLikeInfo(item.contentId, javaClass.name))
        } else {
            Toaster.toast(R.string.community_cancel_like_fail)
        }
    }

    /**
     * Ignores the error content and always shows the cancel-failure text.
     */
    private fun cancelLikeErrorHandler(): suspend (ApiError) -> Unit = {
        Toaster.toast(R.string.community_cancel_like_fail)
    }

    private fun calcPageInfo(stateData: CommunityIndex) {
        // Checks whether more items remain past this page. For example, page 2 with pageSize 20
        // and total 45 gives 40 < 45, so there is a next page; page 3 gives 60 < 45, so there is
        // none.
        isHasNextPage = stateData.communityPager.page * stateData.communityPager.pageSize < stateData.communityPager.total
        binding.refreshLayout.setEnableLoadMore(isHasNextPage)
        if (!isHasNextPage) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
        page = stateData.communityPager.page
    }

    private fun renderFinishRefreshView() {
        binding.refreshLayout.finishRefresh()
    }

    private fun renderFooterView() {
        if (isHasNextPage) {
            binding.refreshLayout.finishLoadMore()
        } else {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    private fun renderEmptyView(isEmpty: Boolean) {
        if (isEmpty) {
            binding.recycler.visibility = View.GONE
            binding.empty.root.visibility = View.VISIBLE
            binding.refreshLayout.setEnableLoadMore(false)
        } else {
            binding.recycler.visibility = View.VISIBLE
            binding.empty.root.visibility = View.GONE
            binding.refreshLayout.setEnableLoadMore(true)
        }
    }

    private fun requestLike(item: CommunityDetail, position: Int) {
        asyncScope.launch {
            // The processor is only a holder for callbacks, and the steps below invoke them in
            // order: start, request, error parse, response or error, end.
            val processor = RespProcessor<CommunityLikeResp>().apply {
                onData(likeDataHandler(item))
                onError(likeErrorHandler(position))
            }
            processor.onStart?.invoke()
            val response = CommunityStore.likeCommunity(item.contentId)
            processor.apiError = processor.parseError(response)
            if (response.success()) {
                processor.onResp?.invoke(response)
                // onData runs only when the body carries data. A successful response without data
                // triggers no toast and no bus event.
                response.data()?.let { processor.onData?.invoke(it) }
            } else {
                processor.onError?.invoke(processor.apiError)
            }
            processor.onEnd?.invoke()
        }
    }

    private fun requestCancelLike(item: CommunityDetail) {
        asyncScope.launch {
            val processor = RespProcessor<CommunityLikeResp>().apply {
                onData(cancelLikeDataHandler(item))
                onError(cancelLikeErrorHandler())
            }
            processor.onStart?.invoke()
            val response = CommunityStore.cancelLikeCommunity(item.contentId)
            processor.apiError = processor.parseError(response)
            if (response.success()) {
                processor.onResp?.invoke(response)
                response.data()?.let { processor.onData?.invoke(it) }
            } else {
                processor.onError?.invoke(processor.apiError)
            }
            processor.onEnd?.invoke()
        }
    }

    /**
     * Converts an exposure index into a content id. With himo items present, slot 0 is the himo
     * item currently shown at currentHimoPoi, and slot n is data[n-1]. Without himo items, slot n
     * is data[n].
     */
    private fun traceContentShowUp(index: Int, d: Long) {
        val contentId =
            if (listAdapter.himoData.isNotEmpty()) {
                if (index == 0) {
                    listAdapter.himoData[listAdapter.currentHimoPoi].contentId
                } else {
                    listAdapter.data[index - 1].contentId
                }
            } else {
                listAdapter.data[index].contentId
            }
        // Builds the one-based slot used in the SPM. For example, with himo items present on tab
        // 0, index 3 maps to data[2] and gives "1001.1013.1001_loc1.4".
        val showIndex = if (listAdapter.himoData.isNotEmpty() && index == 0) {
            1
        } else {
            index + 1
        }
        val curSpm = if (index == 0) {
            "1001.${SPM_B}.${SPM_C}${currentTabPosition + 1}.1"
        } else {
            "1001.${SPM_B}.${SPM_C}${currentTabPosition + 1}.${showIndex}"
        }
        Statist.onEvent(
            "content_show_up", arrayMapOf(
                "page_name" to "圈圈-首页",
                "content_type" to "圈圈",
                "content_id" to contentId.toString(),
                "cur_spm" to curSpm,
                "pre_spm" to preSpm,
                "duration" to d
            )
        )
    }

    private fun trackCommunityClick(
        contentId: Long,
        position: Int,
        isHimoContent: Boolean
    ) {
        // Himo clicks always use slot 1. For ordinary items the incoming one-based position shifts
        // by one when himo items exist, so an adapter position of 2 becomes 3 and then 4.
        val curSpm = if (isHimoContent) {
            "1001.${SPM_B}.${SPM_C}${currentTabPosition + 1}.1"
        } else {
            val offsetPosition = if (himoDataCount > 0) 1 else 0
            "1001.${SPM_B}.${SPM_C}${currentTabPosition + 1}.${position + offsetPosition}"
        }
        Statist.onEvent(
            "content_click", arrayMapOf(
                "page_name" to "圈圈-首页",
                "content_type" to "圈圈",
                "content_id" to contentId,
                "is_himo" to isHimoContent,
                "cur_spm" to curSpm,
                "pre_spm" to "1001.0.0.0"
            )
        )
    }

    private fun traceClickLikeEvent(
        contentId: Long,
        title: String = "",
        userTags: List<UserTag> = emptyList(),
        isLike: Boolean
    ) {
        Statist.onEvent(
            "like_click", arrayMapOf(
                "page_name" to "圈圈-首页",
                "content_id" to contentId,
                "content_type" to "圈圈",
                "is_like" to isLike,
                "title" to title,
                "tags" to userTags.map { it.tagName }.filter { it.isNotBlank() }
            )
        )
    }

    /**
     * The middle segments of every SPM string built here; the first segment is always "1001".
     */
    companion object {
        private const val SPM_B = "1013"
        private const val SPM_C = "1001_loc"
    }
}
