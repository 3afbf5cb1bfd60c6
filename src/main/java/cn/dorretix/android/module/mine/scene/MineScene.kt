/*
 * Drives the account ("mine") screen: it switches between a logged-out and a logged-in header,
 * renders the user, member-level pages, benefits, photos, medals and banners, and routes each tap
 * to another scene or deep link. Data arrives along two paths: the on-screen requests started in
 * onViewCreated and onResume, and the store flows collected in initStoreFlow, whose emissions feed
 * the render functions. The member ViewPager2, the level Lottie view and the level label are kept
 * in step by the page callbacks, translateLottie and levelFadeOrShowEffect. Avatar changes run
 * pickImage, then cropImage, then uploadAvatar, then editUserInfo, each step starting the next
 * from its result callback.
 */
package cn.dorretix.android.module.mine.scene

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.collection.arrayMapOf
import androidx.core.net.toFile
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.arch.ui.ext.getContext
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.base.BaseApp
import cn.dorretix.android.base.cask.GuideCask
import cn.dorretix.android.base.http.http
import cn.dorretix.android.base.ui.ext.dp2px
import cn.dorretix.android.base.ui.ext.resColor
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.ext.showGuide
import cn.dorretix.android.base.ui.itemdecorator.MarginStaggerItemDecorator
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.base.utils.mainTabBarHeight
import cn.dorretix.android.base.utils.priceShow
import cn.dorretix.android.base.utils.urlEncode
import cn.dorretix.android.bu.order.state.OrderDetailStore
import cn.dorretix.android.bu.user.api.body.UserInfoBody
import cn.dorretix.android.bu.user.cask.UserCask
import cn.dorretix.android.bu.user.model.Album
import cn.dorretix.android.bu.user.model.Medal
import cn.dorretix.android.bu.user.model.MemberBenefit
import cn.dorretix.android.bu.user.model.MemberLevel
import cn.dorretix.android.bu.user.model.MineBanner
import cn.dorretix.android.bu.user.model.User
import cn.dorretix.android.bu.user.state.AlbumStore
import cn.dorretix.android.bu.user.state.MedalStore
import cn.dorretix.android.bu.user.state.MemberState
import cn.dorretix.android.bu.user.state.MemberStore
import cn.dorretix.android.bu.user.state.UserState
import cn.dorretix.android.bu.user.state.UserStore
import cn.dorretix.android.module.mine.R
import cn.dorretix.android.module.mine.adapter.MemberBenefitAdapter
import cn.dorretix.android.module.mine.adapter.MineMemberPagerAdapter
import cn.dorretix.android.module.mine.adapter.MinePhotoAdapter
import cn.dorretix.android.module.mine.databinding.MineGuideAccountBinding
import cn.dorretix.android.module.mine.databinding.MineGuideServiceBinding
import cn.dorretix.android.module.mine.databinding.MineSceneMineBinding
import cn.dorretix.android.module.mine.dialog.ImgDialog
import cn.dorretix.android.module.mine.dialog.LevelUpDialog
import cn.dorretix.android.module.mine.dialog.MemberBenefitsDialog
import cn.dorretix.android.module.mine.dialog.NewMedalDialog
import cn.dorretix.android.module.mine.utils.Constant
import cn.dorretix.android.module.mine.utils.ext.jump
import cn.dorretix.android.third.statistic.Statist
import com.airbnb.paris.extensions.layoutMarginBottom
import com.airbnb.paris.extensions.paddingBottom
import com.airbnb.paris.extensions.paddingTop
import com.airbnb.paris.extensions.style
import com.bytedance.scene.interfaces.PushOptions
import com.bytedance.scene.ktx.startActivityForResult
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import java.io.File
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * Full-screen scene without a back action. Its lazy dialogs read sceneContext!!, so they must
 * first be touched only after the scene is attached, as initView does.
 */
class MineScene : BaseScene() {
    /**
     * View binding for the whole screen; every render function writes through it, so none may run
     * before the view exists.
     */
    internal val binding by viewBind(MineSceneMineBinding::inflate)

    override val isFullScreen: Boolean = true

    override val titleRes: Int = R.string.mine_title_mine

    override val backPressedEnable: Boolean = false

    /**
     * Created on first use; receives the benefit list from renderMember and reports button taps
     * through onItemBtnClick, wired in initView.
     */
    private val memberBenefitsDialog by lazy {
        MemberBenefitsDialog(sceneContext!!, this)
    }
    /**
     * Its dismiss listener, set in initView, moves the member pager back to the user's own level
     * page.
     */
    private val levelUpDialog by lazy {
        LevelUpDialog(sceneContext!!)
    }
    private val newMedalDialog by lazy {
        NewMedalDialog(this)
    }

    private val memberPagerAdapter by lazy {
        MineMemberPagerAdapter(this)
    }

    internal val memberBenefitAdapter by lazy {
        MemberBenefitAdapter()
    }

    private val minePhotoAdapter by lazy {
        MinePhotoAdapter(this)
    }

    /**
     * The user store is a shared singleton, so state loaded elsewhere is seen here too. The
     * member, album, medal and order stores are new instances bound to this scene.
     */
    internal val userStore by StoreViewModel(this, UserStore.SINGLETON)
    internal val memberStore by StoreViewModel(this, MemberStore())
    internal val albumStore by StoreViewModel(this, AlbumStore())
    internal val medalStore by StoreViewModel(this, MedalStore())
    private val orderStore by StoreViewModel(this, OrderDetailStore())

