/*
 * Shows community search results for one search type in a two-column staggered grid that loads
 * more pages as the user scrolls. The search type and the pre-SPM come from the scene arguments in
 * initView. Paging and reload calls go through requestSearch, which picks one of four request
 * classes by curType and hands each the store's action. Store states come back through observeData
 * into SearchResultDataHandler, while initData starts listeners for search keys, likes, deletes,
 * edits and page views. The paging counters and searchKey are internal so helpers given this scene
 * can read and change them.
 */
package cn.dorretix.android.module.community.scene

import android.os.Bundle
import android.view.View
import androidx.collection.arrayMapOf
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.base.ui.widget.recyclerview.PagingRecyclerView
import cn.dorretix.android.base.utils.RVExposureTracker
import cn.dorretix.android.bu.community.model.UserTag
import cn.dorretix.android.bu.community.state.CommunitySearchResultStore
import cn.dorretix.android.module.community.R
import cn.dorretix.android.module.community.adapter.CommunitySearchListAdapter
import cn.dorretix.android.module.community.databinding.CommunitySceneSearchResultBinding
import cn.dorretix.android.module.community.utils.Constant
import cn.dorretix.android.third.statistic.Statist
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

/**
 * 搜索详情页面
 */
class CommunitySearchResultScene : BaseScene() {

    companion object {
        /**
         * Both ids go into every cur_spm value; for curType "search_type_hot" at position 0 this
         * gives "1001.1014.1001_loc3.1".
         */
        private const val spmB = "1014"//日志b位id 【页面SPM位ID】
        private const val spmC = "1001_loc"//日志c位id
    }

    internal val binding by viewBind(CommunitySceneSearchResultBinding::inflate)

    //状态管理
    internal val communitySearchResultStore by StoreViewModel(this, CommunitySearchResultStore())

    //初始化适配器
    val listAdapter by lazy { CommunitySearchListAdapter(this) }

    //sensors
    override val sensorsDataTitleRes = R.string.community_sensors_search_result_title
    override val enablePageBeginAndPageEndSensors = false

    override val isFullScreen = true
    override val backPressedEnable = false

    //参数
    private var curType = ""//当前查询类型
    /**
     * Nothing in this class advances curPage; the load-more listener passes whatever value it
     * holds when paging fires.
     */
    internal var searchKey = ""//搜索关键字
    internal var curPage = 1//当前页数
    internal var totalPage = 0//总页数
    internal var totalCount = 0//总条数

    /**
     * observeData is launched before initData, so the store collector's coroutine is started
     * before any of the event listeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeData()
        initData()
    }

    /**
     * If "search_type" is missing, curType stays empty: requestSearch then matches no branch and
     * sends no request, and the statistics fall back to type 1.
     */
    override fun initView(): CommunitySceneSearchResultBinding {
        val binding = binding
        arguments?.run {
            curType = getString("search_type", "") ?: ""//恢复当前查询类型
            preSpm = getString("arg_pre_spm", "")//恢复pre_spm
        }
        //初始化RecyclerView
        binding.rvSearchList.apply {
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            // With change animations off and a zero change duration, an item that is rebound after
            // a like or unlike redraws at once instead of cross-fading.
            itemAnimator?.changeDuration = 0
            //设置瀑布流列表样式
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            //设置默认分页回调
            useDefaultLoadMore()
            setLoadMoreListener(object : PagingRecyclerView.LoadMoreListener{
                override fun onLoadMore() {
                    // Asks for the page number currently held in curPage, using the default page
                    // size.
                    requestSearch(curPage)
                }
            })
            //设置适配器
            adapter = listAdapter
        }
        //Item点击事件
        listAdapter.onItemClick = { item, position, photoRatio ->
            push(CommunityDetailScene::class.java, bundleOf("community_id" to item.contentId, "photo_ratio" to photoRatio, "is_circle_edit" to true))//跳转至详情页
            traceContentClick(item.contentId, position)//埋点
        }
        //Item点赞事件
        listAdapter.onLikeClick = { item, position ->
            //点赞
            if (!item.isLike) {
                // The current isLike value picks like or unlike; the request runs in asyncScope,
                // so the click handler returns at once.
                asyncScope.launch {
                    likeCommunity(this@CommunitySearchResultScene, item, position)
                }
            } else {
                //取消点赞
                asyncScope.launch {
                    unlikeCommunity(this@CommunitySearchResultScene, item, position)
                }
            }
        }
        //精细阅读事件
        RVExposureTracker(binding.rvSearchList).startTrack(
            lifecycle,
            //过滤条件（可见并且透明度为1）
            { v: View -> v.visibility == View.VISIBLE && v.alpha == 1f }
        ) { i, l ->
            Logger.e("不可见的item位置：$i ，曝光时间：$l")
            // traceContentShowUp indexes listAdapter.data directly, so a reported position at or
            // beyond the current data size is dropped instead of being sent.
            if (i < listAdapter.data.size) traceContentShowUp(
                i,
                l
            )
        }
        return binding
    }

