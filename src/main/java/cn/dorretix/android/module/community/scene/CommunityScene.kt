package cn.dorretix.android.module.community.scene

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.collection.arrayMapOf
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.base.BaseApp
import cn.dorretix.android.base.cask.CommunityCask
import cn.dorretix.android.base.cask.GuideCask
import cn.dorretix.android.base.http.RespProcessor
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.success
import cn.dorretix.android.base.model.CommunityStatus.CommunityEnvironment.PUBLICITY_PERIOD
import cn.dorretix.android.base.ui.ext.dp2px
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.ext.showGuide
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.adapter.BriefSceneAdapter
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.base.utils.toYmd
import cn.dorretix.android.bu.community.model.CommunityDetail
import cn.dorretix.android.bu.community.model.CommunityUserNewTip
import cn.dorretix.android.bu.community.state.CommunityStore
import cn.dorretix.android.bu.user.cask.UserCask
import cn.dorretix.android.module.community.R
import cn.dorretix.android.module.community.adapter.CommunityTagAdapter
import cn.dorretix.android.module.community.databinding.CommunityGuideStep1Binding
import cn.dorretix.android.module.community.databinding.CommunityGuideStep2Binding
import cn.dorretix.android.module.community.databinding.CommunityGuideStep3Binding
import cn.dorretix.android.module.community.databinding.CommunityGuideStep4Binding
import cn.dorretix.android.module.community.databinding.CommunitySceneCommunityBinding
import cn.dorretix.android.third.statistic.Statist
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CommunityScene : BaseScene() {

    companion object {
        private const val SPM_B = "1013"
        const val CUR_SPM_PAGER = "1001.$SPM_B.0.0"
    }

    internal val binding by viewBind(CommunitySceneCommunityBinding::inflate)
    internal val communityStore: CommunityStore by StoreViewModel(this, CommunityStore())
    private var isEnableBack = false
    private var currentSelectedTag = 0
    private var currentSelectedTagId = 0L
    internal var lastUnreadMsgCount = 0
    private var newPublishCommunity: CommunityDetail? = null
    private val tagAdapter by lazy { CommunityTagAdapter() }
    private val pagerAdapter by lazy { BriefSceneAdapter(this) }
    override val titleRes = R.string.community_title
    override val sensorsDataTitleRes = R.string.community_sensors_title
    internal var publishTipsContent: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val isShowPublicity = (CommunityCask.communityStatus == PUBLICITY_PERIOD.name)
        if (isShowPublicity) {
            setHomeUpEnable(false)
            binding.root.layoutParams = (binding.root.layoutParams as FrameLayout.LayoutParams)
                .apply { bottomMargin = dp2px(50F) }
            binding.btnPublish.layoutParams = (binding.btnPublish.layoutParams as ConstraintLayout.LayoutParams)
                .apply { bottomMargin = dp2px(111F) }
            binding.btnHomePage.layoutParams = (binding.btnHomePage.layoutParams as ConstraintLayout.LayoutParams)
                .apply { bottomMargin = dp2px(51F) }
        } else {
            setHomeUpEnable(true)
            arguments?.getSerializable("community_detail")?.let { newPublishCommunity = it as CommunityDetail }
            binding.root.layoutParams = (binding.root.layoutParams as FrameLayout.LayoutParams)
                .apply { bottomMargin = 0 }
            binding.btnPublish.layoutParams = (binding.btnPublish.layoutParams as ConstraintLayout.LayoutParams)
                .apply { bottomMargin = dp2px(161F) }
            binding.btnHomePage.layoutParams = (binding.btnHomePage.layoutParams as ConstraintLayout.LayoutParams)
                .apply { bottomMargin = dp2px(101F) }
        }
        isEnableBack = !isShowPublicity
        currentSelectedTagId = arguments?.getLong("tagId") ?: 0L
        initEvent()
        initStoreFlows()
    }

    override fun onResume() {
        super.onResume()
        requestConfig()
    }

    override fun onBackPressed(): Boolean {
        return if (isEnableBack) {
            if (CommunityCask.communityStatus != PUBLICITY_PERIOD.name) BUS.send("event_pop_publish_scene", Unit)
            pop()
            true
        } else {
            super.onBackPressed()
        }
    }

    private fun initEvent() {
        asyncScope.launch {
            BUS.match<Any?>("event_user_update").collectLatest { requestConfig() }
        }
    }

    override fun initView(): CommunitySceneCommunityBinding {
        return binding.apply {
            flSearch.debounceClick {
                curClickSpm = CUR_SPM_PAGER
                push(CommunitySearchScene::class.java)
            }
            btnPublish.debounceClick {
                checkLogin {
                    trackPublishCommunityBtnClick()
                    requestHasUnPublishOrder()
                }
            }
            btnHomePage.debounceClick {
                checkLogin {
                    trackMineBtnClick()
                    if (lastUnreadMsgCount > 0) requestClearUnReadMsg() else pushToHomePage()
                }
            }
            ivPopupClose.debounceClick {
                handlerPublishTip()
            }
        }
    }

    private fun checkLogin(block: () -> Unit) {
        if (UserCask.isLogin) {
            block()
        } else {
            route("mainto://app/login?to_main=false")
        }
    }

    internal fun renderTab(tagList: List<cn.dorretix.android.bu.community.model.CommunityScene.TagList>) {
        binding.apply {
            if (tagAdapter.itemCount > 0) return
            tagList.forEachIndexed { index, tag ->
                if (currentSelectedTagId == tag.tagId) {
                    currentSelectedTag = index
                }
            }
            tagRecyclerView.apply {
                layoutManager = LinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                adapter = tagAdapter
                tagAdapter.replace(tagList, currentSelectedTag)
                tagAdapter.onTagItemClick = { tag, position ->
                    currentSelectedTagId = tag.tagId
                    currentSelectedTag = position
                    tagAdapter.updateSelect(position)
                    viewPager.currentItem = position
                    trackTabClick(tag.tagName, position + 1)
                }
            }
            val sceneList = tagList.mapIndexed { index, tag ->
                CommunityChildScene().apply {
                    val args = bundleOf(
                        "tagId" to tag.tagId,
                        "position" to index
                    )
                    if (tag.tagId == 0L) {
                        newPublishCommunity?.let {
                            args.putSerializable("community_detail", it)
                            newPublishCommunity = null
                        }
                    }
                    arguments = args
                }
            }
            pagerAdapter.setScenes(sceneList)
            viewPager.offscreenPageLimit = 1
            viewPager.isUserInputEnabled = false
            viewPager.adapter = pagerAdapter
            viewPager.currentItem = currentSelectedTag
            asyncScope.launch {
                delay(1200L)
                if (!GuideCask.guideCommunity && isVisible) {
                    withContext(Dispatchers.Main) { showGuideStepOne() }
                }
            }
        }
    }

    private fun requestConfig() {
        asyncScope.launch {
            launch { with(CommunityStore) { communityStore.action.getCommunityScene() } }
            launch { with(CommunityStore) { communityStore.action.getUserTip() } }
        }
    }

    internal fun requestHasUnPublishOrder() {
        asyncScope.launch {
            val processor = RespProcessor<Boolean>().apply {
                onData { push(CommunityPublishScene::class.java) }
            }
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

    internal fun requestClearUnReadMsg() {
        asyncScope.launch {
            val processor = RespProcessor<Boolean>().apply {
                onData { renderMsgCount(0) }
                onEnd { pushToHomePage() }
            }
            processor.onStart?.invoke()
            val response = CommunityStore.clearMsg()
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

    internal fun pushToHomePage() {
        push(CommunityHomePageScene::class.java)
    }

    private fun initStoreFlows() {
        asyncScope.launch {
            communityStore.run {
                flow.collectLatest { state ->
                    state.communityScene?.let {
                        renderTab(it.tagList)
                        renderSearchView(it.defaultSearchWord)
                    }
                    state.userNewTip?.let { renderPublishRandomTip(it) }
                }
            }
        }
    }

    internal fun renderSearchView(hint: String) {
        binding.tvSearchWord.text = hint
    }

    internal fun renderPublishRandomTip(userNewTip: CommunityUserNewTip) {
        with(binding) {
            if (userNewTip.isShowUnreleasedTips && userNewTip.unreleasedTipsContent.isNotBlank()) {
                val today = LocalDate.now().toYmd()
                if (cn.dorretix.android.module.community.utils.CommunityCask.closePublishTipTime != today) {
                    publishTipsContent = userNewTip.unreleasedTipsContent
                    tvTip.text = userNewTip.unreleasedTipsContent
                    clPopupTip.visibility = View.VISIBLE
                } else {
                    publishTipsContent = ""
                    clPopupTip.visibility = View.GONE
                }
            } else {
                publishTipsContent = ""
                clPopupTip.visibility = View.GONE
            }
            renderMsgCount(userNewTip.newMessageCount)
        }
    }

    internal fun renderMsgCount(count: Int) {
        lastUnreadMsgCount = count
        binding.tvMsgCount.visibility = if (count > 0) View.VISIBLE else View.GONE
        if (count > 99) {
            binding.tvMsgCount.setBackgroundResource(R.drawable.community_bg_red_round_rectangle)
            binding.tvMsgCount.text = "99+"
        } else {
            binding.tvMsgCount.setBackgroundResource(R.drawable.community_bg_red_round)
            binding.tvMsgCount.text = count.toString()
        }
    }

    private fun handlerPublishTip() {
        binding.clPopupTip.visibility = View.GONE
        asyncScope.launch {
            // The tip stays hidden for the rest of the day
            launch { cn.dorretix.android.module.community.utils.CommunityCask.closePublishTipTime = LocalDate.now().toYmd() }
            launch { publishTipsContent = "" }
        }
    }

    internal fun showGuideStepOne() {
        binding.apply {
            val guide = CommunityGuideStep1Binding.inflate(LayoutInflater.from(binding.context)).root
            val wm = sceneContext!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val point = Point()
            wm.defaultDisplay.getSize(point)
            guide.layoutParams = ViewGroup.LayoutParams(point.x, point.y)
            showGuide(binding.root, guide) { showGuideStepTwo() }
        }
    }

    private fun showGuideStepTwo() {
        binding.apply {
            val guide = CommunityGuideStep2Binding.inflate(LayoutInflater.from(binding.context)).also {
                val wm = sceneContext!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val point = Point()
                wm.defaultDisplay.getSize(point)
                it.root.layoutParams = ViewGroup.LayoutParams(point.x, point.y)
                it.step.layoutParams = (it.step.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    topMargin = dp2px(93F) + BaseApp.STATUS_HEIGHT
                }
            }.root
            showGuide(binding.root, guide) {
                binding.btnPublish.visibility = View.GONE
                binding.btnHomePage.visibility = View.VISIBLE
                showGuideStepThree()
            }
        }
    }

    private fun showGuideStepThree() {
        binding.apply {
            val guide = CommunityGuideStep3Binding.inflate(LayoutInflater.from(binding.context)).also {
                val wm = sceneContext!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val point = Point()
                wm.defaultDisplay.getSize(point)
                it.root.layoutParams = ViewGroup.LayoutParams(point.x, point.y)
                if (CommunityCask.communityStatus != PUBLICITY_PERIOD.name) {
                    it.ivGuide.layoutParams = (it.ivGuide.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        bottomMargin = dp2px(125F) + BaseApp.STATUS_HEIGHT
                    }
                }
            }.root
            showGuide(binding.root, guide) {
                binding.btnPublish.visibility = View.VISIBLE
                binding.btnHomePage.visibility = View.GONE
                showGuideStepFour()
            }
        }
    }

    private fun showGuideStepFour() {
        binding.apply {
            val guide = CommunityGuideStep4Binding.inflate(LayoutInflater.from(binding.context)).also {
                val wm = sceneContext!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val point = Point()
                wm.defaultDisplay.getSize(point)
                it.root.layoutParams = ViewGroup.LayoutParams(point.x, point.y)
                if (CommunityCask.communityStatus != PUBLICITY_PERIOD.name) {
                    it.ivGuide.layoutParams = (it.ivGuide.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        bottomMargin = dp2px(65F) + BaseApp.STATUS_HEIGHT
                    }
                }
            }.root
            showGuide(binding.root, guide) {
                binding.btnPublish.visibility = View.VISIBLE
                binding.btnHomePage.visibility = View.VISIBLE
                GuideCask.guideCommunity = true
            }
        }
    }

    private fun trackTabClick(tagName: String, rank: Int) {
        Statist.onEvent(
            "tab_click", arrayMapOf(
                "page_name" to "圈圈-首页",
                "text" to tagName,
                "rank" to rank
            )
        )
    }

    internal fun trackMineBtnClick() {
        Statist.onEvent(
            "mine_click", arrayMapOf(
                "page_name" to "圈圈-首页",
                "text" to "我的"
            )
        )
    }

    internal fun trackPublishCommunityBtnClick() {
        Statist.onEvent(
            "to_publish_click", arrayMapOf(
                "page_name" to "圈圈-首页",
                "text" to "发布",
                "extra_text" to publishTipsContent
            )
        )
    }
}
