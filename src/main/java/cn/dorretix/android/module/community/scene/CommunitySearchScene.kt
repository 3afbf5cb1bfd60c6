/*
 * Drives the community search screen: before a search it shows default-word, history and hot-word
 * labels, and after one it shows a tab bar over a pager of four result scenes. The store's flow is
 * collected in observeData, and each emission re-renders the hint, history and hot sections. Every
 * search path (IME action, button, label tap) ends in requestSearch. That call switches
 * searchState to the result view, sends the word over BUS as "search_key_word", posts it to the
 * server when logged in, and appends it to CommunitySearchHistoryCask. The cask holds history as a
 * JSON string list and is the only history source for logged-out users.
 */
package cn.dorretix.android.module.community.scene

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.hideIME
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.base.ui.ext.resStringArray
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.adapter.BriefSceneAdapter
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.base.ui.widget.TabMiddleIndicatorLayout
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.base.utils.MoshiUtils
import cn.dorretix.android.bu.community.model.AddSearchHistoryReq
import cn.dorretix.android.bu.community.model.DeleteAllSearchHistoryReq
import cn.dorretix.android.bu.community.model.SearchWordInfo
import cn.dorretix.android.bu.community.state.CommunitySearchState
import cn.dorretix.android.bu.community.state.CommunitySearchStore
import cn.dorretix.android.bu.community.state.CommunitySearchStore.Companion.getSearchHistoryAndHot
import cn.dorretix.android.bu.user.cask.UserCask
import cn.dorretix.android.module.community.R
import cn.dorretix.android.module.community.adapter.CommunitySearchHistoryLabelAdapter
import cn.dorretix.android.module.community.adapter.CommunitySearchHotLabelAdapter
import cn.dorretix.android.module.community.databinding.CommunitySceneSearchBinding
import cn.dorretix.android.module.community.utils.CommunitySearchHistoryCask
import com.bytedance.scene.group.UserVisibleHintGroupScene
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.squareup.moshi.Types
import kotlinx.coroutines.launch

/**
 * 搜索场景
 */
class CommunitySearchScene : BaseScene(), View.OnClickListener {

    /**
     * Inflated with attachToRoot false; the scene framework attaches the returned root itself.
     */
    private val binding: CommunitySceneSearchBinding by viewBind { inflater, container, _ ->
        CommunitySceneSearchBinding.inflate(
            inflater,
            container,
            false
        )
    }

    /**
     * Single store instance: its flow feeds rendering, and its action is passed to the static
     * store calls that refresh history and hot words.
     */
    private val communitySearchStore by StoreViewModel(this, CommunitySearchStore())
    private lateinit var historySearchAdapter: CommunitySearchHistoryLabelAdapter
    private lateinit var hotSearchAdapter: CommunitySearchHotLabelAdapter
    /**
     * True while history labels show their delete controls; tvClearHistory toggles it and
     * tvClearCompleted resets it.
     */
    private var isShowDeleteState = false    // 是否显示删除状态
    /**
     * Read only by changeContentView to pick between the history area and the result area.
     */
    private var searchState = SearchViewState.SEARCH_VIEW_STATE_DEFAULT
    /**
     * Word of the current search; every caller sets it before requestSearch, which together with
     * putHistoryToCask reads it.
     */
    private var searchWord = ""
    /**
     * Server-provided fallback used by checkSearch when the input is blank; empty means there is
     * no fallback.
     */
    private var defaultSearchWord = ""
    private var previousSpm: String = ""

    override val titleRes: Int = R.string.community_title

    override val sensorsDataTitleRes: Int = R.string.community_sensors_search_title