    //订阅状态
    private fun observeData() {
        asyncScope.launch {
            // collectLatest cancels the handling of a previous state when a newer one arrives, so
            // SearchResultDataHandler only ever finishes for the latest state.
            communitySearchResultStore.flow.collectLatest { SearchResultDataHandler(this@CommunitySearchResultScene).handle(it) }
        }
    }

    private fun initData() {
        // Each listener runs in its own child coroutine so one that suspends does not hold back
        // the ones started after it.
        asyncScope.launch {
            //创建接口类监听器
            launch { collectSearchKey() }
            launch { collectEventLike() }
            launch { collectEventUnlike() }
            launch { collectDeleteEvents(this@CommunitySearchResultScene) }
            launch { collectEditEvents(this@CommunitySearchResultScene) }
            launch { collectPageViewEvents(this@CommunitySearchResultScene) }
        }
    }

    //搜索接口
    internal fun requestSearch(curPage: Int = 1, pageSize: Int = Constant.COMMON_PAGE_SIZE) {
        // curPage and pageSize default to 1 and Constant.COMMON_PAGE_SIZE. The request is launched
        // as a child coroutine, so this call returns before any result arrives and the outcome
        // reaches the scene through the store flow.
        Logger.e("查询请求类型：${curType}")
        Logger.e("查询请求页数：${curPage}")
        asyncScope.launch {
            val action = communitySearchResultStore.action
            //推荐
            when (curType) {
                "search_type_recommend" -> launch { SearchRecommendRequest(action, this@CommunitySearchResultScene, curPage, pageSize).run() }
                //精选
                "search_type_select" -> launch { SearchStarRequest(action, this@CommunitySearchResultScene, curPage, pageSize).run() }
                //热门
                "search_type_hot" -> launch { SearchHotRequest(action, this@CommunitySearchResultScene, curPage, pageSize).run() }
                //最新
                "search_type_new" -> launch { SearchPublishTimeRequest(action, this@CommunitySearchResultScene, curPage, pageSize).run() }
            }
        }
    }

    //埋点上报（内容的曝光）
    private fun traceContentShowUp(index: Int, duration: Long) {
        //1为推荐，2为精选，3为热门，4为最新
        val typeInt = when(curType) {
            "search_type_recommend" -> 1
            "search_type_select" -> 2
            "search_type_hot" -> 3
            "search_type_new" -> 4
            else -> 1
        }
        // The position in cur_spm is 1-based: the exposure of adapter index 4 in "search_type_new"
        // reports "1001.1014.1001_loc4.5". Here content_id is sent as a string, while the click
        // event sends it as a Long.
        Statist.onEvent(
            "content_show_up",
            arrayMapOf(
                "page_name" to "圈圈-搜索详情页",
                "content_id" to listAdapter.data[index].contentId.toString(),
                "cur_spm" to "1001.$spmB.$spmC$typeInt.${index + 1}",
                "pre_spm" to preSpm,
                "duration" to duration
            )
        )
    }

    //埋点上报（内容的点击）
    private fun traceContentClick(contentId: Long, index: Int) {
        //1为推荐，2为精选，3为热门，4为最新
        val typeInt = when(curType) {
            "search_type_recommend" -> 1
            "search_type_select" -> 2
            "search_type_hot" -> 3
            "search_type_new" -> 4
            else -> 1
        }
        // Uses the same cur_spm layout as the exposure event, so a click and an exposure of the
        // same item share one cur_spm value.
        Statist.onEvent(
            "content_click",
            arrayMapOf(
                "page_name" to "圈圈-搜索详情页",
                "cur_spm" to "1001.$spmB.$spmC$typeInt.${index + 1}",
                "content_id" to contentId,
                "pre_spm" to preSpm
            )
        )
    }

    //点击喜欢按钮时触发
    fun traceClickLikeEvent(
        contentId: Long,
        title: String = "",
        userTags: List<UserTag> = emptyList(),
        isLike: Boolean
    ) {
        // Meant to be called by the like and unlike code with the new like state. title and
        // userTags default to empty, so a caller can report with only the id and isLike.
        Statist.onEvent(
            "like_click", arrayMapOf(
                "page_name" to "圈圈-搜索详情页",
                "content_id" to contentId,
                "content_type" to "圈圈",
                "is_like" to isLike,
                "title" to title,
                "tags" to ArrayList<String>(userTags.size).apply {
                    // The list is created with capacity userTags.size and holds only each tag's
                    // tagName, in the same order as userTags.
                    userTags.forEach { add(it.tagName) }
                }
            )
        )
    }
}