    /**
     * Lottie resource currently loaded by translateLottie. It is compared on every scroll frame so
     * that the same animation is not reset repeatedly; 0 means nothing has been recorded yet.
     */
    private var curLottieId = 0
    /**
     * Limits the first-run guide to one showing per scene instance, even when renderUser runs many
     * times.
     */
    private var showedGuide = false
    /**
     * Read when a birthday-gift benefit is tapped and when the home tab is selected; while false,
     * birthday taps go to the profile page.
     */
    internal var isUserBirthdayEdited = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Header choice is made once from the cached login flag so the first frame is right before
        // any request returns.
        setHomeUpEnable(false)
        if (UserCask.isLogin) {
            setLoginInitState()
        } else {
            setUnLoginInitState()
        }
        // The three setup functions are CoroutineScope extensions that only launch child jobs and
        // return at once, so the flows, event listeners and first requests all run concurrently in
        // asyncScope.
        asyncScope.launch {
            initStoreFlow()
            initEvent()
            initRequestData()
        }
    }

    /**
     * Logged-out layout: member header, background and photo block hidden, and all four counters
     * shown as "0". tvLabelMemory is made invisible rather than gone, so it still keeps its space.
     */
    private fun setUnLoginInitState() {
        binding.headerUnLogin.root.isVisible = true
        binding.headerLogin.root.isVisible = false
        binding.ivHeaderBg.isVisible = false
        binding.flMinePhotos.isVisible = false
        binding.tvCouponNum.text = "0"
        binding.tvMemorialNum.text = "0"
        binding.tvMedalNum.text = "0"
        binding.tvGifCardNum.text = "0"
        binding.badgeCoupon.isVisible = false
        binding.tvLabelMemory.isInvisible = true
    }

    /**
     * Runs on every return to the screen; a logged-out user gets no refresh at all.
     */
    override fun onResume() {
        super.onResume()
        if (!UserCask.isLogin) return
        // Four independent child jobs, so a slow or failing user-info request does not hold up
        // photos, medals or banners.
        asyncScope.launch {
            launch {
                loadUserInfo()
            }
            launch {
                loadMinePhotos()
            }
            launch {
                hasNewMedal()
            }
            launch {
                loadMineBanners()
            }
        }
        // Reached only when logged in, so the settings icon is always shown at this point.
        binding.toolbar.llRightIcon.isVisible = UserCask.isLogin
    }

    /**
     * Wires every listener and layout adjustment once per view. The with block returns the
     * binding, which is also the function's value.
     */
    override fun initView() = with(binding) {
        // Opening a medal from the new-medal dialog counts as seeing it, so the medal badge is
        // cleared.
        newMedalDialog.setOnRouteClick {
            badgeMedal.isVisible = false
        }
        levelUpDialog.setOnDismissListener {
            UserCask.user?.let {
                it.memberInfo?.userLevel?.let { userLevel ->
                    headerLogin.pager.run {
                        // Guard: setCurrentItem is only called when the pager already has a page
                        // for that level index. For example, with rules not yet loaded (size 0)
                        // and user level index 2, nothing happens.
                        if (memberPagerAdapter.data.size > userLevel.index) setCurrentItem(userLevel.index, false)
                    }
                }
            }
        }
        // Routing for the benefit dialog's button. Birthday gifts depend on whether the birthday
        // was edited and on birthGiftStatus; retail gifts depend on welfareRetailStatus; any other
        // type in WAITING state does nothing.
        memberBenefitsDialog.onItemBtnClick = {
            if (it.extend?.type == MemberBenefit.Type.BIRTHDAY_GIFT) { /** 生日礼 */
                // Without a birthday on file, the gift cannot be handled, so the user is sent to
                // edit the profile first.
                if (!isUserBirthdayEdited) {
                    route("mainto://app/profile")
                } else {
                    // PRECONDITION claims the gift in place. EXCHANGE, VERIFIED and EXPIRED all
                    // open the pick-up code for the gift's order, and any other status opens the
                    // all-products tab.
                    if (it.birthGiftStatus == MemberBenefit.BenefitBirthdayGiftStatus.PRECONDITION) {
                        receiveBirthdayGift()
                    } else if (
                        it.birthGiftStatus == MemberBenefit.BenefitBirthdayGiftStatus.EXCHANGE ||
                        it.birthGiftStatus == MemberBenefit.BenefitBirthdayGiftStatus.VERIFIED ||
                        it.birthGiftStatus == MemberBenefit.BenefitBirthdayGiftStatus.EXPIRED
                    ) {
                        route("mainto://app/retail_pick_code?orderId=${it.orderId}")
                    } else {
                        route("mainto://app/main?tab=all_products")
                    }
                }
            } else if (it.extend?.type == MemberBenefit.Type.MEMORY_POINT) { /** 纪念值 */
                route("mainto://app/web?url=${urlEncode("https://m.app-host.example/index.html#/member/milestone")}")
            } else {
                // Only a WAITING retail gift is claimed here; a RECEIVED one opens the pick-up
                // page, with the order id only when it is positive.
                if (it.welfareRetailStatus == MemberBenefit.ExchangeStatus.WAITING) {
                    if (it.extend?.type == MemberBenefit.Type.RETAIL_GIFT) receiveBenefitGift()
                } else if (it.welfareRetailStatus == MemberBenefit.ExchangeStatus.RECEIVED) {
                    // 跳转提货详情页
                    if (it.orderId > 0L) {
                        route("mainto://app/retail_pick_code?orderId=${it.orderId}")
                    } else {
                        route("mainto://app/retail_pick_code")
                    }
                }
            }
        }

        // 添加状态栏高度
        toolbar.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // The screen draws under the status bar, so the toolbar, top inset, header background
            // and content container are each pushed down by BaseApp.STATUS_HEIGHT.
            topMargin += BaseApp.STATUS_HEIGHT
        }
        toolbar.ivRightIcon.setImageResource(R.drawable.mine_ic_setting)
        toolbar.llRightIcon.setOnClickListener {
            if (UserCask.isLogin) {
                push(SettingScene::class.java)
            } else {
                route("mainto://app/login")
            }
        }
        insetTop.updateLayoutParams {
            height += BaseApp.STATUS_HEIGHT
        }
        ivHeaderBg.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin += BaseApp.STATUS_HEIGHT
        }
        flContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin += BaseApp.STATUS_HEIGHT
        }

        // Floating service button and bottom area are lifted by mainTabBarHeight so the main tab
        // bar does not cover them; the button keeps an extra 32dp.
        ibContactService.style {
            layoutMarginBottom(dp2px(32f) + mainTabBarHeight)
        }
        llBottom.style {
            paddingBottom(mainTabBarHeight)
        }
        // Two-column staggered grid that never scrolls vertically itself, so the outer
        // NestedScrollView scrolls the whole page and the grid lays out in full.
        rvMinePhotos.layoutManager =
            object : StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
        rvMinePhotos.adapter = minePhotoAdapter
        // Adds 15dp spacing between photo cells, passed as two equal values.
        rvMinePhotos.addItemDecoration(
            MarginStaggerItemDecorator(
                dp2px(15f),
                dp2px(15f)
            )
        )

        // Scroll distance over which the top inset fades in.
        val startScroll = dp2px(50f).toFloat()

        scroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val fraction = scrollY / startScroll
            // Fraction is capped at 1. For example, on a screen where 50dp is 150px, scrollY 75
            // gives alpha 0.5, and scrollY 300 gives 2, which is clamped to 1.
            scrollAnimate(if (fraction < 1f) fraction else 1f)
        })

        initLoginHeader()

        headerUnLogin.apply {  // 未登录
            ivAvatarPlaceHolder.debounceClick {
                route("mainto://app/login")
            }
            btnLogin.debounceClick {
                route("mainto://app/login")
                trackLoginClick()
            }
        }

        // Tile listeners each check login when tapped, so wiring them while logged out is
        // harmless.
        setClickEvents()

        binding
    }

    /**
     * Claims the retail benefit gift. The error handler is empty, so a failure has no visible
     * effect beyond the onStart and onEnd calls. Success shows the image dialog.
     */
    private fun receiveBenefitGift() {
        asyncScope.launch {
            http({ OrderDetailStore.getWelfareRetail() }) {
                onStart {
                    modal.loading()
                }
                onEnd {
                    modal.dismiss()
                }
                onError { }
                onData {
                    showBenefitSuccessDialog()
                }
            }
        }
    }

    /**
     * Image dialog of 280 by 260 for a claimed gift; tapping the image opens the pick-up code
     * page.
     */
    internal fun showBenefitSuccessDialog() {
        binding.run {
            ImgDialog(getContext()).apply {
                setLocalData(
                    R.drawable.mine_ic_benefit_get_success,
                    280f,
                    260f
                )
                onImgClick = {
                    route(
                        "mainto://app/retail_pick_code",
                        PushOptions.Builder().apply {
                            bundleOf("source" to "benefit_gift")
                        }.build()
                    )
                }
            }.show()
        }
    }

    /**
     * After the coupon is received, the benefits dialog closes and user info is reloaded so the
     * refreshed gift status reaches the adapters.
     */
    private fun receiveBirthdayGift() {
        asyncScope.launch {
            http({ MemberStore.receiveBirthdayCoupon() }) {
                onStart {
                    modal.loading()
                }
                onEnd {
                    modal.dismiss()
                }
                onData {
                    memberBenefitsDialog.dismiss()
                    loadUserInfo()
                }
            }
        }
    }

    /**
     * Sets up the logged-in header: benefit list, avatar taps, member pager and level animation.
     * The benefits start collapsed.
     */
    private fun initLoginHeader() = with(binding.headerLogin) {
        // Header content is given the pager instance before the adapter is attached.
        clHeaderContent.pager = pager
        expandMemberBenefits.collapse()
        // Every benefit tap is logged with its id, name and sort order. An un-edited birthday gift
        // jumps straight to the profile; every other benefit opens the benefits dialog for that
        // item.
        memberBenefitAdapter.onBenefitClick = {
            collectBannerData(
                bannerId = it.welfareId,
                bannerAreaName = "会员权益icon",
                bannerTitle = it.welfareName,
                bannerRank = it.sort
            )
            if (it.extend?.type == MemberBenefit.Type.BIRTHDAY_GIFT && !isUserBirthdayEdited) {
                route("mainto://app/profile")
            } else {
                memberBenefitsDialog.show(it)
            }
        }
        // Toggles the expandable benefit area; showMoreIcon is true exactly when the area ends up
        // collapsed, and only expanding is tracked.
        memberBenefitAdapter.onMoreClick = {
            if (expandMemberBenefits.isExpanded()) {
                expandMemberBenefits.collapse()
                memberBenefitAdapter.showMoreIcon = true
            } else {
                expandMemberBenefits.expand()
                memberBenefitAdapter.showMoreIcon = false
                trackMoreButtonClick()
            }
        }
        rvBenefits.adapter = memberBenefitAdapter
        // Horizontal list that refuses vertical scrolling, so vertical drags pass to the outer
        // scroll view.
        rvBenefits.layoutManager = object : LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }

        // Avatar tap only starts image picking for a logged-in user; otherwise it goes to login.
        ivAvatar.setOnClickListener {
            if (UserCask.isLogin) {
                pickImage()
            } else {
                route("mainto://app/login")
            }
        }

        // The progress indicator follows the same pager. offscreenPageLimit keeps up to four pages
        // attached on each side of the current one.
        pbPager.bindPager(pager)
        pager.offscreenPageLimit = 4
        pager.adapter = memberPagerAdapter
        // curPosition records the last settled page, which onPageScrolled needs to tell swipe
        // direction, because ViewPager2 reports the left-hand page as position while dragging.
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            var curPosition = 0

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                curPosition = position
                // Settling on a page swaps the header background and benefit level, then tells the
                // pager adapter which level is now current.
                setCurrentMemberPager(position)
                memberPagerAdapter.setCurrentLevel(MemberLevel.get(position))
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Any drag hides the change-avatar button immediately, without the scale
                // animation.
                ivChangeAvatar.isGone = true

                onMemberPagerTransform(curPosition, position, positionOffset)
            }
        })
        // Replays the level animation only while the pager shows the user's own level; on other
        // level pages the tap is ignored.
        lottieLevel.debounceClick {
            val cgUserLevel = userStore.state.user?.memberInfo?.userLevel
            val currentPager = pager.currentItem
            if (cgUserLevel == null || cgUserLevel.index != currentPager) return@debounceClick
            asyncScope.launch {
                lottieLevel.cancelAnimation()
                lottieLevel.playAnimation()
            }
        }
        // Hides the button first so it is not left showing over the picker.
        ivChangeAvatar.debounceClick {
            asyncScope.launch {
                ivChangeAvatar.isGone = true
                pickImage()
            }
        }

        this
    }

    /**
     * Chooses the label background and arrow for V1 to V4; any other level leaves the previous
     * images in place.
     */
    private fun renderUserLevelLabelStyle(userLevel: MemberLevel) {
        when (userLevel) {
            MemberLevel.V1 -> {
                binding.headerLogin.ivUserLevelLabel.setImageResource(R.drawable.mine_bg_member_level_label_v1)
                binding.headerLogin.ivUserLevelArrow.setImageResource(R.drawable.mine_ic_member_level_arrow_v1)
            }
            MemberLevel.V2 -> {
                binding.headerLogin.ivUserLevelLabel.setImageResource(R.drawable.mine_bg_member_level_label_v2)
                binding.headerLogin.ivUserLevelArrow.setImageResource(R.drawable.mine_ic_member_level_arrow_v2)
            }
            MemberLevel.V3 -> {
                binding.headerLogin.ivUserLevelLabel.setImageResource(R.drawable.mine_bg_member_level_label_v3)
                binding.headerLogin.ivUserLevelArrow.setImageResource(R.drawable.mine_ic_member_level_arrow_v3)
            }
            MemberLevel.V4 -> {
                binding.headerLogin.ivUserLevelLabel.setImageResource(R.drawable.mine_bg_member_level_label_v4)
                binding.headerLogin.ivUserLevelArrow.setImageResource(R.drawable.mine_ic_member_level_arrow_v4)
            }
            else -> {}
        }
    }

    /**
     * Every tile except "album more" goes through checkLogin and logs a banner click with its area
     * name and a fixed rank. The album button sits in flMinePhotos, which is hidden when logged
     * out.
     */
    private fun setClickEvents() = with(binding) {  // 注意：触发时，需要判断是否已经登录

        // Opening coupons clears the coupon badge and the tab badge event, and stores the current
        // coupon count in UserCask.userPreCouponCount as the last seen count.
        llCoupon.debounceClick { // 优惠卡券
            checkLogin {
                collectBannerData(bannerId = 0L, bannerAreaName = "账户icon", bannerTitle = "优惠券", bannerRank = 0)
                badgeCoupon.isVisible = false
                // Both user and preferentialInfo are force-unwrapped; this line runs only inside
                // checkLogin.
                UserCask.userPreCouponCount = UserCask.user!!.preferentialInfo!!.couponsCount
                BUS.send("event_show_tab_mine_badge", false)
                route("mainto://app/coupon_tabs")
            }
        }
        llGiftCard.debounceClick { // 礼品卡
            checkLogin {
                collectBannerData(bannerId = 0L, bannerAreaName = "账户icon", bannerTitle = "礼品卡", bannerRank = 3)
                route("mainto://app/gift_card/main")
            }
        }
        llMedalNum.debounceClick { // 徽章
            checkLogin {
                collectBannerData(bannerId = 0L, bannerAreaName = "账户icon", bannerTitle = "徽章", bannerRank = 2)
                badgeMedal.isVisible = false
                BUS.send("event_show_tab_mine_badge", false)
                route("mainto://app/web?url=${urlEncode(Constant.MEDAL_URL)}")
            }
        }
        llMemorialNum.debounceClick { // 纪念值
            checkLogin {
                collectBannerData(bannerId = 0L, bannerAreaName = "账户icon", bannerTitle = "纪念值", bannerRank = 1)
                route("mainto://app/web?url=${urlEncode("https://m.app-host.example/index.html#/member/milestone")}")
            }
        }
        lvCrop.debounceClick { // 照片裁剪
            checkLogin {
                collectBannerData(bannerId = 0L, bannerAreaName = "工具icon", bannerTitle = "照片裁剪", bannerRank = 0)
                push(AlbumScene::class.java, bundleOf("is_crop" to true))
            }
        }
        lvExchangeBenefit.debounceClick { // 福利兑换
            checkLogin {
                collectBannerData(bannerId = 0L, bannerAreaName = "工具icon", bannerTitle = "福利兑换", bannerRank = 1)
                route("mainto://app/web?url=${urlEncode("https://m.app-host.example/index.html#/member/milestone")}")
            }
        }
        lvInvoice.debounceClick { // 开票
            checkLogin {
                collectBannerData(bannerId = 0L, bannerAreaName = "工具icon", bannerTitle = "开票中心", bannerRank = 2)
                trackInvoiceButtonClick()
                route("mainto://app/web?url=${urlEncode("https://m.app-host.example/index.html#/invoiceTabs")}")
            }
        }
        flLoversMember.debounceClick { // 情侣会员
            checkLogin {
                collectBannerData(bannerId = 0L, bannerAreaName = "工具icon", bannerTitle = "情侣会员", bannerRank = 3)
                route("mainto://app/web?url=${urlEncode("https://activity.crm-host.example/crm-v2/#/loversMember/home")}")
            }
        }

        // No login check here, since the album block is visible only after a logged-in render.
        btnAlbumMore.debounceClick { // 相册更多
            push(AlbumScene::class.java)
        }
        // Service entry also sends a float-button event with its page URL.
        ibContactService.debounceClick { // 客服
            checkLogin {
                route("mainto://app/web?url=${urlEncode("https://m.app-host.example/index.html#/customerService")}")
                trackFloatButtonClick(type = "小海马", url = "https://m.app-host.example/index.html#/customerService")
            }
        }

        this
    }

    /**
     * Does nothing while logged out. Maps the page index to a MemberLevel, then updates the header
     * background and the level shown by the benefit adapter.
     */
    private fun setCurrentMemberPager(position: Int) = with(binding) {
        if (UserCask.isLogin) {
            MemberLevel.get(position).let {
                ivHeaderBg.setActualImageResource(Constant.getMemberHeaderBg(it))
                memberBenefitAdapter.level = it
            }
        }
        this
    }

    /**
     * 翻页过渡时平移
     * @param fraction 0f～1f
     */
    private fun onMemberPagerTransform(curPosition: Int, position: Int, fraction: Float) {
        // Chooses direction from the drag. With curPosition equal to position the user is dragging
        // towards the next page, and fraction grows from 0. Otherwise position is the previous
        // page and positionOffset shrinks, so 1 - fraction grows as the drag continues.
        if (!UserCask.isLogin) return

        // Example: settled on page 2 and dragging back with positionOffset 0.7 gives position 1
        // and f 0.3, so both effects run from level 2 to level 1 at 0.3.
        val cur = MemberLevel.get(curPosition)
        // At offset 0 from equals to, and translateLottie changes nothing for equal levels, so the
        // animation stays where it was.
        if (fraction == 0f) {
            translateLottie(cur, cur, fraction)
        } else {
            if (curPosition == position) {
                // 手指左滑
                translateLottie(cur, cur.plus(1), fraction)
                levelFadeOrShowEffect(cur, cur.plus(1), fraction)
            } else {
                // 手指右滑
                val f = 1 - fraction
                translateLottie(cur, cur.minus(1), f)
                levelFadeOrShowEffect(cur, cur.minus(1), f)
            }
        }
    }

    /**
     * Step 1 shows the service guide and step 2 the account guide. Dismissing step 1 chains into
     * step 2, and dismissing step 2 sets GuideCask.guideMine, which stops renderUser from showing
     * the guide again.
     */
    internal fun showGuidePop(step: Int) {
        binding.run {
            val currentUserCardView = if (step == 1) {
                MineGuideServiceBinding.inflate(LayoutInflater.from(this.getContext())).root
            } else {
                MineGuideAccountBinding.inflate(LayoutInflater.from(this.getContext())).root
            }
            // Guide layout is padded by the status bar height so its content lines up with the
            // full-screen page.
            currentUserCardView.rootView.style {
                paddingTop(BaseApp.STATUS_HEIGHT)
            }
            // Guide view is sized to the whole display, width and height, as read from the window
            // manager's default display.
            currentUserCardView.layoutParams = ViewGroup.LayoutParams(
                (sceneContext!!.getSystemService(
                    Context.WINDOW_SERVICE
                ) as WindowManager).run {
                    Point().apply {
                        defaultDisplay.getSize(this)
                    }.x
                }, (sceneContext!!.getSystemService(
                    Context.WINDOW_SERVICE
                ) as WindowManager).run {
                    Point().apply {
                        defaultDisplay.getSize(this)
                    }.y
                }
            )
            showGuide(root, currentUserCardView) {
                if (step == 1) {
                    showGuidePop(2)
                } else {
                    GuideCask.guideMine = true
                }
            }
        }
    }

    /**
     * Fades the level label, which describes the user's own level, as the pager leaves that
     * level's page, and brings it back on return; it is not touched between other pages. Offsets
     * above 1 are ignored.
     */
    private fun levelFadeOrShowEffect(from: MemberLevel, to: MemberLevel, fraction: Float) {
        if (!UserCask.isLogin) return

        if (fraction > 1) return
        // Without a known user level there is no label to fade.
        val userLevel = UserCask.user?.memberInfo?.userLevel ?: return

        with(binding.headerLogin.clUserLevel) {
            // V1 has only a next page and V4 only a previous one, so each end level checks one
            // neighbour; middle levels check both. Example: user at V2, drag from V2 towards V3 at
            // 0.4 gives alpha 0.6.
            if (userLevel == MemberLevel.V1) {
                if (from == userLevel && to == userLevel.plus(1)) {
                    // 向右滑
                    alpha = 1 - fraction
                } else if (from == userLevel.plus(1) && to == userLevel) {
                    // 向左滑
                    alpha = fraction
                }
            } else if (userLevel == MemberLevel.V4) {
                if (from == userLevel && to == userLevel.minus(1)) {
                    // 向右滑
                    alpha = 1 - fraction
                } else if (from == userLevel.minus(1) && to == userLevel) {
                    // 向左滑
                    alpha = fraction
                }
            } else {
                if (from == userLevel && to == userLevel.minus(1)) {
                    // 向右滑
                    alpha = 1 - fraction
                } else if (from == userLevel.minus(1) && to == userLevel) {
                    // 向左滑
                    alpha = fraction
                } else if (from == userLevel && to == userLevel.plus(1)) {
                    // 向左滑
                    alpha = 1 - fraction
                } else if (from == userLevel.plus(1) && to == userLevel) {
                    // 向右滑
                    alpha = fraction
                }
            }
        }
    }

    /**
     * One collector per store. collectLatest cancels unfinished handling when a newer value
     * arrives.
     */
    private fun CoroutineScope.initStoreFlow() {
        launch {
            userStore.flow.collectLatest { state ->
                handleUserState(state, this)
                // A medal check follows every user state, but as a child of the collectLatest
                // block, so a newer user state cancels it.
                launch {
                    hasNewMedal()
                }
            }
        }
        launch {
            memberStore.flow.collectLatest {
                renderMember(it)
            }
        }
        launch {
            albumStore.flow.collectLatest {
                // Album and medal rendering are launched in asyncScope, outside the collector, so
                // a newer emission does not cancel a render or medal dialog already under way.
                asyncScope.launch {
                    handleAlbumState(it)
                }
            }
        }
        launch {
            medalStore.flow.collectLatest {
                asyncScope.launch {
                    renderMedal(it.newMedals)
                }
            }
        }
    }

    /**
     * Listens to app-wide bus events: user-update events go to handleEvent, and returning to the
     * home tab may refresh the user.
     */
    private fun CoroutineScope.initEvent() {
        launch {
            BUS.match<String>("event_user_update").collectLatest {
                handleEvent(it)
            }
        }
        launch {
            BUS.match<String>("event_main_tab_selected").filter { e ->
                e == "tab_home"
            }.collectLatest {
                // Only refreshes when isUserBirthdayEdited is set; otherwise switching to home
                // does nothing here.
                if (isUserBirthdayEdited) {
                    asyncScope.launch {
                        loadUserInfo()
                    }
                }
            }
        }
    }

    private fun CoroutineScope.initRequestData() {
        launch {
            // Loads member rules, then waits 100 ms before moving the pager, giving the new rules
            // a chance to reach the pager adapter through the member flow. If they have not, the
            // size guard skips the move.
            with(MemberStore) { memberStore.action.getMemberRules() }
            delay(100)
            UserCask.user?.let {
                it.memberInfo?.userLevel?.let { userLevel ->
                    binding.headerLogin.pager.run {
                        if (memberPagerAdapter.data.size > userLevel.index) setCurrentItem(userLevel.index, false)
                    }
                }
            }
        }
        launch {
            loadMineBanners()
        }
    }

    /**
     * Renders the user state: a non-null user gives the logged-in header, counters and badges, and
     * null restores the logged-out layout, the same as setUnLoginInitState.
     */
    internal fun renderUser(state: UserState) = with(binding) {
        if (state.user != null) {
            headerUnLogin.root.isVisible = false
            headerLogin.root.isVisible = true
            ivHeaderBg.isVisible = true
            state.user?.let {
                renderLoginHeader(it)

                // Names shorter than 6 characters are kept; longer or equal ones keep the first 6
                // and gain "...". For example "abcdefgh" becomes "abcdef...", and "abcdef" becomes
                // "abcdef...".
                val username = it.name.let { name ->
                    if (name.length < 6) name
                    else "${name.substring(0, 6)}..."
                }
                binding.headerLogin.tvUsername.text = getContext().resString(
                    R.string.mine_format_username,
                    username
                )
                binding.headerLogin.ivAvatar.setImageURI(it.avatar)
                binding.headerLogin.tvTipDuration.text =
                    getContext().resString(R.string.mine_format_register_duration, it.togetherDays)

                // Missing preferential or member info shows 0; the gift card money is formatted by
                // priceShow before display.
                tvCouponNum.text = (it.preferentialInfo?.couponsCount ?: 0).toString()
                tvMemorialNum.text = (it.memberInfo?.userIntegral ?: 0).toString()
                tvGifCardNum.text = (it.preferentialInfo?.giftCardMoney?.priceShow()
                    ?: 0).toString()
                tvMedalNum.text = it.medalNum.toString()

                // Memory label appears only while a milestone reward is WAITING.
                tvLabelMemory.isVisible =
                    it.memberInfo?.milestoneStatus == User.ExchangeStatus.WAITING //奖励领取
                badgeCoupon.isVisible = state.hasNewCoupon
                // 是否为情侣会员
                val isLoversMember =
                    it.memberInfo?.coupleMemberStatus == User.MemberInfo.CoupleMemberStatus.ACTIVATED ||
                            it.memberInfo?.coupleMemberStatus == User.MemberInfo.CoupleMemberStatus.EXPIRED
                // The lovers-member tile shows for ACTIVATED or EXPIRED. The expired label shows
                // only for EXPIRED, and the tile is clickable only when ACTIVATED, so an expired
                // tile is visible but cannot be tapped.
                val isLoversMemberExpired =
                    it.memberInfo?.coupleMemberStatus == User.MemberInfo.CoupleMemberStatus.EXPIRED
                flLoversMember.isVisible = isLoversMember
                tvLabelLoversMember.isVisible = isLoversMemberExpired
                flLoversMember.isClickable =
                    it.memberInfo?.coupleMemberStatus == User.MemberInfo.CoupleMemberStatus.ACTIVATED
            }
            // First-run guide: shown only if not yet completed, the scene is visible and it has
            // not been shown in this instance, after a 500 ms delay.
            if (GuideCask.guideMine.not() && isVisible && !showedGuide) {
                showedGuide = true
                asyncScope.launch {
                    delay(500L)
                    showGuidePop(1)
                }
            }
        } else {
            headerUnLogin.root.isVisible = true
            headerLogin.root.isVisible = false
            ivHeaderBg.isVisible = false
            tvCouponNum.text = "0"
            tvMemorialNum.text = "0"
            tvMedalNum.text = "0"
            tvGifCardNum.text = "0"
            badgeCoupon.isVisible = false
            tvLabelMemory.isInvisible = true
        }
        this
    }

    /**
     * Pushes new rules and benefits into both adapters and the dialog, then reapplies the current
     * page so the header background and benefit level match the new data.
     */
    internal fun renderMember(state: MemberState) {
        memberPagerAdapter.replace(state.memberRules)
        memberBenefitAdapter.replace(state.memberBenefits)
        memberBenefitsDialog.benefits = state.memberBenefits

        setCurrentMemberPager(binding.headerLogin.pager.currentItem)
    }

    /**
     * notifyDataSetChanged refreshes every member page for the new user before the pager is moved.
     */
    private fun renderLoginHeader(user: User) = with(binding.headerLogin) {
        memberPagerAdapter.notifyDataSetChanged()

        user.memberInfo?.userLevel?.let { userLevel ->
            lottieLevel.setAnimation(Constant.getMemberLottieRes(userLevel))
            // Loads the Lottie animation for the user's level, styles the label and jumps to that
            // page without a smooth scroll. curLottieId is not changed here.
            renderUserLevelLabelStyle(userLevel)
            pager.setCurrentItem(userLevel.index, false)
        }

        // Plays even when the user has no level, which replays whatever animation was loaded last.
        lottieLevel.playAnimation()
        this
    }

    /**
     * Empty list hides the photo block. One album shows up to its first 4 photos; several albums
     * show the first photo of each non-empty album. For example, albums with 3, 0 and 5 photos
     * give 2 cells.
     */
    internal fun renderAlbum(albums: List<Album>) = with(binding) {
        if (albums.isEmpty()) {
            flMinePhotos.isGone = true
        } else {
            flMinePhotos.isVisible = true

            if (albums.size == 1) {
                val lastList = albums[0].photos.take(4)
                minePhotoAdapter.replace(lastList)
            } else {
                minePhotoAdapter.replace(albums.filter { it.photos.isNotEmpty() }
                    .map { it.photos.first() })
            }
        }
        this
    }

    /**
     * Suspends while the new medals are marked. The dialog and badges are shown first, then
     * cancelNewMedalsAlert receives each medal's recordId.
     */
    internal suspend fun renderMedal(newMedals: List<Medal>) {
        if (newMedals.isNotEmpty()) {
            newMedalDialog.setMedals(newMedals)
            newMedalDialog.show()
            binding.badgeMedal.isVisible = true
            BUS.send("event_show_tab_mine_badge", true)

            with(MedalStore) { medalStore.action.cancelNewMedalsAlert(newMedals.map { medal -> medal.recordId }) }
        }
    }

    /**
     * At most two banners are used. 0 banners hides the whole row, 1 hides the second card, and
     * more than 2 are ignored.
     */
    internal fun renderMineBanner(banners: List<MineBanner>) = with(binding) {
        llBanner.isGone = banners.isEmpty()
        clBanner2.isGone = banners.size <= 1
        banners.getOrNull(0)?.apply {
            tvBannerTitle1.text = title
            tvBannerDesc1.text = subheading
            // Image URL is the thumbnail host string joined directly to the path.
            ivBanner1.setImageURI(imgThumbnailHost + imgPath)
            clBanner1.setOnClickListener {
                collectBannerData(bannerId = 0L, bannerAreaName = "运营位icon", bannerTitle = title, bannerRank = 0)
                jump(this@MineScene)

                trackGoToMiniProgramClick()
            }
        }
        banners.getOrNull(1)?.apply {
            tvBannerTitle2.text = title
            tvBannerDesc2.text = subheading
            ivBanner2.setImageURI(imgThumbnailHost + imgPath)
            clBanner2.setOnClickListener {
                collectBannerData(bannerId = 0L, bannerAreaName = "运营位icon", bannerTitle = title, bannerRank = 1)
                jump(this@MineScene)

                trackGoToMiniProgramClick()
            }
        }
        this
    }

    /**
     * Logged only for URL banners whose link type is a mini program, with its path and original
     * app id.
     */
    private fun MineBanner.trackGoToMiniProgramClick() {
        if (jumpType == MineBanner.JumpType.URL && jumpLinkType == MineBanner.JumpLinkType.MINI_PROGRAM) {
            Statist.onEvent(
                "app_to_miniProgram",
                arrayMapOf(
                    "miniProgram_path" to jumpValue,
                    "miniProgram_originId" to jumpLinkMiniProgramOriginalAppid,
                    "jump_page_name" to "personal"
                )
            )
        }
    }

    /**
     * Prepares the logged-in layout: benefits collapsed with the more icon, pager on the user's
     * level when that page exists, and the page scrolled to the top.
     */
    internal fun setLoginInitState() = with(binding) {
        memberBenefitAdapter.showMoreIcon = true
        headerLogin.expandMemberBenefits.collapse()
        UserCask.user?.let {
            it.memberInfo?.userLevel?.let { userLevel ->
                headerLogin.pager.run {
                    if (memberPagerAdapter.data.size > userLevel.index) setCurrentItem(userLevel.index, false)
                }
            }
        }
        scroll.scrollTo(0, 0)
        this
    }

    /**
     * When the cached user carries isAlert, the level-up dialog is shown and checkAlert is called
     * in the background.
     */
    internal fun checkLevelUpTip() {
        UserCask.user?.let {
            if (it.isAlert) {
                levelUpDialog.show()
                asyncScope.launch {
                    with(UserStore) { userStore.action.checkAlert() }
                }
            }
        }
    }

    /**
     * Inline wrapper, so the block may use the surrounding with receiver and logged-out taps are
     * sent to login.
     */
    private inline fun checkLogin(block: () -> Unit) {
        if (UserCask.isLogin) block() else route("mainto://app/login")
    }

    /**
     * Skipped while the medal dialog is open, so new medals are not requested again during
     * display.
     */
    internal suspend fun hasNewMedal() {
        if (UserCask.isLogin && !newMedalDialog.isShowing) with(MedalStore) { medalStore.action.getNewMedals() }
    }

    /**
     * Only the top inset's alpha follows scroll; 0 is transparent and 1 is opaque.
     */
    private fun scrollAnimate(fraction: Float) = with(binding) {
        insetTop.alpha = fraction
        this
    }

    /**
     * Shows or hides the change-avatar button with a 100 ms scale animation pivoted on its
     * bottom-right corner. Each branch returns early if the button is already in the requested
     * state.
     */
    internal fun setIvChangeAvatarVisible(visible: Boolean) = with(binding.headerLogin) {
        if (visible) {
            if (ivChangeAvatar.isVisible) {
                return@with this
            }
            // Clears any running animation first so two scale animations do not overlap.
            ivChangeAvatar.clearAnimation()
            ivChangeAvatar.isVisible = true
            ScaleAnimation(
                0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF,
                1f, Animation.RELATIVE_TO_SELF, 1f
            ).apply {
                duration = 100L
                interpolator = AccelerateInterpolator(1.5f)
            }.also {
                ivChangeAvatar.startAnimation(it)
            }
        } else {
            if (!ivChangeAvatar.isVisible) {
                return@with this
            }
            ivChangeAvatar.clearAnimation()
            ScaleAnimation(
                1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF,
                1f, Animation.RELATIVE_TO_SELF, 1f
            ).apply {
                duration = 100L
                interpolator = AccelerateInterpolator(1.5f)

                // The button is only set gone when the shrink animation ends, otherwise it would
                // vanish before shrinking.
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {}

                    override fun onAnimationEnd(animation: Animation?) {
                        ivChangeAvatar.clearAnimation()
                        ivChangeAvatar.isGone = true
                    }

                    override fun onAnimationRepeat(animation: Animation?) {}
                })
            }.also {
                ivChangeAvatar.startAnimation(it)
            }
        }
        this
    }

    /**
     * Slides the level Lottie with the pager drag and swaps its animation halfway, recording the
     * loaded resource in curLottieId. Equal levels match neither branch and change nothing.
     */
    private fun translateLottie(from: MemberLevel, to: MemberLevel, f: Float) =
        with(binding.headerLogin) {
            // Screen width is read from the default display on every scroll frame.
            val screenWidth = (sceneContext!!.getSystemService(
                Context.WINDOW_SERVICE
            ) as WindowManager).run {
                Point().apply {
                    defaultDisplay.getSize(this)
                }.x
            }
            // The 156dp value is the threshold used for right drags.
            val lottieWidth = dp2px(156f)
            if (from < to) {
                // 手指左滑
                val v = -screenWidth * f * 2
                // Moves left at twice the drag speed. Example with a 1080px screen: f 0.3 gives
                // -648; f 0.6 gives -1296, which passes -1080, so the next level's animation is
                // loaded.
                lottieLevel.translationX = v
                if (v < -screenWidth) {
                    val newRes = Constant.getMemberLottieRes(to)
                    // Same resource as loaded means no reset, which keeps the animation from
                    // restarting on every frame.
                    if (newRes == curLottieId) return@with this
                    curLottieId = newRes
                    lottieLevel.cancelAnimation()
                    lottieLevel.setAnimation(newRes)
                    lottieLevel.playAnimation()
                } else {
                    val newRes = Constant.getMemberLottieRes(from)
                    if (newRes == curLottieId) return@with this
                    curLottieId = newRes
                    lottieLevel.cancelAnimation()
                    lottieLevel.setAnimation(newRes)
                    lottieLevel.playAnimation()
                }
            } else if (from > to) {
                // 手指右滑
                val v = screenWidth * f * 2
                // Right drag: until twice the drag distance reaches 156dp the view follows to the
                // right with the current level. After that it enters from the left with the target
                // level. Example with 1080px and 156dp as 468px: f 0.2 gives 432, still moving
                // right; f 0.6 gives -1080 × 0.4 × 2 = -864.
                if (v < lottieWidth) {
                    lottieLevel.translationX = v
                    val newRes = Constant.getMemberLottieRes(from)
                    if (newRes == curLottieId) return@with this
                    curLottieId = newRes
                    lottieLevel.cancelAnimation()
                    lottieLevel.setAnimation(newRes)
                    lottieLevel.playAnimation()
                } else {
                    lottieLevel.translationX = -screenWidth * (1 - f) * 2
                    val newRes = Constant.getMemberLottieRes(to)
                    if (newRes == curLottieId) return@with this
                    curLottieId = newRes
                    lottieLevel.cancelAnimation()
                    lottieLevel.setAnimation(newRes)
                    lottieLevel.playAnimation()
                }
            }
            this
        }

    /**
     * Sets the explanation texts, registers the granted callback and only then requests storage
     * permission, so the callback is in place before the grant arrives.
     */
    private fun pickImage() {
        permissionHandler.explain(
            R.string.base_reason_alert_content_storage_avatar,
            R.string.base_to_settings_alert_content_avatar
        )
        permissionHandler.onGranted {
            val intent = Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            )
            // A picked image URI goes straight to cropping; a cancel or an empty result does
            // nothing.
            startActivityForResult(intent, Constant.REQUEST_CODE_SELECT_IMAGE) { result, data ->
                if (result == Activity.RESULT_OK) {
                    data?.data?.let {
                        cropImage(it)
                    }
                }
            }
        }
        permissionHandler.request(Manifest.permission.READ_EXTERNAL_STORAGE, true)
    }

    /**
     * Sends the picked image to UCropActivity with a square crop and saves the result as JPEG in
     * the cache directory. Only a successful crop starts the upload.
     */
    internal fun cropImage(sourceUri: Uri) {
        // 每次都传一个全新的uri路径
        val destinationUri = Uri.fromFile(File(sceneContext!!.cacheDir, "${userStore.state.user?.userId}_${Instant.now().toEpochMilli()}_android.jpg"))

        // Bottom controls hidden, zoom limited to twice, themed colours and an empty title.
        val uCropOptions = UCrop.Options().apply {
            setCompressionFormat(Bitmap.CompressFormat.JPEG)
            setHideBottomControls(true)
            setMaxScaleMultiplier(2f)
            setStatusBarColor(resColor(R.color.base_theme_white))
            setActiveWidgetColor(resColor(R.color.base_theme_green))
            setToolbarWidgetColor(resColor(R.color.base_text_primary))
            setToolbarTitle("")
        }

        // Options are merged into the same extras as the input and output URIs.
        val uCropIntent = Intent(sceneContext!!, UCropActivity::class.java).apply {
            putExtras(Bundle().apply {
                putParcelable(UCrop.EXTRA_INPUT_URI, sourceUri)
                putParcelable(UCrop.EXTRA_OUTPUT_URI, destinationUri)
                // A 1:1 aspect ratio and a 300 by 300 pixel limit make the avatar a square no
                // larger than 300px.
                putFloat(UCrop.EXTRA_ASPECT_RATIO_X, 1f)
                putFloat(UCrop.EXTRA_ASPECT_RATIO_Y, 1f)
                putInt(UCrop.EXTRA_MAX_SIZE_X, 300)
                putInt(UCrop.EXTRA_MAX_SIZE_Y, 300)
                putAll(uCropOptions.optionBundle)
            })
        }

        // The output file is read from the destination URI chosen before the crop started.
        startActivityForResult(uCropIntent, UCrop.REQUEST_CROP) { result, data ->
            if (result == Activity.RESULT_OK && data?.extras != null) {
                uploadAvatar(destinationUri.toFile())
            }
        }
    }

    /**
     * Shows loading, uploads the file, and hands the uploaded value to editUserInfo as
     * headSculpture. Exceptions are logged and the loading modal is always dismissed.
     */
    private fun uploadAvatar(file: File) {
        asyncScope.launch {
            modal.loading()
            try {
                // editUserInfo starts its own request with its own loading and dismiss calls.
                UserStore.uploadAvatar(file) {
                    editUserInfo(UserInfoBody(headSculpture = it))
                }
            } catch (e: Exception) {
                Logger.e(e)
            } finally {
                modal.dismiss()
            }
        }
    }

    /**
     * Sends the edited fields through the user store, with a loading modal for the duration.
     */
    internal fun editUserInfo(body: UserInfoBody) {
        asyncScope.launch {
            http({ with(UserStore) { userStore.action.editUserInfo(body) } }) {
                onStart {
                    modal.loading()
                }
                onEnd {
                    modal.dismiss()
                }
            }
        }
    }

    /**
     * Shared click event for tiles, benefits and banners; the area type is always "icon" and the
     * other fields come from the caller.
     */
    internal fun collectBannerData(bannerId: Long, bannerAreaName: String, bannerTitle: String, bannerRank: Int) {
        Statist.onEvent(
            "member_bannerClick",
            arrayMapOf(
                "banner_area_type" to "icon",
                "banner_area_name" to bannerAreaName,//区域名称
                "banner_id" to bannerId,//id
                "banner_title" to bannerTitle,//标题
                "banner_rank" to bannerRank//排名
            )
        )
    }

    private fun trackLoginClick() {
        Statist.onEvent(
            "loginClick",
            arrayMapOf("page_title" to "我的")
        )
    }

    /**
     * page_url may be null when no URL is passed.
     */
    private fun trackFloatButtonClick(type: String, url: String? = null) {
        Statist.onEvent(
            "floatClick",
            arrayMapOf("page_type" to "我的", "float_title" to type, "page_url" to url)
        )
    }

    internal fun trackMoreButtonClick() {
        Statist.onEvent(
            "more_click",
            arrayMapOf("page_name" to "我的", "text" to "更多")
        )
    }

    private fun trackInvoiceButtonClick() {
        Statist.onEvent(
            "to_invoice_click",
            arrayMapOf("page_name" to "我的", "text" to "开票中心")
        )
    }

}
