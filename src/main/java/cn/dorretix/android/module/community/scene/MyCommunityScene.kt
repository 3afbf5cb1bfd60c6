/*
 * Shows the user's own community posts in a two-column staggered grid with paged loading, an empty
 * state, like and unlike toggles and a check for unpublished orders. onViewCreated starts the
 * event listeners, subscribes to the store's flow and requests the first page. initView wires
 * load-more, item clicks and the empty view's publish button. page and isHasNextPage are shared
 * state: calcPageInfo writes both, and the load-more listener and renderFooterView read them. Each
 * network call runs in asyncScope and passes its result through a RespProcessor.
 */
package cn.dorretix.android.module.community.scene

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.collection.arrayMapOf
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.base.http.RespProcessor
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.success
import cn.dorretix.android.base.model.Pager
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.bu.community.model.CommunityDetail
import cn.dorretix.android.bu.community.model.PublishInfo
import cn.dorretix.android.bu.community.model.UserTag
import cn.dorretix.android.bu.community.state.CommunityStore
import cn.dorretix.android.module.community.R
import cn.dorretix.android.module.community.adapter.CommunityListAdapter
import cn.dorretix.android.module.community.databinding.CommunitySceneMyCommunityBinding
import cn.dorretix.android.module.community.utils.Constant
import cn.dorretix.android.third.statistic.Statist
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 我的圈子
 */
class MyCommunityScene : BaseScene() {

    override val isFullScreen: Boolean = true

    internal val binding by viewBind(CommunitySceneMyCommunityBinding::inflate)

    private val communityStore by StoreViewModel(this, CommunityStore())

    /**
     * Written only by calcPageInfo. It starts false, so load-more requests nothing until a pager
     * has been processed.
     */
    private var isHasNextPage = false

    internal val listAdapter by lazy { CommunityListAdapter(this) }

