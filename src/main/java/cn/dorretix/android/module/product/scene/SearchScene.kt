/*
 * Drives the product search screen: it loads per-city search data, takes a query from the input
 * box or from tapped tags, and switches among the tag, result and empty sections. Once the view
 * exists, a selected city from the city store or from the pushed city picker triggers request().
 * request() fetches the hint word, hot words and recommendations, and loads history from the
 * server when logged in or from a JSON string list in SearchHistoryCask otherwise. Submitting a
 * search sets searchWord, starts the result request and appends the word to the local JSON
 * history. The render* methods fill adapters from state, and searchState with changeContentView
 * decides which section is visible.
 */
package cn.dorretix.android.module.product.scene

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.collection.arrayMapOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.gone
import cn.dorretix.android.arch.ui.ext.goneIf
import cn.dorretix.android.arch.ui.ext.hideIME
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.arch.ui.ext.visible
import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.base.utils.MoshiUtils
import cn.dorretix.android.base.utils.RVExposureTracker
import cn.dorretix.android.bu.product.api.body.SearchIdBody
import cn.dorretix.android.bu.product.model.SearchHistory
import cn.dorretix.android.bu.product.model.SearchInfo
import cn.dorretix.android.bu.product.model.SearchProduct
import cn.dorretix.android.bu.product.state.SearchState
import cn.dorretix.android.bu.product.state.SearchStore
import cn.dorretix.android.bu.store.state.CityStore
import cn.dorretix.android.bu.user.cask.UserCask
import cn.dorretix.android.module.product.R
import cn.dorretix.android.module.product.adapter.SearchGuessYouLikeAdapter
import cn.dorretix.android.module.product.adapter.SearchHistoryLabelAdapter
import cn.dorretix.android.module.product.adapter.SearchHotLabelAdapter
import cn.dorretix.android.module.product.adapter.SearchListAdapter
import cn.dorretix.android.module.product.databinding.ProductSceneSearchBinding
import cn.dorretix.android.module.product.utils.SearchHistoryCask
import cn.dorretix.android.third.statistic.Statist
import com.bytedance.scene.interfaces.PushOptions
import com.bytedance.scene.interfaces.PushResultCallback
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.squareup.moshi.Types
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Keeps the view mode and current query in mutable fields that the render methods and click
 * handlers read and change.
 */
class SearchScene : BaseScene() {
  private val binding by SearchSceneViewBind(this)
  override val titleRes: Int = R.string.product_search_title
  override val sensorsDataTitleRes: Int = R.string.product_search_sensors_title
  internal val searchStore by StoreViewModel(this, SearchStore())
  internal val cityStore by StoreViewModel(this, CityStore.SINGLETON)
  private val historyAdapter by lazy { SearchHistoryLabelAdapter() }
  private val hotAdapter by lazy { SearchHotLabelAdapter() }
  private val listAdapter by lazy { SearchListAdapter(this) }
  private val guessYouLikeAdapter by lazy { SearchGuessYouLikeAdapter(this) }
  /**
   * Stays 0 until the city store emits a selected city or the picker returns one, and is set
   * before each request().
   */
  var cityId = 0L

  /**
   * Changed only by the clear-history button and reset by the done button; changeHistoryListState
   * passes it to the history adapter.
   */
  private var isShowDeleteState = false //是否在删除状态
  private var searchResultInfo: SearchInfo? = null
  /**
   * Chooses the section shown by changeContentView, and also limits keyword-show tracking to the
   * tag view.
   */
  private var searchState = SearchViewState.SEARCH_VIEW_STATE_DEFAULT
  /**
   * Read by putHistoryToCask and by listAdapter.replace, so every search path assigns it before
   * calling requestSearch.
   */
  var searchWord = ""
  /**
   * Fallback query for a blank input box; while it is empty, checkSearch refuses to search.
   */
  private var defaultSearchWord = ""