    override fun initView(): CommunitySceneSearchBinding {
        // Must run before initList, which copies previousSpm into each result scene's arguments.
        arguments?.getString("arg_pre_spm")?.let {
            preSpm = it
            previousSpm = it
        }
        initHistory()
        initHot()
        initList()
        binding.tvClearHistory.setOnClickListener(this)
        binding.ivClearSearch.setOnClickListener(this)
        binding.tvClearCompleted.setOnClickListener(this)
        binding.btnSearch.setOnClickListener(this)
        // The keyboard's search key takes the same path as btnSearch; returning true consumes only
        // that action.
        binding.edtSearch.setOnEditorActionListener { _, i, _ ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                // 搜索
                checkSearch()
                true
            } else {
                false
            }
        }

        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection starts before the first request is launched, and since searchState starts as
        // DEFAULT, changeContentView shows the history area first.
        observeData()
        requestSearchHistoryAndHot()
        changeContentView()
    }

    private fun observeData() {
        asyncScope.launch {
            communitySearchStore.flow.collect {
                renderDefaultWord(it)
                renderHistory(it)
                renderHot(it)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            // Two-tap clear: the first tap enters delete mode (label becomes "clear all", done
            // button shown), the second hides history, deletes everything and leaves delete mode.
            binding.tvClearHistory -> {
                if (!isShowDeleteState) {
                    binding.tvClearHistory.text = binding.context.resString(R.string.community_clear_all)
                } else {
                    binding.tvClearHistory.text = binding.context.resString(R.string.community_clear)
                    binding.llSearchHistory.visibility = View.GONE
                    handlerDeleteAllHistory()
                }
                // These read the flag before it flips, so entering delete mode shows the done
                // button and divider, and leaving hides them.
                binding.tvClearCompleted.visibility = if (isShowDeleteState) View.GONE else View.VISIBLE
                binding.viewClearDivider.visibility = if (isShowDeleteState) View.GONE else View.VISIBLE
                isShowDeleteState = !isShowDeleteState

                // Runs after the flip so the adapter gets the new mode.
                changeHistoryListState()
            }
            binding.ivClearSearch -> {
                // The TextWatcher only ever shows the clear icon, so hiding it here is the only
                // path that hides it again.
                binding.edtSearch.setText("")
                binding.ivClearSearch.visibility = View.GONE
                searchState = SearchViewState.SEARCH_VIEW_STATE_DEFAULT
                changeContentView()

                // A logged-out search has just appended to the cask, so the labels are rebuilt
                // from it; logged-in history is refreshed through the store instead.
                if (!UserCask.isLogin) {    // 未登录状态，切换至页面搜索，渲染本地数据
                    renderLocalHistory()
                }
            }
            // Leaves delete mode without deleting anything and returns to the history view.
            binding.tvClearCompleted -> {
                binding.tvClearCompleted.visibility = View.GONE
                binding.viewClearDivider.visibility = View.GONE
                binding.tvClearHistory.text = binding.context.resString(R.string.community_clear)
                isShowDeleteState = false

                changeHistoryListState()
                searchState = SearchViewState.SEARCH_VIEW_STATE_DEFAULT
                changeContentView()
            }
            binding.btnSearch -> {
                checkSearch()
            }
        }
    }

    /**
     * 初始化历史搜索标签表
     */
    private fun initHistory() {
        val flexboxLayoutManager = FlexboxLayoutManager(binding.context).apply {
            this.flexWrap = FlexWrap.WRAP
        }
        // Keeps no pooled views of view type 1, so such items are created fresh rather than
        // rebound.
        binding.rvHistory.recycledViewPool.setMaxRecycledViews(1, 0)
        binding.rvHistory.layoutManager = flexboxLayoutManager
        // The adapters are lateinit and assigned only here, so the render methods must not run
        // before initView.
        historySearchAdapter = CommunitySearchHistoryLabelAdapter()
        binding.rvHistory.adapter = historySearchAdapter
        // 设置删除标签回调
        historySearchAdapter.onDeleteTagClick = { history, position ->
            handlerDeleteTag(history, position)
        }
        // 设置标签点击回调，直接根据标签的文字点击搜索
        historySearchAdapter.onTagClick = {
            searchWord = it
            binding.edtSearch.setText(searchWord)
            binding.edtSearch.setSelection(it.length)
            requestSearch()
        }
    }

    /**
     * 初始化热门搜索标签表
     */
    private fun initHot() {
        val flexboxLayoutManager = FlexboxLayoutManager(binding.context).apply {
            this.flexWrap = FlexWrap.WRAP
        }
        binding.rvHotList.recycledViewPool.setMaxRecycledViews(1, 0)
        binding.rvHotList.layoutManager = flexboxLayoutManager
        hotSearchAdapter = CommunitySearchHotLabelAdapter()
        binding.rvHotList.adapter = hotSearchAdapter
        // 设置标签点击回调，直接根据标签的文字点击搜索
        hotSearchAdapter.onTagClick = {
            searchWord = it
            binding.edtSearch.setText(searchWord)
            binding.edtSearch.setSelection(it.length)
            requestSearch()
        }
    }

    /**
     * 初始化搜索结果列表
     */
    private fun initList() {
        // Tab labels come from a string array; their order must match the order of the four scenes
        // added below, and tab 0 starts selected.
        val tabList = arrayListOf<TabMiddleIndicatorLayout.Tab>()
        resStringArray(R.array.community_search_result_tab).forEach { tabLabel ->
            tabList.add(binding.tabLayout.newTab().setText(tabLabel))
        }
        binding.tabLayout.addTabs(tabList)
        binding.tabLayout.selectTab(0)
        binding.tabLayout.withViewPager2(binding.vpSearchResult)
        // Four result scenes differing only in search_type, each also carrying the caller's
        // arg_pre_spm.
        val list = ArrayList<UserVisibleHintGroupScene>()
        list.add(
            CommunitySearchResultScene().apply {
                arguments = bundleOf(
                    "search_type" to "search_type_recommend",
                    "arg_pre_spm" to previousSpm
                )
            }
        )
        list.add(
            CommunitySearchResultScene().apply {
                arguments = bundleOf(
                    "search_type" to "search_type_select",
                    "arg_pre_spm" to previousSpm
                )
            }
        )
        list.add(
            CommunitySearchResultScene().apply {
                arguments = bundleOf(
                    "search_type" to "search_type_hot",
                    "arg_pre_spm" to previousSpm
                )
            }
        )
        list.add(
            CommunitySearchResultScene().apply {
                arguments = bundleOf(
                    "search_type" to "search_type_new",
                    "arg_pre_spm" to previousSpm
                )
            }
        )
        val fragmentAdapter = BriefSceneAdapter(this)
        fragmentAdapter.setScenes(list)
        // With four pages, a limit of 3 keeps every page alive once created.
        binding.vpSearchResult.offscreenPageLimit = 3
        binding.vpSearchResult.adapter = fragmentAdapter

        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Only shows the clear icon; an empty result leaves it as it is.
            override fun afterTextChanged(s: Editable?) {
                if (s?.isNotEmpty() == true) {
                    binding.ivClearSearch.visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * Chooses the word: typed text if not blank, else the default word, else a toast and no
     * search. Example: blank input with default "cat" searches "cat". Non-blank text is used
     * untrimmed, and whitespace-only input counts as blank.
     */
    private fun checkSearch() {
        if (binding.edtSearch.text.isNullOrBlank()) {
            if (defaultSearchWord.isEmpty()) {
                Toaster.toast(R.string.community_input_search_key_word)
                return
            } else {
                searchWord = defaultSearchWord
            }
        } else {
            searchWord = binding.edtSearch.text.toString()
        }

        // Hides the keyboard before the view switches to results.
        binding.edtSearch.hideIME()

        requestSearch()
    }

    /**
     * 改变历史搜索列表的状态
     */
    private fun changeHistoryListState() {
        historySearchAdapter.replace(isShowDeleteState)
    }

    /**
     * Updates the hint only when the server's default word changes; the hint is the tips text
     * followed by the word. Without a default word the generic hint is shown.
     */
    private fun renderDefaultWord(state: CommunitySearchState) {
        if (state.defaultHistoryHotWord?.defaultSearchWord.isNullOrEmpty().not()) {
            if (defaultSearchWord != (state.defaultHistoryHotWord?.defaultSearchWord ?: "")) {
                defaultSearchWord = state.defaultHistoryHotWord?.defaultSearchWord ?: ""
                binding.edtSearch.hint =
                    "${state.defaultHistoryHotWord?.defaultTips}$defaultSearchWord"
            }
        } else {
            binding.edtSearch.hint = getString(R.string.community_search_hint)
        }
    }

    /**
     * An empty or missing server list returns early and leaves the current labels as they are.
     */
    private fun renderHistory(state: CommunitySearchState) {
        state.defaultHistoryHotWord?.searchWords?.let {
            if (it.isEmpty()) {
                return
            }

            // Over ten words, the list is reversed and cut to ten. Example: w1..w12 becomes
            // w12..w3. Ten or fewer keep the server order.
            val readOrder = if (it.size > 10) {
                it.reversed().slice(0..9)
            } else {
                it
            }

            historySearchAdapter.replace(readOrder)
            binding.llSearchHistory.visibility = View.VISIBLE

            val adapter = MoshiUtils.SINGLETON.adapter<List<String>>(
                Types.newParameterizedType(
                    List::class.java,
                    String::class.java
                )
            )
            // Mirrors the displayed words, trimmed, into the cask so local history matches what
            // the server returned.
            CommunitySearchHistoryCask.searchHistory =
                adapter.toJson(readOrder.map { info -> info.searchWord }.map { word -> word.trim() })

        }
    }

    /**
     * An empty hot list returns early, so the section keeps its previous visibility and items.
     */
    private fun renderHot(state: CommunitySearchState) {
        state.defaultHistoryHotWord?.hotWords?.let {
            if (it.isEmpty()) {
                return
            }

            hotSearchAdapter.replace(it)
            binding.llHotSearch.visibility = View.VISIBLE
        }
    }

    /**
     * 获取搜索历史和热门
     */
    private fun requestSearchHistoryAndHot() {
        // Two sibling coroutines: the store fetch, and for logged-out users an immediate render
        // from the cask. A later store emission with history replaces those labels through
        // renderHistory.
        asyncScope.launch {
            val action = communitySearchStore.action
            launch {
                CommunitySearchStore.getSearchHistoryAndHot(action)
            }
            launch {
                if (!UserCask.isLogin) {    // 未登录状态
                    renderLocalHistory()
                }
            }
        }
    }

    /**
     * 渲染本地数据
     */
    private fun renderLocalHistory() {
        val text = CommunitySearchHistoryCask.searchHistory
        // An empty cask string means no saved history, so the section is hidden.
        if (text.isNotEmpty()) {
            val adapter = MoshiUtils.SINGLETON.adapter<List<String>>(
                Types.newParameterizedType(
                    List::class.java,
                    String::class.java
                )
            )
            // Null JSON counts as an empty list. Because putHistoryToCask appends newest last, the
            // same over-ten rule puts the newest ten first; ten or fewer stay oldest first.
            val orderedList = (adapter.fromJson(text) ?: emptyList<String>()).let {
                if (it.size > 10) {
                    it.reversed().slice(0..9)
                } else {
                    it
                }
            }

            // Local words are wrapped with an empty first argument; handlerDeleteTag sends entries
            // with an empty searchWordId to local deletion.
            historySearchAdapter.replace(orderedList.map { SearchWordInfo("", it) })
            binding.llSearchHistory.visibility = View.VISIBLE
        } else {
            binding.llSearchHistory.visibility = View.GONE
        }
    }

    /**
     * 保存历史到本地
     */
    private fun putHistoryToCask() {
        // Moves the word to the end: an exact earlier match is removed, the rest are trimmed, and
        // the word is appended. Example: cask ["a","b"] plus search "a" gives ["b","a"].
        val adapter = MoshiUtils.SINGLETON.adapter<MutableList<String>>(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            )
        )
        val saveList = mutableListOf<String>()
        val history = CommunitySearchHistoryCask.searchHistory
        if (history.isNotEmpty()) {
            val originalList = adapter.fromJson(history)
                ?.apply {
                    // The match is compared before trimming, and remove drops only the first equal
                    // entry.
                    if (contains(searchWord)) {
                        remove(searchWord)
                    }
                }?.map { it.trim() }
            saveList.addAll(originalList ?: emptyList())
        }
        saveList.add(searchWord)
        CommunitySearchHistoryCask.searchHistory = adapter.toJson(saveList)
    }

    /**
     * 搜索
     */
    private fun requestSearch() {
        // One child switches to results and broadcasts the word. A second, only when logged in,
        // posts the word and on success re-fetches history, which reaches the screen through
        // observeData.
        asyncScope.launch {
            val action = communitySearchStore.action

            launch {
                searchState = SearchViewState.SEARCH_STATE_SEARCH_VIEW_RESULT
                changeContentView()
                BUS.send("search_key_word", searchWord)
            }
            if (UserCask.isLogin) {
                launch {
                    val req = AddSearchHistoryReq(searchWord, "himo_app")
                    val resp = CommunitySearchStore.addSearchHistory(req)
                    if (resp.success()) {
                        resp.data()
                        CommunitySearchStore.getSearchHistoryAndHot(action)
                    }
                }
            }
        }

        // Runs synchronously right after launching, before the coroutines' work, and for both
        // logged-in and logged-out users.
        putHistoryToCask()
    }

    /**
     * 删除标签
     */
    private fun handlerDeleteTag(history: SearchWordInfo, position: Int) {
        // Entries with a server id are deleted remotely; local ones are removed from the adapter
        // and the cask, and the section hides once empty.
        if (history.searchWordId.isNotEmpty()) {
            requestDeleteSingleTag(history, position)
        } else {
            deleteLocalHistory(position)
            if (historySearchAdapter.data.isEmpty()) {  // 列表全清空了，隐藏搜索历史区域
                binding.llSearchHistory.visibility = View.GONE
            }
        }
    }

    private fun requestDeleteSingleTag(history: SearchWordInfo, position: Int) {
        asyncScope.launch {
            val action = communitySearchStore.action
        }
    }

    /**
     * 删除本地缓存
     */
    private fun deleteLocalHistory(position: Int) {
        val adapter = MoshiUtils.SINGLETON.adapter<List<String?>>(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            )
        )

        historySearchAdapter.remove(position, true)
        if (historySearchAdapter.data.isEmpty()) {
            CommunitySearchHistoryCask.searchHistory = ""
        } else {
            val json: String = adapter.toJson(historySearchAdapter.data.map { it.searchWord })
            CommunitySearchHistoryCask.searchHistory = json
        }
    }

    /**
     * 处理删除全部历史动作
     */
    private fun handlerDeleteAllHistory() {
        // Logged-in users delete on the server before local state is cleared; logged-out users
        // only clear local state.
        if (UserCask.isLogin) {
            requestDeleteAllHistory()
        } else {
            clearHistory()
        }
    }

    /**
     * 请求删除全部历史记录
     */
    private fun requestDeleteAllHistory() {
        asyncScope.launch {
            val action = communitySearchStore.action
            val state = communitySearchStore.state
            // Sends the ids of every history word currently in the store state, or null when the
            // state has none.
            val req = DeleteAllSearchHistoryReq(
                state.defaultHistoryHotWord?.searchWords?.map {
                    it.searchWordId
                }
            )
            val resp = CommunitySearchStore.deleteAllSearchHistory(req)
            // On failure the server message, or a fixed fallback, is toasted. The section was
            // already hidden by onClick, but the labels stay in the adapter.
            if (!resp.success()) {
                Toaster.toast(resp.error().message ?: "小海马迷路了～")
                return@launch
            }
            // Local history is cleared only when the response carries data.
            if (resp.notEmpty()) {
                resp.data()!!
                clearHistory()
            } else {
                Logger.d("resp of ${Boolean::class.javaObjectType} is empty!")
            }
        }
    }

    /**
     * 清除本地、页面历史数据
     */
    private fun clearHistory() {
        // The adapter and section are cleared at once, and the cask is cleared inside a coroutine.
        historySearchAdapter.replace(emptyList())
        binding.llSearchHistory.visibility = View.GONE
        asyncScope.launch {
            CommunitySearchHistoryCask.clear()
        }
    }

    /**
     * 切换布局
     */
    private fun changeContentView() {
        // The result area becomes INVISIBLE rather than GONE, so the pager stays laid out while
        // the history area is shown.
        when (searchState) {
            SearchViewState.SEARCH_VIEW_STATE_DEFAULT -> {
                binding.nsvSearchHistoryArea.visibility = View.VISIBLE
                binding.llSearchResult.visibility = View.INVISIBLE
            }
            SearchViewState.SEARCH_STATE_SEARCH_VIEW_RESULT -> {
                binding.nsvSearchHistoryArea.visibility = View.GONE
                binding.llSearchResult.visibility = View.VISIBLE
            }
        }
    }

    enum class SearchViewState(val state: Int) {
        SEARCH_VIEW_STATE_DEFAULT(1),   // 默认，展示历史搜索记录
        /**
         * Result view: history area gone, tabbed results visible.
         */
        SEARCH_STATE_SEARCH_VIEW_RESULT(2)
    }
}