    /**
     * Holds the last page number taken from the store's pager. Load-more asks for page + 1.
     */
    internal var page = 1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initEvent()
        initFlow()
        request(page)
    }

    override fun initView() = binding.apply {
        // When no further page exists this listener does nothing and does not finish the load-more
        // state itself.
        refreshLayout.setOnLoadMoreListener {
            if (isHasNextPage) {
                request(page + 1)
            }
        }
        recycler.run {
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                .apply {
                    // GAP_HANDLING_NONE keeps the layout manager from moving items to close gaps
                    // between the columns.
                    gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
                }
        }
        listAdapter.run {
            // Opens the detail scene with the item's content id and the ratio passed in by the
            // adapter.
            onItemClick = { item, position, ratio ->
                push(
                    CommunityDetailScene::class.java,
                    bundleOf(
                        "community_id" to item.contentId,
                        "photo_ratio" to ratio,
                    )
                )
            }
            // The current isLike value picks the request: a liked item sends a cancel, any other
            // item sends a like.
            onItemLikeClick = { item, position ->
                if (item.isLike) {
                    requestCancelLike(item, position)
                } else {
                    requestLike(item, position)
                }
            }
        }
        recycler.adapter = listAdapter
        // Because of the safe call, no click handler is set if the empty layout has no tvPublish
        // view.
        empty.root.findViewById<TextView>(R.id.tvPublish)?.debounceClick {
            requestHasUnPublishOrder()
        }
    }

    internal fun request(page: Int) {
        asyncScope.launch {
            // getMyCommunityList is called with CommunityStore as the implicit receiver that with
            // provides.
            with(CommunityStore) {
                communityStore.action.getMyCommunityList(page, Constant.COMMON_PAGE_SIZE)
            }
        }
    }

    private fun initFlow() {
        asyncScope.launch {
            // collectLatest cancels rendering of an older state as soon as a newer one is emitted.
            communityStore.flow.collectLatest { renderMyCommunityPage(it) }
        }
    }

    internal fun calcPageInfo(statePager: Pager<CommunityDetail>) {
        // For example, page 2 with pageSize 20 and total 45 gives 40 < 45, so there is a next
        // page. With total 40 it gives 40 < 40, which is false.
        isHasNextPage = (statePager.page * statePager.pageSize) < statePager.total
        binding.refreshLayout.setEnableLoadMore(isHasNextPage)
        if (!isHasNextPage) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
        // Copying the pager's page makes the next load-more ask for the page after the last one
        // loaded.
        page = statePager.page
    }

    internal fun renderEmptyView(isEmpty: Boolean) {
        if (isEmpty) {
            binding.recycler.isVisible = false
            binding.empty.root.isVisible = true
            // The non-empty branch turns load-more back on, and a later calcPageInfo can switch it
            // off again.
            binding.refreshLayout.setEnableLoadMore(false)
        } else {
            binding.recycler.isVisible = true
            binding.empty.root.isVisible = false
            binding.refreshLayout.setEnableLoadMore(true)
        }
    }

    /**
     * Ends the load-more indicator. When no next page exists it also marks the list as having no
     * more data.
     */
    internal fun renderFooterView() {
        if (isHasNextPage) {
            binding.refreshLayout.finishLoadMore()
        } else {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    private fun initEvent() {
        asyncScope.launch {
            // Each listener runs in its own child coroutine, so a listen call that suspends does
            // not block the others.
            launch { DeleteEventListener(this@MyCommunityScene).listen() }
            launch { LikeEventListener(this@MyCommunityScene).listen() }
            launch { UnlikeEventListener(this@MyCommunityScene).listen() }
            launch { PageViewEventListener(this@MyCommunityScene).listen() }
            launch { NewPublishEventListener(this@MyCommunityScene).listen() }
            launch { collectCommunityEdit() }
        }
    }

    private fun requestHasUnPublishOrder() {
        asyncScope.launch {
            val processor = RespProcessor<PublishInfo>()
            processor.onData { onUnPublishOrderResult(it) }
            // Hook order: onStart, then the request, then parseError stored in apiError. Next
            // comes onError on failure, or onResp followed by onData when data is non-null. onEnd
            // runs after either branch. Only onData is set here, so the safe calls skip the other
            // hooks.
            processor.onStart?.invoke()
            val response = CommunityStore.hasUnPublishOrder()
            processor.apiError = processor.parseError(response)
            if (!response.success()) {
                processor.onError?.invoke(processor.apiError)
            } else {
                processor.onResp?.invoke(response)
                response.data()?.let { processor.onData?.invoke(it) }
            }
            processor.onEnd?.invoke()
        }
    }

    private fun requestLike(item: CommunityDetail, position: Int) {
        asyncScope.launch {
            val processor = RespProcessor<Boolean>()
            processor.onData { onLikeResult(it, item, position) }
            // The like error handler gets the position, while the cancel-like handler gets only
            // the error.
            processor.onError { onLikeError(it, position) }
            processor.onStart?.invoke()
            val response = CommunityStore.likeCommunity(item.contentId)
            processor.apiError = processor.parseError(response)
            if (!response.success()) {
                processor.onError?.invoke(processor.apiError)
            } else {
                processor.onResp?.invoke(response)
                response.data()?.let { processor.onData?.invoke(it) }
            }
            processor.onEnd?.invoke()
        }
    }

    private fun requestCancelLike(item: CommunityDetail, position: Int) {
        asyncScope.launch {
            val processor = RespProcessor<Boolean>()
            processor.onData { onCancelLikeResult(it, item, position) }
            processor.onError { onCancelLikeError(it) }
            processor.onStart?.invoke()
            val response = CommunityStore.cancelLikeCommunity(item.contentId)
            processor.apiError = processor.parseError(response)
            if (!response.success()) {
                processor.onError?.invoke(processor.apiError)
            } else {
                processor.onResp?.invoke(response)
                response.data()?.let { processor.onData?.invoke(it) }
            }
            processor.onEnd?.invoke()
        }
    }

    /**
     * Sends a like_click statistics event with a fixed page name and content type, plus the given
     * content id, title and like state.
     */
    internal fun traceClickLikeEvent(
        contentId: Long,
        title: String = "",
        userTags: List<UserTag> = emptyList(),
        isLike: Boolean
    ) {
        Statist.onEvent(
            "like_click", arrayMapOf(
                "page_name" to "圈圈-我的",
                "content_id" to contentId,
                "content_type" to "圈圈",
                "is_like" to isLike,
                "title" to title,
                "tags" to userTags.map { it.tagName }.filter { it.isNotBlank() }
            )
        )
    }

}