  override fun initView(): ProductSceneSearchBinding = binding.apply {
    initHistory()
    initHot()
    initList()
    etSearch.setOnFocusChangeListener { _, hasFocus ->
      if (hasFocus) {
        trackSearchColumnClick()
      }
    }
    // Two-step toggle. The first tap only enters delete mode and reveals the done button and
    // divider. The second tap wipes all history and leaves delete mode. goneIf reads the flag
    // before it is flipped, so the buttons show on entering and hide on leaving.
    tvClearHistory.setOnClickListener {
      if (!isShowDeleteState) {
        tvClearHistory.text = context.resString(R.string.product_search_clear_all)
      } else {
        tvClearHistory.text = context.resString(R.string.product_search_clear)
        llHistory.gone()
        handlerDeleteAllHistory()
      }
      tvClearCompleted.goneIf(isShowDeleteState)
      clearDriver.goneIf(isShowDeleteState)
      isShowDeleteState = !isShowDeleteState
      changeHistoryListState()
    }
    // Returns to the tag view without touching results or history.
    ivClearSearch.setOnClickListener {
      etSearch.setText("")
      ivClearSearch.gone()
      searchState = SearchViewState.SEARCH_VIEW_STATE_DEFAULT
      changeContentView()
      // Guests re-read the cask so that a word just stored by putHistoryToCask appears among the
      // tags.
      if (!UserCask.isLogin) {
        renderLocalHistory()
      }
    }
    // Leaves delete mode without deleting anything.
    tvClearCompleted.setOnClickListener {
      tvClearCompleted.gone()
      clearDriver.gone()
      tvClearHistory.text = context.resString(R.string.product_search_clear)
      isShowDeleteState = false
      changeHistoryListState()
      searchState = SearchViewState.SEARCH_VIEW_STATE_DEFAULT
      changeContentView()
    }
    // Consumes only the keyboard's search action; other actions return false so the default
    // handling still runs.
    etSearch.setOnEditorActionListener { _, actionId, _ ->
      when (actionId) {
        EditorInfo.IME_ACTION_SEARCH -> {
          checkSearch()
          true
        }
        else -> {
          false
        }
      }
    }
    btnSearch.setOnClickListener { checkSearch() }
  }

  /**
   * Blank input falls back to the hint word. For example, an empty box with hint "tea" searches
   * "tea", and an empty box with no hint shows a toast and returns before any request or tracking.
   */
  private fun checkSearch() {
    searchWord = (if (binding.etSearch.text.isNullOrBlank()) {
      defaultSearchWord.let {
        if (it.isEmpty()) {
          Toaster.toast(R.string.product_search_empty_toast)
          return
        }
        it
      }
    } else binding.etSearch.text.toString())
    binding.etSearch.hideIME()
    requestSearch()
    trackSearchClick(searchWord)
  }

  private fun initHistory(): ProductSceneSearchBinding = binding.apply {
    rvHistory.apply {
      layoutManager = FlexboxLayoutManager(context).apply { flexWrap = FlexWrap.WRAP }
      recycledViewPool.setMaxRecycledViews(1, 0)  // 0表示不回收
      adapter = historyAdapter
    }
    historyAdapter.run {
      onDeleteTagClick = { history, position -> handlerDeleteTag(history, position) }
      // Tag taps bypass checkSearch, so the IME stays open and no hint fallback applies; the
      // cursor is placed after the filled word.
      onTagClick = {
        searchWord = it
        etSearch.apply {
        setText(searchWord)
        setSelection(it.length) }
        requestSearch()
        trackSearchClick(it)
      }
    }
  }

  private fun initHot(): ProductSceneSearchBinding = binding.apply {
    rvHot.apply {
      recycledViewPool.setMaxRecycledViews(1, 0)  // 0表示不回收
      layoutManager = FlexboxLayoutManager(context).apply { flexWrap = FlexWrap.WRAP }
      adapter = hotAdapter
    }
    hotAdapter.run {
      onTagClick = {
        searchWord = it
        etSearch.apply {
        setText(searchWord)
        setSelection(it.length) }
        requestSearch()
        trackSearchClick(searchWord)
      }
    }
  }

