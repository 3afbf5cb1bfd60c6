/*
 * Builds a community homepage with a profile header that collapses over a tab strip and a two-page
 * ViewPager2 of child scenes. When the view is created, it listens for a bus event and for the
 * community store's state flow, then asks the store for user info. Each store emission that
 * carries userInfo redraws the avatar, counts, level and name. Coordinator behaviors link the
 * header's snapping to the pager's nested scrolling, and the header's scroll fraction sets the top
 * inset's alpha.
 */
package cn.dorretix.android.module.community.scene

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import cn.dorretix.android.arch.ui.behavior.ContentNestedScrollBehavior
import cn.dorretix.android.arch.ui.behavior.SnapHeaderBehavior
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.arch.ui.ext.resStringArray
import cn.dorretix.android.base.BaseApp
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.adapter.BriefSceneAdapter
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.base.ui.widget.TabMiddleIndicatorLayout
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.bu.community.model.CommunityUserInfo
import cn.dorretix.android.bu.community.state.CommunityStore
import cn.dorretix.android.module.community.R
import cn.dorretix.android.module.community.databinding.CommunitySceneCommunityHomepageBinding
import cn.dorretix.android.module.community.utils.formatCount as formatCountExt
import com.bytedance.scene.group.UserVisibleHintGroupScene
import java.math.BigDecimal
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CommunityHomePageScene : BaseScene() {
    private lateinit var snapHeaderBehavior: SnapHeaderBehavior
    private val binding: CommunitySceneCommunityHomepageBinding by viewBind(CommunitySceneCommunityHomepageBinding::inflate)
    private val communityStore: CommunityStore by StoreViewModel(this, CommunityStore())
    private val sceneAdapter = BriefSceneAdapter(this)
    override val isFullScreen = true
    override val titleRes = R.string.community_homepage
    override val sensorsDataTitleRes = R.string.community_sensors_home_page_title

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initEvent()
        initFlow()
        request()
    }

    /**
     * 用户信息更新
     */
    private fun initEvent() {
        asyncScope.launch {
            // collectLatest cancels handling of an earlier event when a new one arrives. Only the
            // payload "update" starts a new fetch, and every other value is ignored.
            BUS.match<Any?>("event_user_update").collectLatest {
                if (it == "update") {
                    request()
                }
            }
        }
    }

    override fun initView(): CommunitySceneCommunityHomepageBinding = binding.apply {
        bindBehaviorView()
        renderTabLayout()
        binding.tvModifyProfile.debounceClick {
            route("mainto://app/profile")
        }
    }

    private fun request() {
        asyncScope.launch {
            // The with block makes the CommunityStore companion an implicit receiver so
            // getUserInfo can be resolved on action.
            with(CommunityStore) { communityStore.action.getUserInfo() }
        }
    }

    private fun initFlow() {
        asyncScope.launch {
            communityStore.flow.collectLatest {
                // Emissions whose userInfo is null are skipped, so the header keeps its last
                // rendered values.
                it.userInfo?.apply {
                    renderView(this)
                }
            }
        }
    }

    private fun renderView(userInfo: CommunityUserInfo) = binding.apply {
        binding.ivAvatar.setImageURI(userInfo.headSculpture)
        // Settled days use the local formatCount, while the other three counts use the imported
        // formatCountExt.
        binding.tvSettledDay.text = binding.context.resString(R.string.community_homepage_settled_day, formatCount(userInfo.togetherDays))
        binding.tvViewCount.text = userInfo.userViewCount.formatCountExt() // 查看次数
        binding.tvPraiseCount.text = userInfo.userLikeCount.formatCountExt() // 赞数
        binding.tvSharedCount.text = userInfo.userShareCount.formatCountExt() // 贴子分享次数
        // 等级
        renderLevel(userInfo.userLevel)
        // 姓名
        binding.tvName.text = userInfo.userName
        // The check counts characters, so a name of exactly 12 characters also gets "...", and a
        // 15-character name is cut to its first 12. The !! cannot fail here, because a null
        // userName would leave the text empty, with length 0.
        binding.tvName.post {
            // 12个汉字以上处理省略
            if (binding.tvName.text.length >= 12) {
                binding.tvName.text = userInfo.userName!!.substring(0, 12) + "..."
            }
        }
    }

    // 我的动态/我的赞
    private fun renderTabLayout() = binding.apply {
        val titles = binding.context.resStringArray(R.array.community_homepage_tab)
        val tabs = arrayListOf<TabMiddleIndicatorLayout.Tab>()
        titles.forEach { title ->
            val tab = binding.tabLayout.newTab().apply { setText(title) }
            tabs.add(tab)
        }
        // Existing tabs are cleared first, so the strip holds only the titles from the array.
        binding.tabLayout.removeAllTabs()
        binding.tabLayout.addTabs(tabs)
        binding.tabLayout.selectTab(0)
        binding.tabLayout.withViewPager2(binding.viewPager)
        // The scenes are added in the order MyCommunityScene, then MyPraiseCommunityScene, beside
        // titles built in array order.
        sceneAdapter.setScenes(
                mutableListOf<UserVisibleHintGroupScene>().apply {
                    add(MyCommunityScene())
                    add(MyPraiseCommunityScene())
                }
        )
        binding.viewPager.adapter = sceneAdapter
        // With swiping off, the page changes only through the tab strip.
        binding.viewPager.isUserInputEnabled = false // 禁止左右切换
    }

    /**
     * Any level other than "v2", "v3" or "v4" falls through to the v1 label and background, and
     * that includes unknown strings.
     */
    private fun renderLevel(level: String) {
        when (level) {
            "v2" -> {
                binding.tvLevel.text = binding.context.resString(R.string.base_member_v2)
                binding.tvLevel.setBackgroundResource(R.drawable.community_bg_member_level_label_v2)
            }

            "v3" -> {
                binding.tvLevel.text = binding.context.resString(R.string.base_member_v3)
                binding.tvLevel.setBackgroundResource(R.drawable.community_bg_member_level_label_v3)
            }

            "v4" -> {
                binding.tvLevel.text = binding.context.resString(R.string.base_member_v4)
                binding.tvLevel.setBackgroundResource(R.drawable.community_bg_member_level_label_v4)
            }

            else -> {
                binding.tvLevel.text = binding.context.resString(R.string.base_member_v1)
                binding.tvLevel.setBackgroundResource(R.drawable.community_bg_member_level_label_v1)
            }
        }
    }

    /**
     * Dividing by 10000 always ends in a finite decimal, so divide needs no rounding mode.
     * Examples: 9999 gives "9999", 20000 gives "2w", 12345 gives 1.2345, shown as "1.2w+", and
     * 15500 gives "1.6w+". A negative count skips the first two branches.
     */
    private fun formatCount(count: Int): String {
        return when {
            count in 0..9999 -> count.toString()
            count % 10000 == 0 -> "${count / 10000}w"
            else -> "${BigDecimal(count).let { it.divide(BigDecimal(10000)).setScale(1, BigDecimal.ROUND_HALF_UP) }}w+"
        }
    }

    private fun bindBehaviorView() {
        binding.run {
            val topParams = (clContainer.layoutParams as CoordinatorLayout.LayoutParams)
            // The inset's alpha is three times the scroll fraction, so a fraction of 0.2 gives an
            // alpha of 0.6.
            snapHeaderBehavior = SnapHeaderBehavior(tabLayout, toolbar.root).also { behavior ->
                behavior.onScroll = { scrollPercent, _ ->
                    binding.insetTop.alpha = 3 * scrollPercent
                    lightToolbar()
                }
            }
            topParams.behavior = snapHeaderBehavior
            // 底部列表与顶部结合
            (viewPager.layoutParams as CoordinatorLayout.LayoutParams).apply {
                // This behavior ties the pager to clContainer, so the list scrolls together with
                // the header.
                behavior = ContentNestedScrollBehavior(clContainer)
            }
            toolbar.root.run {
                (layoutParams as ViewGroup.MarginLayoutParams).let { params ->
                    params.topMargin += BaseApp.STATUS_HEIGHT
                    layoutParams = params
                }
            }
        }
    }
}