  private fun initList(): ProductSceneSearchBinding = binding.apply {
    rvSearchResult.apply {
      setItemViewCacheSize(6)
      // Two columns, where rows the adapter marks as titles take both spans and products take one
      // each.
      layoutManager = GridLayoutManager(context, 2).apply {
        spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
          override fun getSpanSize(position: Int): Int {
            return if (listAdapter.isTitleViewType(position)) 2 else 1
          }
        }
      }
      adapter = listAdapter
    }
    //滑动监听
    //content show up
    RVExposureTracker(rvSearchResult).apply {
      // Positions at or beyond itemCount are ignored, and positions for which getProduct returns
      // null send no event.
      startTrack(lifecycle, { true }) { position, showTime ->
        if (position < listAdapter.itemCount) {
          val item = listAdapter.getProduct(position)
          if (item != null) {
            trackSearchContentShowUp(item, showTime)
          }
        }
      }
    }
    //猜你喜欢
    rvGuessYouLike.apply {
      layoutManager = LinearLayoutManager(context)
      adapter = guessYouLikeAdapter
    }
    // 有输入内容时显示清除按钮
    etSearch.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      }

      override fun afterTextChanged(s: Editable?) {
        ivClearSearch.goneIf(s.isNullOrEmpty())
      }
    })
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Subscriptions start before the first changeContentView, so the screen opens in the default
    // tag view while data loads.
    requestCallback()
    changeContentView()
  }

  private fun changeHistoryListState() {
    historyAdapter.replace(isShowDeleteState)
  }

  private fun requestCallback() {
    asyncScope.launch {
      launch {
        collectSearchState(this@SearchScene)
      }
      launch {
        // collectLatest reacts to every city emission. With no selected city the picker is pushed;
        // otherwise every search source is reloaded for that city.
        cityStore.flow.collectLatest { state ->
          val city = state.selectedCity
          if (city == null) {
            openCitySelector()
          } else {
            cityId = city.cityId
            request()
          }
        }
      }
    }
  }

  // 选择城市
  internal fun openCitySelector() {
    val options = PushOptions.Builder().apply {
      setPushResultCallback(object : PushResultCallback {
        override fun onResult(result: Any?) {
          // Only a positive Long counts as a chosen city. Any other result, including null from
          // backing out, pops this scene.
          if (result is Long && result > 0L) {
            cityId = result
            request()
            return
          }

          pop()
        }
      })
    }.build()
    route("mainto://app/select_city", options)
  }
  /**
   * Updates the hint only for a non-empty word that differs from the current one, so repeated or
   * empty emissions leave the hint alone.
   */
  internal fun renderDefaultWord(state: SearchState) {
    if (!state.defaultWord?.defaultWord.isNullOrEmpty() &&
      defaultSearchWord != state.defaultWord?.defaultWord ?: "") {
      defaultSearchWord = state.defaultWord?.defaultWord ?: ""
      binding.etSearch.hint = defaultSearchWord
    }
  }
  internal fun renderHistory(state: SearchState) {
    //渲染历史搜索
    if (state.historyList.isNotEmpty()) {
      // Over 10 entries keeps the last 10 in reverse order. For example, 12 entries h1..h12 become
      // h12..h3, while 10 or fewer keep their original order.
      val historyList = if (state.historyList.size > 10) {
        state.historyList.reversed().slice(0..9)
      } else state.historyList
      historyAdapter.replace(historyList)
      if (searchState == SearchViewState.SEARCH_VIEW_STATE_DEFAULT) {
        trackKeywordShow("历史搜索", historyList.map { it.content })
      }
      binding.llHistory.visible()
      //保存到Cask
      val type = Types.newParameterizedType(List::class.java, String::class.java)
      val adapter = MoshiUtils.SINGLETON.adapter<List<String>>(type)
      val his = historyList.map {it.content.trim()}
      val content = adapter.toJson(his)
        SearchHistoryCask.searchHistory = content
    }
  }
  internal fun renderHot(hotWords: List<String>?) {
    hotWords?.let{
      // Tracks only on the first fill (adapter still empty) while in the tag view, so later
      // emissions do not report the same words again.
      if (searchState == SearchViewState.SEARCH_VIEW_STATE_DEFAULT &&
        hotAdapter.itemCount == 0) {
        trackKeywordShow("热门搜索", it)
      }
      hotAdapter.replace(hotWords)
      binding.llHot.visible()
    }
  }

  /**
   * The three fetches run concurrently inside one launch; history loading starts right after and
   * does not wait for them.
   */
  internal fun request() {
    asyncScope.launch {
      launch { requestDefaultWord(this@SearchScene) }
      launch { requestSearchHotWord(this@SearchScene) }
      launch { with(SearchStore) { searchStore.action.getSearchGuessYouLike() } }
    }
    dispatcherHistory()
  }

  /**
   * Logged-in users get server history; guests read the cask synchronously.
   */
  private fun dispatcherHistory() {
    if (UserCask.isLogin) {
      asyncScope.launch {
        val action = searchStore.action
        launch { dispatchSearchHistory(action) }
      }
    } else {
      renderLocalHistory()
    }
  }

  private fun renderLocalHistory() {
    //历史搜索
    val history = SearchHistoryCask.searchHistory
    if (history.isNotEmpty()) {
      val type = Types.newParameterizedType(List::class.java, String::class.java)
      val adapter = MoshiUtils.SINGLETON.adapter<List<String>>(type)
      val list = adapter.fromJson(history)
      mLocalHistory = list ?: emptyList()
      // Uses the same last-10-reversed rule as renderHistory. Cask entries are wrapped with an
      // empty searchTermId, which later routes their deletion to the local path.
      if ((list?.size ?: 0) > 10) {
        mLocalHistory = list?.reversed()?.slice(0..9) ?: emptyList()
      }
      historyAdapter.replace(mLocalHistory.map { SearchHistory("", it) })
      if (searchState == SearchViewState.SEARCH_VIEW_STATE_DEFAULT) {
        trackKeywordShow("历史搜索", mLocalHistory)
      }
      binding.llHistory.visible()
    } else {
      binding.llHistory.gone()
    }
  }

  private var mLocalHistory: List<String> = emptyList()

  // 渲染搜索列表
  internal fun renderList(state: SearchState) {
    // A null result changes nothing, not even searchState.
    val searchInfo = state.searchInfo ?: return
    searchResultInfo = searchInfo
    // Empty only when all six lists are non-null and empty. If any list is null, the result view
    // is chosen.
    if (searchInfo.himoBlue?.isEmpty() == true &&
      searchInfo.himoGold?.isEmpty() == true &&
      searchInfo.himoFamily?.isEmpty() == true &&
      searchInfo.himoKids?.isEmpty() == true &&
      searchInfo.mainto?.isEmpty() == true &&
      searchInfo.maintoHanfu?.isEmpty() == true) {
      searchState = SearchViewState.SEARCH_STATE_SEARCH_VIEW_EMPTY
      changeContentView()
      return
    }
    listAdapter.replace(searchInfo, searchWord)
    searchState = SearchViewState.SEARCH_STATE_SEARCH_VIEW_RESULT
    changeContentView()
  }

  /**
   * Moves the word to the end of the stored list. For example, ["a","b"] plus a search for "a"
   * becomes ["b","a"], and an empty cask becomes ["a"]. Stored entries are trimmed after the
   * duplicate check.
   */
  private fun putHistoryToCask() {
    val type = Types.newParameterizedType(List::class.java, String::class.java)
    val adapter = MoshiUtils.SINGLETON.adapter<List<String>>(type)
    val tempHistoryList = mutableListOf<String>()
    val history = SearchHistoryCask.searchHistory
    if (history.isNotEmpty()) {
      val historyList = adapter.fromJson(history)?.toMutableList()
      historyList?.let {
        if (it.contains(searchWord)) {
          it.remove(searchWord)
        }
      }
      tempHistoryList.addAll(historyList?.map { parValue -> parValue.trim() } ?: emptyList())
    }
    tempHistoryList.add(searchWord)
    val content = adapter.toJson(tempHistoryList)
    SearchHistoryCask.searchHistory = content
  }
  /**
   * Shows the section only when a recommendation object exists and its list has items.
   */
  internal fun renderGuessYouLike(state: SearchState) {
    val guessYouLike = state.searchRecommend
    val guessYouLikeList = guessYouLike?.recommendList
    if (guessYouLike != null && !guessYouLikeList.isNullOrEmpty()) {
      guessYouLikeAdapter.replace(guessYouLikeList)
      binding.llGuessYouLike.visible()
    } else {
      binding.llGuessYouLike.gone()
    }
  }
  /**
   * Logged-in users also get the word added on the server; the cask is updated in every case,
   * right after the coroutines are launched.
   */
  private fun requestSearch() {
    asyncScope.launch {
      val action = searchStore.action
      launch {
        requestSearchResult(action, this@SearchScene)
      }
      if (UserCask.isLogin) {
        launch { addAndLoadSearchHistory(action) }
      }
    }
    putHistoryToCask()
  }

  private fun handlerDeleteTag(history: SearchHistory, position: Int) {
    // A non-empty searchTermId marks a server entry; cask entries carry "" and are deleted
    // locally.
    if (history.searchTermId.isNotEmpty()) {
      requestDeleteSingleTag(history, position)
    } else {
      deleteLocalHistory(position)
      if (historyAdapter.data.isEmpty()) {
        binding.llHistory.gone()
      }
    }
  }

  private fun requestDeleteSingleTag(history: SearchHistory, position: Int) {
    asyncScope.launch {
      val resp = SearchStore.deleteSearchHistory(SearchIdBody(history.searchTermId))
      // The tag is removed only on an HTTP success whose body also reports success; otherwise the
      // tag stays with no message.
      if (resp.isSuccessful) {
        resp.body()?.run {
          if (this.success) {
            historyAdapter.remove(position, true)
            if (historyAdapter.data.isEmpty()) {
              binding.llHistory.gone()
            }
          }
        }
      }
    }
  }

  //删除本地单个标签
  private fun deleteLocalHistory(position: Int) {
    val type = Types.newParameterizedType(List::class.java, String::class.java)
    val adapter = MoshiUtils.SINGLETON.adapter<List<String>>(type)
    historyAdapter.remove(position, true)
    if (historyAdapter.data.isEmpty()) {
      SearchHistoryCask.searchHistory = ""
    } else {
      val tempHistoryList = historyAdapter.data.map { parValue -> parValue.content }
      val content = adapter.toJson(tempHistoryList)
      SearchHistoryCask.searchHistory = content
    }
  }
  /**
   * Logged-in users clear on the server first; guests clear local state at once.
   */
  private fun handlerDeleteAllHistory() {
    if (UserCask.isLogin) {
      requestDeleteAllHistory()
    } else {
      clearHistory()
    }
  }

  private fun requestDeleteAllHistory() {
    asyncScope.launch {
      val resp = SearchStore.deleteSearchAllHistory()
      // Local history is cleared only when the call succeeds with data. An empty success is only
      // logged, and a failure shows the error message or a fixed fallback text.
      if (resp.success()) {
        if (resp.notEmpty()) {
          resp.data()!!
          clearHistory()
        } else {
          Logger.d("resp of ${Boolean::class.javaObjectType} is empty!")
        }
      } else {
        Toaster.toast(resp.error().message ?: "小海马迷路了～")
      }
    }
  }

  /**
   * Empties the adapter and hides the section, then blanks the cask inside a coroutine.
   */
  private fun clearHistory() {
    historyAdapter.replace(emptyList())
    binding.llHistory.gone()
    asyncScope.launch {
      SearchHistoryCask.searchHistory = ""
    }
  }

  /**
   * Each state shows exactly one of the tag, result and empty sections, and the guess-you-like
   * section is made visible in all three.
   */
  private fun changeContentView() = binding.apply {
    when(searchState) {
      SearchViewState.SEARCH_VIEW_STATE_DEFAULT -> {
        llLabelTag.visible()
        llEmptyDefault.gone()
        rvSearchResult.gone()
        llGuessYouLike.visible()
      }
      SearchViewState.SEARCH_STATE_SEARCH_VIEW_RESULT -> {
        rvSearchResult.visible()
        llLabelTag.gone()
        llEmptyDefault.gone()
        llGuessYouLike.visible()
      }
      SearchViewState.SEARCH_STATE_SEARCH_VIEW_EMPTY -> {
        llEmptyDefault.visible()
        llLabelTag.gone()
        rvSearchResult.gone()
        llGuessYouLike.visible()
      }
    }
  }
  /**
   * The int codes are not read by the shown code; only the constants drive changeContentView.
   */
  enum class SearchViewState(val state: Int) {
    SEARCH_VIEW_STATE_DEFAULT(0x01),
    SEARCH_STATE_SEARCH_VIEW_RESULT(0x02),
    SEARCH_STATE_SEARCH_VIEW_EMPTY(0x03),
  }
  private fun trackSearchColumnClick() {
    Statist.onEvent("searchColumClick", arrayMapOf(
      "banner_area_type" to "搜索框",
      "banner_area_name" to "搜索框"
    ))
  }

  /**
   * Reports the current searchWord, so it reflects whatever query was last assigned.
   */
  internal fun trackSearchRequest() {
    Statist.onEvent("searchRequest", arrayMapOf(
      "key_word" to searchWord
    ))
  }

  private fun trackKeywordShow(searchType: String, keys: List<String>) {
    Statist.onEvent("keyword_show", arrayMapOf(
      "search_type" to searchType,
      "page_name" to "产品-搜索",
      "keywords" to keys
    ))
  }

  private fun trackSearchClick(keyword: String) {
    Statist.onEvent("search_click", arrayMapOf(
      "page_name" to "产品-搜索",
      "keyword" to keyword
    ))
  }

  private fun trackSearchContentShowUp(item: SearchProduct, showTime: Long) {
    Statist.onEvent("content_show_up", arrayMapOf(
      "content_id" to item.run {
        when {
          productId > 0L -> productId
          else -> categoryId
        }
      },
      "content_type" to "商品",
      "content_url" to "",
      "test_flag" to item.bucket,
      "page_name" to "产品-搜索",
      "duration" to showTime
    ))
  }
}
