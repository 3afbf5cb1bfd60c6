/*
 * Runs the home screen: a collapsing header with banners, articles, hot products and a brand strip
 * sits above a brand-grouped recommendation list, with a floating activity list, a cart button and
 * a foldable order-status pill layered on top. onViewCreated sets up the dialogs, then starts
 * coroutines in asyncScope that collect the city, cart, home, index-order and agreement stores and
 * the bus events, and launches loadOnViewCreated as a child. Each city-store emission calls
 * loadData, which runs HomeSceneLoadData alongside requests for order state, messages, coupons,
 * consumed stores and cart categories; their results come back through the store flows and are
 * rendered. Mutable fields such as cityId, indexOrder, isFold, tipViewWidth, brands and the
 * countdown order and scope are shared by rendering, the fold animation, scroll syncing and the
 * pay countdown. onDestroyView detaches the header behavior, stops the countdown and shuts down
 * the location client.
 */
package cn.dorretix.android.module.home.scene

import android.Manifest
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.collection.arrayMapOf
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.dorretix.android.arch.ui.behavior.ContentNestedScrollBehavior
import cn.dorretix.android.arch.ui.behavior.SnapHeaderBehavior
import cn.dorretix.android.arch.ui.exposure.Exposure
import cn.dorretix.android.arch.ui.exposure.ExposureInfo
import cn.dorretix.android.arch.ui.exposure.ExposureOuterListener
import cn.dorretix.android.arch.ui.ext.call
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.arch.ui.ext.dp2px
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.arch.ui.loader.load
import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.arch.utils.store.KV
import cn.dorretix.android.base.BaseApp
import cn.dorretix.android.base.cask.UserCertCask
import cn.dorretix.android.base.http.RespProcessor
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.effect
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.base.ui.dialog.Alert
import cn.dorretix.android.base.ui.ext.dp2px
import cn.dorretix.android.base.ui.ext.isLocationEnabled
import cn.dorretix.android.base.ui.ext.permitted
import cn.dorretix.android.base.ui.ext.resColor
import cn.dorretix.android.base.ui.ext.resString
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.ext.shadowed
import cn.dorretix.android.base.ui.ext.showGuide
import cn.dorretix.android.base.ui.itemdecorator.MarginLinearItemDecorator
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.base.utils.getUrlAppendXStreamId
import cn.dorretix.android.base.utils.mainTabBarHeight
import cn.dorretix.android.base.utils.urlEncode
import cn.dorretix.android.bu.agreement.model.AgreementResp
import cn.dorretix.android.bu.agreement.state.AgreementStore
import cn.dorretix.android.bu.cart.model.ext.cartProds
import cn.dorretix.android.bu.cart.model.ext.isEmpty
import cn.dorretix.android.bu.cart.state.CartStore
import cn.dorretix.android.bu.home.model.Activities
import cn.dorretix.android.bu.home.model.AppTheme
import cn.dorretix.android.bu.home.model.Brand
import cn.dorretix.android.bu.home.model.HotProd
import cn.dorretix.android.bu.home.model.JumpType
import cn.dorretix.android.bu.home.model.ext.cover
import cn.dorretix.android.bu.home.state.HomeState
import cn.dorretix.android.bu.home.state.HomeStore
import cn.dorretix.android.bu.order.model.IndexOrder
import cn.dorretix.android.bu.order.model.Order
import cn.dorretix.android.bu.order.model.RiskManagementBean
import cn.dorretix.android.bu.order.model.StoreInfo
import cn.dorretix.android.bu.order.model.ext.leftPayTime
import cn.dorretix.android.bu.order.model.ext.reserveShootingTime
import cn.dorretix.android.bu.order.state.IndexOrderStore
import cn.dorretix.android.bu.order.state.OrderDetailStore
import cn.dorretix.android.bu.product.state.CartCategoryStore
import cn.dorretix.android.bu.product.state.CartCategoryStore.Companion.getCartCategory
import cn.dorretix.android.bu.store.model.ext.getUrlAppendCityId
import cn.dorretix.android.bu.store.state.CityStore
import cn.dorretix.android.bu.store.state.ShopStore
import cn.dorretix.android.bu.user.cask.UserCask
import cn.dorretix.android.bu.user.state.UserStore
import cn.dorretix.android.bu.user.state.UserStore.Companion.getConsumedStore
import cn.dorretix.android.bu.user.state.UserStore.Companion.getUsableCoupons
import cn.dorretix.android.module.home.R
import cn.dorretix.android.module.home.adapter.ActivityWindowListAdapter
import cn.dorretix.android.module.home.adapter.ArticleAdapter
import cn.dorretix.android.module.home.adapter.BrandAdapter
import cn.dorretix.android.module.home.adapter.HeaderBannerAdapter
import cn.dorretix.android.module.home.adapter.RecommendAdapter
import cn.dorretix.android.module.home.databinding.HomeGuideDownRightBinding
import cn.dorretix.android.module.home.databinding.HomeGuideMiddleBinding
import cn.dorretix.android.module.home.databinding.HomeItemHotProdBinding
import cn.dorretix.android.module.home.databinding.HomeSceneHomeBinding
import cn.dorretix.android.module.home.dialog.ActivityWindowPicDialog
import cn.dorretix.android.module.home.dialog.PersonalizeRecommendTipDialog
import cn.dorretix.android.module.home.utils.Constant
import cn.dorretix.android.module.home.utils.ext.getRouteUrl
import cn.dorretix.android.module.home.utils.ext.jump
import cn.dorretix.android.service.agreement.dialog.UserAgreementConfirmDialog
import cn.dorretix.android.service.agreement.dialog.UserAgreementUpdateDialog
import cn.dorretix.android.service.cart.dialog.CartSceneDialog
import cn.dorretix.android.service.pay.dialog.PayDialog
import cn.dorretix.android.service.pay.model.PayParams
import cn.dorretix.android.service.pay.utils.PayChecker
import cn.dorretix.android.base.utils.buildLocate
import cn.dorretix.android.third.map.locate.LocateClient
import cn.dorretix.android.third.share.Sharer
import cn.dorretix.android.third.statistic.Statist
import com.airbnb.paris.extensions.layoutMarginBottom
import com.airbnb.paris.extensions.style
import com.google.android.flexbox.FlexboxLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class HomeScene : BaseScene() {
    companion object {
        /**
         * Tracking ids are built by joining these parts with dots. CUR_SPM_PAGER becomes
         * "1001.1001.0.0", the adapter prefix becomes "1001.1001.1001_loc1.", and
         * getHomeModuleClickSpm(3) gives "1001.1001.m1002_loc5.3".
         */
        private const val SPM_B = "1001"
        private const val SPM_C_BANNER = "1001_loc1"

        private const val SPM_PRE_SPM = "1001.0.0.0"
        private const val CUR_SPM_PAGER = "$SPM_B.$SPM_B.0.0"
        private const val SPM_C_HOT_PROD = "m1002_loc5"
    }

    /**
     * The view binding is created through the viewBind delegate, and every render method reads its
     * views through it.
     */
    internal val binding by viewBind(HomeSceneHomeBinding::inflate)

    override val titleRes: Int
        get() = R.string.home_title_home

    override val sensorsDataTitleRes: Int
        get() = R.string.home_sensors_title_home

    /**
     * Because the scene is full screen, initView pushes the toolbar down by BaseApp.STATUS_HEIGHT
     * so it stays below the status bar.
     */
    override val isFullScreen = true

    override val backPressedEnable = false

    /**
     * The header banner, brand and recommend adapters all get the same banner tracking prefix. The
     * articles and activity-window adapters get none.
     */
    private val headerBannerAdapter = HeaderBannerAdapter(this, "$SPM_B.$SPM_B.$SPM_C_BANNER.")
    private val articlesAdapter = ArticleAdapter(this)
    private val brandAdapter = BrandAdapter(this, "$SPM_B.$SPM_B.$SPM_C_BANNER.")
    internal val recommendAdapter = RecommendAdapter(this, "$SPM_B.$SPM_B.$SPM_C_BANNER.")
    /**
     * This adapter is created on first use, which happens in initView when it is attached to
     * rvActivityList.
     */
    private val activityWindowListAdapter by lazy {
        ActivityWindowListAdapter(this)
    }

    /**
     * 曝光监听
     */
    private val exposureOuterListener = ExposureOuterListener(this)

    /**
     * City, shop, cart and cart-category stores are backed by the SINGLETON instance of each store
     * class. Home, agreement, index-order and order-detail stores get new instances built here.
     */
    internal val homeStore by StoreViewModel(this, HomeStore())
    internal val agreementStore by StoreViewModel(this, AgreementStore())

    private val indexOrderStore by StoreViewModel(this, IndexOrderStore())

    /**
     * The dialogs below are lazy and read sceneContext!!, so they throw if they are first touched
     * while the scene has no context.
     */
    private val payChecker by lazy { PayChecker(this) }
    private val payDialog by lazy { PayDialog(sceneContext!!, payChecker) }
    private val personalizeRecommendTipDialog by lazy { PersonalizeRecommendTipDialog(sceneContext!!) }
    /**
     * The cart dialog carries this page's tracking id. initDialog assigns its item-click callback,
     * so it is created during onViewCreated, and loadData keeps its cityId in sync.
     */
    private val cartDialog by lazy { CartSceneDialog.newInstance(this, CUR_SPM_PAGER) }

    /**
     * Set only by renderIndexOrder when a non-null order arrives. A null order hides the pill but
     * leaves this value unchanged, and it is read by renderOrderVisible and handlerOrderJump.
     */
    internal var indexOrder: IndexOrder? = null
    internal val orderDetailStore by StoreViewModel(this, OrderDetailStore())

    internal val cityStore by StoreViewModel(this, CityStore.SINGLETON)
    /**
     * Starts from the default city in onViewCreated and is replaced in loadData with the default
     * used city. A value of 0 stops the refresh spinner early in loadData and blocks the
     * cart-category request.
     */
    internal var cityId: Long = 0L

    internal val shopStore by StoreViewModel(this, ShopStore.SINGLETON)

    internal val cartStore by StoreViewModel(this, CartStore.SINGLETON)

    internal val cartCategoryStore by StoreViewModel(this, CartCategoryStore.SINGLETON)

    /**
     * A long press on the picture asks for storage permission. Dismissal reports the window
     * currently in floatInfo; with no floatInfo, the title and content are empty and the id is the
     * text "null".
     */
    private val activityWindowPicDialog by lazy {
        ActivityWindowPicDialog(requireSceneContext()).apply {
            onPicLongClick = {
                LaunchRequestStoragePermission(this@HomeScene)()
            }
            setOnDismissListener {
                trackCloseWindowClick(
                    floatInfo?.resourceName ?: "",
                    "${floatInfo?.resourceId}",
                    floatInfo?.jump?.url ?: floatInfo?.jump?.miniAppPath ?: ""
                )
            }
        }
    }

    /**
     * Confirming either agreement dialog reports the pending agreements. Cancelling the confirm
     * dialog falls back to showing the update dialog again.
     */
    private val userAgreementUpdateDialog by lazy {
        UserAgreementUpdateDialog.newInstance(this).apply {
            setOnConfirmClick {
                reportUserAuthAgreement()
            }
        }
    }

    private val userAgreementConfirmDialog by lazy {
        UserAgreementConfirmDialog.newInstance(this).apply {
            setOnCancelClick {
                userAgreementUpdateDialog.show()
            }
            setOnConfirmClick {
                reportUserAuthAgreement()
            }
        }
    }

    /**
     * Holds the agreements whose updateVersion flag is set, taken from the latest agreement-store
     * emission, and reportUserAuthAgreement sends their aliases.
     */
    private var agreementUpdateInfo: List<AgreementResp> = emptyList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHomeUpEnable(false)
        // A first city id so the scene has a value before loadData replaces it with the default
        // used city.
        cityId = cityStore.state.defaultCity.cityId

        // Dialog callbacks are installed before any coroutine starts, so results from pay or cart
        // clicks always find their handlers.
        initDialog()

        // Collectors and event listeners are launched as children before the initial load. All of
        // them are tied to asyncScope, so they end with it.
        asyncScope.launch {
            initStoreFlows(this)
            initEvent(this)

            launch { loadOnViewCreated() }
        }
    }

    override fun onDestroyView() {
        // The header behavior is detached while the binding is still valid, so later header scroll
        // callbacks cannot reach scrollAnimate or checkIfNeedFold.
        unBindBehaviorView()

        // Stops the per-second pay countdown before super tears the view down, since the countdown
        // writes to binding views.
        stopWaitPayTickDown()
        super.onDestroyView()

        // Reading locate here creates the client if it was never used, because the property is
        // lazy.
        locate.stopLocation()
        locate.onDestroy()
    }

    override fun initView() = binding.apply {
        toolbar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin += BaseApp.STATUS_HEIGHT
        }

        // initHeader installs the header's SnapHeaderBehavior. ContentNestedScrollBehavior below
        // is then bound to the same header root.
        initHeader()

        rvRecommend.updateLayoutParams<CoordinatorLayout.LayoutParams> {
            behavior = ContentNestedScrollBehavior(
                header.root
            )
        }
        rvRecommend.layoutManager = LinearLayoutManager(rvRecommend.context)
        // Item animations are turned off, so replacing brand sections does not animate rows.
        rvRecommend.itemAnimator = null
        rvRecommend.adapter = recommendAdapter
        // Adds end spacing of 118dp plus the main tab bar height to the recommendation items.
        rvRecommend.addItemDecoration(
            MarginLinearItemDecorator(
                marginEnd = rvRecommend.dp2px(118f) + mainTabBarHeight
            )
        )

        glTabBar.style {
            layoutMarginBottom(mainTabBarHeight)
        }

        // Must run after both layout managers are set. It casts rvBrands' and rvRecommend's layout
        // managers to LinearLayoutManager, and a missing one would throw.
        syncBrandScroll()

        // The pull gesture is disabled. The listener still reloads without the loading overlay if
        // a refresh is triggered.
        refresh.isEnabled = false
        refresh.setOnRefreshListener {
            loadData(showLoading = false)
        }

        // This is only the initial login-pill state. The event_user_update handler in initEvent
        // keeps it current afterwards.
        llLogin.visibility = if (UserStore.SINGLETON.state.user == null) VISIBLE else GONE
        ivMsg.debounceClick {
            // Clears the unread-message marker before opening the message center. checkNewMsg sets
            // it again when the server reports new messages.
            ivMsg.isSelected = false
            route("mainto://app/message_center")
        }
        btnLogin.debounceClick {
            route("mainto://app/login")
            trackLoginClick()
        }
        btnCity.debounceClick { route("mainto://app/select_city?source=appointment") }
        ibContactService.debounceClick {
            // Customer service needs a logged-in user; otherwise the login route opens and no
            // click is tracked.
            if (UserCask.isLogin) {
                route("mainto://app/web?url=${"https://m.studio.example/index.html#/customerService".urlEncode()}")
                trackFloatButtonClick("小海马", "https://m.studio.example/index.html#/customerService")
            } else {
                route("mainto://app/login")
            }
        }

        ibCart.debounceClick {
            cartDialog.show()
            trackFloatButtonClick("购物车")
        }

        rvActivityList.run {
            layoutManager = LinearLayoutManager(context)
            adapter = activityWindowListAdapter
            addItemDecoration(
                MarginLinearItemDecorator(
                    marginStart = dp2px(16f)
                )
            )
        }

        // floatInfo is stored first, because trackFloatWindowClick and the picture dialog's
        // dismiss tracking both read it. Every non-null jump also records its url in
        // activityPhotoUrl.
        activityWindowListAdapter.onItemClick = { item, _ ->
            floatInfo = item
            trackFloatWindowClick()
            val jump = item.jump
            if (jump != null) {
                activityPhotoUrl = jump.url
                when (jump.type) {
                    JumpType.TYPE_PRODUCT -> {
                        val brand = jump.brand
                        route("mainto://app/product_detail?id=${jump.categoryId}&module=${brand}&storeId=&fromSource=首页浮窗")
                    }
                    JumpType.TYPE_PACKAGE -> {
                        val brand = jump.brand
                        route("mainto://app/package_detail?id=${jump.packageId}&module=${brand}&storeId=&fromSource=首页浮窗")
                    }
                    // A category jump opens a product page only for the two listed brand values.
                    // Any other brand does nothing.
                    JumpType.TYPE_CATEGORY -> {
                        if (jump.brand == "himo_blue" || jump.brand == "himo_gold") {
                            val brand = jump.brand
                            route("mainto://app/product_detail?id=${jump.categoryId}&module=${brand}&storeId=&fromSource=首页浮窗")
                        }
                    }
                    // The mini-app path gets the city id and stream id appended before it is
                    // opened, and activity!! throws if the scene is detached.
                    JumpType.TYPE_MINI_APP -> {
                        Sharer(
                            activity!!,
                            this@HomeScene
                        ).gotoWxMini(
                            jump.miniOriginalAppId,
                            jump.miniAppPath.getUrlAppendCityId().getUrlAppendXStreamId()
                        )
                    }
                    JumpType.TYPE_NORMAL_URL -> {
                        route("mainto://app/web?url=${jump.url.urlEncode()}")
                    }
                    // The picture dialog loads the jump url as its photo. It is created on first
                    // use, so its listeners are attached at that point.
                    JumpType.TYPE_ALERT_IMAGE -> {
                        activityWindowPicDialog.run {
                            setActivityPhoto(jump.url)
                            show()
                        }
                    }
                    else -> {}
                }
            }
        }

        // A click on a folded pill expands the tip. A click on an expanded pill opens the page for
        // the current order status through handlerOrderJump.
        tvOpenClose.debounceClick {
            if (isFold) {
                // isFold is cleared before the animation starts, so a scroll during the expand can
                // fold the pill again through checkIfNeedFold.
                isFold = false
                // 向右展开
                val openAnimator by lazy {
                    // Animates the tip's width from 0 to tipViewWidth over 200 ms. With the
                    // default 498 px, the width at 100 ms is roughly half way, depending on the
                    // interpolator.
                    ValueAnimator.ofInt(0, tipViewWidth).apply {
                        duration = 200L
                        addUpdateListener {
                            val value = it.animatedValue as Int
                            val lp = binding.tvOrderTakePhotoTip.layoutParams as LinearLayout.LayoutParams
                            lp.width = value

                            binding.tvOrderTakePhotoTip.layoutParams = lp
                        }
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                // The arrow is shown again only once the expand finishes.
                                // checkIfNeedFold removes it when it folds.
                                binding.tvOpenClose.setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.home_ic_arrow_go_black, 0, 0, 0
                                )
                            }

                            override fun onAnimationCancel(animation: Animator) {
                            }

                            override fun onAnimationRepeat(animation: Animator) {
                            }
                        })
                    }
                }
                val isFastClick = openAnimator.isRunning
                if (isFastClick.not()) {
                    openAnimator.start()
                }
            } else {
                handlerOrderJump()
            }
        }
    }

    private var floatInfo: Activities? = null
    /**
     * False means the order tip is expanded. checkIfNeedFold sets it to true, and an expand click
     * sets it back to false.
     */
    private var isFold = false

    /**
     * Width in pixels that the tip expands to and folds from. renderIndexOrder replaces the
     * default 498 with the tip's measured natural width when that is positive.
     */
    internal var tipViewWidth: Int = 498

    private fun initHeader() = binding.header.apply {
        root.updateLayoutParams<CoordinatorLayout.LayoutParams> {
            // The header snaps relative to the brand strip and the toolbar. Each scroll fraction
            // drives the inset fade and may fold the order tip.
            behavior = SnapHeaderBehavior(
                rvBrands, binding.toolbar
            ).apply { onScroll = { fraction, _ -> scrollAnimate(fraction); checkIfNeedFold() } }
        }

        // header banner
        pbHeaderBanner.bindPager(pagerHeaderBanner)
        // The progress bar is bound to the pager before the adapter is set. renderHeader sets its
        // sum to the banner count on each render.
        pagerHeaderBanner.adapter = headerBannerAdapter

        // articles
        titleArticles.btnMore.setText(R.string.home_btn_more_articles)
        titleArticles.btnMore.setOnClickListener {
            route("mainto://app/web?url=${"https://m.studio.example/index.html#/homeInformationList".urlEncode()}")
        }
        // Draws a white card with a grey shadow behind the center services block, using 28dp and
        // 14dp values with zero offsets.
        clCenterServices.shadowed(
            Color.WHITE,
            resColor(R.color.base_shadow_grey),
            dp2px(28f).toFloat(),
            0f,
            0f,
            dp2px(14f).toFloat()
        )

        // Articles scroll horizontally, and this layout manager also reports that it cannot scroll
        // vertically.
        rvArticles.layoutManager = object : LinearLayoutManager(rvArticles.context, RecyclerView.HORIZONTAL, false) {
            override fun canScrollVertically() = false
        }
        rvArticles.adapter = articlesAdapter
        rvArticles.addItemDecoration(MarginLinearItemDecorator(marginStart = rvArticles.dp2px(10f), marginEnd = rvArticles.dp2px(20f)))

        // hot prods
        titleHotProds.tvTitle.setText(R.string.home_title_item_hot_prods)
        titleHotProds.btnMore.isVisible = false

        // brands
        rvBrands.layoutManager = object : LinearLayoutManager(rvBrands.context, RecyclerView.HORIZONTAL, false) {
            override fun canScrollVertically() = false
        }
        // The brand strip declares fixed size. brandAdapter is refreshed with notifyDataSetChanged
        // on selection changes.
        rvBrands.setHasFixedSize(true)
        rvBrands.adapter = brandAdapter
        rvBrands.addItemDecoration(
            MarginLinearItemDecorator(
                rvBrands.dp2px(8f),
                rvBrands.dp2px(14f),
                rvBrands.dp2px(14f),
                rvBrands.dp2px(12f),
                0
            )
        )

        // Each entrance opens its route first and then reports a tracking event with its own area
        // label.
        llSendGift.setOnClickListener {
            route("mainto://app/web?url=${"https://m.studio.example/index.html#/homeGiveGifts".urlEncode()}")
            trackHomeEntranceClick("送TA礼物")
        }
        llPhotograph.setOnClickListener {
            route("mainto://app/main?tab=all_products")
            trackHomeEntranceClick("我要拍照")
        }

        clEnterpriseService.setOnClickListener {
            route("mainto://app/web?url=${"https://m.studio.example/index.html#/business/index".urlEncode()}")
            trackHomeEntranceClick("企业服务")
        }
        clPeripheral.setOnClickListener {
            route("mainto://app/web?url=${"https://m.studio.example/index.html#/homeRetailPage".urlEncode()}")
            trackHomeEntranceClick("看看周边")
        }
        nearbyShop.setOnClickListener {
            route("mainto://app/store_list_pager")
            trackHomeEntranceClick("门店预约")
        }
    }


    /**
     * Removes the scroll callback and the behavior itself from the header. Reassigning the layout
     * params makes the view take the cleared behavior.
     */
    private fun unBindBehaviorView() {
        binding.header.root.apply {
            val lp = (layoutParams as CoordinatorLayout.LayoutParams)
            val behavior = lp.behavior
            if (behavior != null && behavior is SnapHeaderBehavior) {
                behavior.onScroll = null
            }
            lp.behavior = null
            layoutParams = lp
        }
    }

    /**
     * brands and the brand adapter are both filled from the keys of the same map, in the same
     * order. syncBrandScroll relies on that when it reads brands by strip position.
     */
    private fun renderHomeState(state: HomeState) = binding.apply {
        brands = state.brandRecommendProds.keys.toList()
        renderHeader(state)
        recommendAdapter.update(state)

        // The floating activity list is hidden when empty. Otherwise its adapter contents are
        // replaced with the new list.
        if (state.floatActivities.isEmpty()) {
            rvActivityList.visibility = GONE
        } else {
            rvActivityList.visibility = VISIBLE
            activityWindowListAdapter.replace(state.floatActivities)
        }
    }

    /**
     * Set to true in the guide callback once a guide step has been shown.
     */
    internal var isLoadedGuide: Boolean = false

    /**
     * Step 1 inflates the middle guide. Any other index inflates the down-right guide, and only
     * that one asks for location in its callback.
     */
    internal fun showGuidePop(index: Int) {
        val layoutBind: View
        // 步骤
        if (index == 1) {
            layoutBind = HomeGuideMiddleBinding.inflate(LayoutInflater.from(binding.context)).root
        } else {
            layoutBind = HomeGuideDownRightBinding.inflate(LayoutInflater.from(binding.context)).root
        }
        val windowManager = sceneContext!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outMetrics = Point()
        windowManager.defaultDisplay.getSize(outMetrics)
        val width: Int = outMetrics.x
        val windowManagerpop = sceneContext!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outMetricspop = Point()
        windowManagerpop.defaultDisplay.getSize(outMetricspop)
        val height: Int = outMetricspop.y
        // The guide layout is sized to the full display width and height read from the window
        // manager.
        layoutBind.layoutParams = ViewGroup.LayoutParams(width, height)
        showGuide(binding.root, layoutBind) {
            isLoadedGuide = true
            if (index != 1) {
                locate()
            }
        }
    }

    /**
     * collectLatest cancels the previous block's suspended work when a new value arrives. For
     * example, a second cart emission cancels an unfinished cart-category request before showCart
     * runs again. loadData does not suspend, so city emissions never cancel an earlier load.
     */
    private fun initStoreFlows(scope: CoroutineScope) {
        scope.launch { cityStore.flow.collectLatest { loadData(showLoading = true) } }
        scope.launch {
            cartStore.flow.collectLatest {
                showCart()
                getCartCategories()
            }
        }
        scope.launch { homeStore.flow.collectLatest { renderHomeState(it) } }
        scope.launch { indexOrderStore.flow.collectLatest { renderIndexOrder(it.indexOrder) } }
        scope.launch {
            agreementStore.flow.collectLatest {
                // Keeps only agreements flagged with updateVersion. An empty result shows nothing,
                // and a non-empty one shows the update dialog and then passes it the list.
                agreementUpdateInfo = it.allAgreements.filter { it.updateVersion }
                if (agreementUpdateInfo.isNotEmpty()) {
                    userAgreementUpdateDialog.show()
                    userAgreementUpdateDialog.agreementDialog?.setUpdateAgreementInfo(agreementUpdateInfo)
                }
            }
        }
    }

    /**
     * Bus listeners run until asyncScope ends. collectLatest cancels the message and order
     * refreshes of an earlier user-update event if a new one arrives.
     */
    private fun initEvent(scope: CoroutineScope) {
        scope.launch {
            BUS.match<String>("event_user_update").collectLatest {
                // Re-evaluates the login pill on every user update, because the check uses the
                // current user at that moment.
                binding.llLogin.isVisible = UserStore.SINGLETON.state.user == null
                launch { checkNewMsg() }
                launch { getIndexOrderState() }
            }
        }
        // Any payload on this event refetches the index order. The result reaches renderIndexOrder
        // through the index-order store flow.
        scope.launch { BUS.match<Any?>("event_refresh_index_order").collectLatest { getIndexOrderState() } }
        scope.launch {
            // Only selecting the home tab triggers the new-message check.
            BUS.match<String>("event_main_tab_selected").filter { it == "tab_home" }.collectLatest {
                launch { checkNewMsg() }
            }
        }
    }

    private var brands = listOf<Brand>()

    /**
     * Replaces the banners and sets the progress bar's total, then shows the articles title only
     * when there are articles.
     */
    private fun renderHeader(state: HomeState) = binding.header.apply {
        headerBannerAdapter.replace(state.headerBanners)
        pbHeaderBanner.sum = state.headerBanners.size

        if (state.articles.isNotEmpty()) {
            titleArticles.tvTitle.setText(R.string.home_title_item_articles)
            titleArticles.root.visibility = VISIBLE
            articlesAdapter.replace(state.articles)
        } else {
            titleArticles.root.visibility = GONE
        }

        titleHotProds.root.visibility =
            if (state.hotProds.isNotEmpty()) VISIBLE else View.GONE
        // Hot product views are rebuilt from scratch on each render. Clearing the exposure
        // listener drops tracking tied to the views just removed.
        flexHotProds.removeAllViews()
        exposureOuterListener.clear()


        // 热门商品
        val windowManager = sceneContext!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outMetrics = Point()
        windowManager.defaultDisplay.getSize(outMetrics)
        val width = outMetrics.x
        // The gap shares the width left after 348dp across three margins. A 1080 px screen at
        // density 3 gives 348dp = 1044 px and a gap of (1080 - 1044) / 3 = 12 px.
        val gap = (width - this@HomeScene.dp2px(348F)) / 3
        state.hotProds.forEachIndexed { index, prod ->
            HomeItemHotProdBinding.inflate(
                LayoutInflater.from(context), flexHotProds, false
            ).apply {
                // A product whose size is 2 gets 224dp; any other size gets 108dp. Every item gets
                // the gap as its right margin.
                val w = this@HomeScene.dp2px(if (prod.size == 2) 224F else 108F)
                val lp = FlexboxLayout.LayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT)
                lp.rightMargin = gap
                root.setOnClickListener {
                    trackHomeModuleClick(prod, index)
                    // The click tracking id uses index + 1, so the first product gets rank 1. The
                    // id is also stored in curClickSpm before the jump.
                    val spm = getHomeModuleClickSpm(index + 1).also { curClickSpm = it }
                    prod.jump(this@HomeScene, spm)
                }
                ivProdCover.setImageURI(prod.cover)
                tvProdName.text = prod.productName
                flexHotProds.addView(root, lp)
                // Exposure is set up after layout, so the toolbar's global visible rect is known.
                // Its bottom edge becomes the exposure's topOffset.
                flexHotProds.post {
                    val exposure = Exposure(root, exposureOuterListener)
                    val rect = Rect()
                    binding.toolbar.getGlobalVisibleRect(rect)
                    exposure.topOffset = rect.bottom
                    // The exposure report passes index unchanged, so trackContentShowUp builds its
                    // tracking id from a zero-based rank.
                    exposure.onExposure { exposureInfo ->
                        trackContentShowUp(
                            "热门推荐产品", prod.productName, "商品",
                            prod.productId.toLong(), prod.getRouteUrl(), prod.bucket, index, exposureInfo, prod.muId, prod.mtId
                        )
                    }
                }
            }
        }

        // brands
        brandAdapter.replace(state.brandRecommendProds.keys)
    }

    /**
     * Only logged-in users report. The request sends the aliases of the agreements currently in
     * agreementUpdateInfo, in a coroutine on asyncScope.
     */
    internal fun reportUserAuthAgreement() {
        if (UserCask.isLogin) {
            asyncScope.launch {
                AgreementStore.reportUserAgreement(agreementUpdateInfo.map { it.userProtocolKey.alias })
            }
        }
    }

    internal fun loadData(showLoading: Boolean) {
        // cityId here still holds the value from before this call, so a scene with no city yet
        // stops the refresh spinner right away.
        if (cityId == 0L) {
            binding.refresh.isRefreshing = false
        }
        // The button shows the selected city's name, or the placeholder string when none is
        // selected. The id below comes from the default used city instead.
        binding.btnCity.text =
            cityStore.state.selectedCity?.showName
                ?: resString(R.string.base_no_selected_city)
        cityId = cityStore.state.defaultUsedCity.cityId
        // The cart dialog gets the new city id before the load starts.
        cartDialog.cityId = cityId
        asyncScope.launch {
            // The side requests are launched as children, and the spinner stops only after
            // HomeSceneLoadData returns.
            binding.state.load({ true }, showLoading) {
                launch { getIndexOrderState() }
                launch { checkNewMsg() }
                launch { getUsableCoupons() }
                launch { getConsumedStore() }
                launch { getCartCategories() }
                HomeSceneLoadData(this, this@HomeScene).invoke()
                binding.refresh.isRefreshing = false
            }
        }
    }

    /**
     * Launches its own coroutine on asyncScope and returns at once. The screen is grayed only when
     * the returned theme has isGray set.
     */
    internal suspend fun getAppTheme() {
        asyncScope.launch {
            RespProcessor<AppTheme>().apply {
                onData {
                    if (it.isGray) {
                        setViewSilenceColor(binding.root)
                    }
                }
            }.effect { HomeStore.getAppTheme() }
        }
    }

    /**
     * A zero-saturation color matrix applied as the paint of a hardware layer draws the whole view
     * subtree in grayscale.
     */
    internal fun setViewSilenceColor(view: View) {
        val paint = Paint()
        val matrix = ColorMatrix()
        matrix.setSaturation(0f)
        paint.colorFilter = ColorMatrixColorFilter(matrix)
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }

    /**
     * A non-null order is stored and rendered, and its tip width is measured after layout. A null
     * order only hides the order group.
     */
    private fun renderIndexOrder(order: IndexOrder?) {
        if (order != null) {
            this.indexOrder = order

            renderOrderVisible()
            binding.tvOrderTakePhotoTip.post {
                // measure(0, 0) passes unspecified specs for both axes, so measuredWidth is the
                // text's natural width rather than its current animated width.
                binding.tvOrderTakePhotoTip.measure(0, 0)
                val w = binding.tvOrderTakePhotoTip.measuredWidth

                if (w > 0) {
                    tipViewWidth = w
                    // A folded tip keeps width 0, and only tipViewWidth is updated for the next
                    // expand.
                    if (isFold.not()) {
                        binding.tvOrderTakePhotoTip.layoutParams =
                            binding.tvOrderTakePhotoTip.layoutParams.also {
                                it.width = binding.tvOrderTakePhotoTip.measuredWidth
                            }
                    }
                }
            }

            // Enables folding, since checkIfNeedFold does nothing until an order has been
            // rendered. The shown code never resets this flag.
            isRenderFinish = true
        } else {

            binding.groupOrderState.isVisible = false
        }
    }

    /**
     * Called from header scrolls and from vertical recommendation scrolls. It folds the tip once,
     * and folds again only after an expand click clears isFold.
     */
    private fun checkIfNeedFold() {
        if (isFold.not() && isRenderFinish) {
            isFold = true

            val closeAnimator by lazy {
                // Animates the width from tipViewWidth down to 0 over 200 ms, then removes the
                // arrow drawable when the animation ends.
                ValueAnimator.ofInt(tipViewWidth, 0).apply {
                    duration = 200L
                    addUpdateListener {
                        val value = it.animatedValue as Int
                        val lp = binding.tvOrderTakePhotoTip.layoutParams as LinearLayout.LayoutParams
                        lp.width = value

                        binding.tvOrderTakePhotoTip.layoutParams = lp
                    }
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            binding.tvOpenClose.setCompoundDrawablesWithIntrinsicBounds(
                                0, 0, 0, 0
                            )
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }
                    })
                }
            }

            val isFastClick = closeAnimator.isRunning
            if (isFastClick.not()) {
                closeAnimator.start()
            }
        }
    }

    private var isRenderFinish = false

    /**
     * Does nothing when logged out. Otherwise the result reaches the UI through indexOrderStore's
     * flow, not through a return value.
     */
    internal suspend fun getIndexOrderState() {
        if (UserCask.isLogin) {
            IndexOrderStore.getIndexOrder(indexOrderStore.action)
        }
    }

    /**
     * A failed response shows a toast with the server message or the fallback text. Success with
     * data sets the unread marker, and success without data is only logged.
     */
    internal suspend fun checkNewMsg() {
        if (!UserCask.isLogin) {
            return
        }
        val resp = HomeStore.checkNewMessage()
        if (!resp.success()) {
            Toaster.toast(resp.error().message ?: "小海马迷路了～")
        } else if (resp.notEmpty()) {
            binding.ivMsg.isSelected = resp.data()!!
        } else {
            Logger.d("resp of ${Boolean::class.javaObjectType} is empty!")
        }
    }

    internal suspend fun getUsableCoupons() {
        if (UserCask.isLogin) {
            UserStore.SINGLETON.action.getUsableCoupons()
        }
    }

    /**
     * Loop condition for the pay countdown in startWaitPayTickDown.
     */
    internal var isContinue = true
    /**
     * Set from the url of the last clicked floating activity that had a jump.
     */
    internal var activityPhotoUrl: String = ""
    internal suspend fun getConsumedStore() {
        if (UserCask.isLogin) {
            UserStore.SINGLETON.action.getConsumedStore()
        }
    }

    /**
     * Builds a distinct list of category ids from the cart's products, for example [5, 5, 7]
     * becomes [5, 7]. The request needs a non-empty list, a positive city id and a logged-in user.
     */
    private suspend fun getCartCategories() {
        val categoryIds = cartStore.state.cartInfo.cartProds()
            .map { it.categoryId }
            .distinct()
        if (categoryIds.isNotEmpty() && cityId > 0 && UserCask.isLogin) {
            cartCategoryStore.action.getCartCategory(categoryIds, cityId)
        }
    }

    /**
     * The logo uses the image of the order's first product. The arrow is removed for
     * WAIT_LOOK_PHOTO, and for other statuses it is shown only while the tip is expanded.
     */
    private fun renderOrderVisible() = binding.apply {
        indexOrder?.orderInfo?.let {
            ivOrderLogo.setImageURI(it.products.first().productImage)
        }
        indexOrder?.let { order ->
            if (order.indexStatus == IndexOrder.Status.WAIT_LOOK_PHOTO) {
                if (!isFold) {
                    tvOpenClose.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
            } else if (!isFold) {
                tvOpenClose.setCompoundDrawablesWithIntrinsicBounds(R.drawable.home_ic_arrow_go_black, 0, 0, 0)
            }
            // Any running countdown is stopped before the status switch, so only the SUBMITTED
            // branch restarts it for the current order.
            stopWaitPayTickDown()
            when (order.indexStatus) {
                IndexOrder.Status.SUBMITTED -> {
                    tvOrderState.text = getString(R.string.home_order_status_wait_pay)
                    indexOrder?.orderInfo?.let { startWaitPayTickDown(it) }
                    controlOrderStatusView(true)
                }
                IndexOrder.Status.WAIT_SHOOTING -> {
                    tvOrderState.text = getString(R.string.home_order_status_wait_shoot)
                    tvOrderTakePhotoTip.text = getString(R.string.home_order_status_wait_shoot_tip)
                    controlOrderStatusView(true)
                }
                IndexOrder.Status.WAIT_SHOOTING_SIGN -> {
                    tvOrderState.text = getString(R.string.home_order_signed_in_queue)
                    tvOrderTakePhotoTip.text = HtmlCompat.fromHtml(
                        getString(R.string.home_order_signed_in_queue_tip, "${order.orderInfo?.reserveShootingTime}"),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                    controlOrderStatusView(true)
                }
                IndexOrder.Status.WAIT_MAKE_UP -> {
                    tvOrderState.text = getString(R.string.home_order_working)
                    // A queue position of 0 shows the plain status text. Any other value fills the
                    // waiting-orders template with that position.
                    if (order.pendingSort == 0) {
                        tvOrderTakePhotoTip.text = getString(R.string.home_order_working)
                    } else {
                        tvOrderTakePhotoTip.text = HtmlCompat.fromHtml(
                            getString(R.string.home_order_wait_orders_tip, order.pendingSort),
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        )
                    }
                    controlOrderStatusView(true)
                }
                IndexOrder.Status.MAKE_UP -> {
                    tvOrderState.text = getString(R.string.home_order_make_up)
                    tvOrderTakePhotoTip.text = getString(R.string.home_order_make_up)
                    controlOrderStatusView(true)
                }
                IndexOrder.Status.WAIT_PHOTOGRAPHY -> {
                    tvOrderState.text = getString(R.string.home_order_wait_photography)
                    if (order.pendingSort == 0) {
                        tvOrderTakePhotoTip.text = getString(R.string.home_order_wait_photography)
                    } else {
                        tvOrderTakePhotoTip.text = HtmlCompat.fromHtml(
                            getString(R.string.home_order_wait_orders_tip, order.pendingSort),
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        )
                    }
                    controlOrderStatusView(true)
                }
                IndexOrder.Status.REPAIR_PHOTO -> {
                    tvOrderState.text = getString(R.string.home_order_repair_photo)
                    tvOrderTakePhotoTip.text = getString(R.string.home_order_repair_photo)
                    controlOrderStatusView(true)
                }
                IndexOrder.Status.FINISH_REPAIR_PHOTO -> {
                    tvOrderState.text = getString(R.string.home_order_finish_repair_photo)
                    // Big orders get a different tip text.
                    if (order.orderInfo?.lookPhotoInfo?.isBigOrder == true) {
                        tvOrderTakePhotoTip.text = getString(R.string.home_order_finish_repair_photo_big_tip)
                    } else {
                        tvOrderTakePhotoTip.text = getString(R.string.home_order_finish_repair_photo_tip)
                    }
                    controlOrderStatusView(true)
                }
                IndexOrder.Status.WAIT_LOOKING -> {
                    tvOrderState.text = getString(R.string.home_order_wait_looking)
                    tvOrderTakePhotoTip.text = HtmlCompat.fromHtml(
                        getString(
                            R.string.home_order_wait_looking_tip,
                            order.orderInfo?.lookPhotoInfo?.appointmentLookPhotoInfo?.getTodayLookPhotoTime()
                        ),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                    controlOrderStatusView(true)
                }
                IndexOrder.Status.LOOK_PHOTO_RESERVE -> {
                    tvOrderState.text = getString(R.string.home_order_look_photo_reserve)
                    tvOrderTakePhotoTip.text = HtmlCompat.fromHtml(
                        getString(
                            R.string.home_order_look_photo_reserve_tip,
                            order.orderInfo?.lookPhotoInfo?.appointmentLookPhotoInfo?.getTodayLookPhotoTime()
                        ),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                    controlOrderStatusView(true)
                }
                IndexOrder.Status.OVER_LOOK_PHOTO -> {
                    tvOrderState.text = getString(R.string.home_order_over_look_photo)
                    tvOrderTakePhotoTip.text = getString(R.string.home_order_over_look_photo_tip)
                    controlOrderStatusView(true)
                }
                IndexOrder.Status.WAIT_LOOK_PHOTO -> {
                    tvOrderState.text = getString(R.string.home_order_wait_look_photo)
                    if (order.pendingSort == 0) {
                        controlOrderStatusView(true)
                        tvOrderTakePhotoTip.text = getString(R.string.home_order_wait_look_photo)
                    } else {
                        tvOrderTakePhotoTip.text = HtmlCompat.fromHtml(
                            getString(R.string.home_order_wait_orders_tip, order.pendingSort),
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        )
                        controlOrderStatusView(true)
                    }
                }
                // Online photo viewing shows the pill only when lookPhotoGrayType is 1, with the
                // server notice text or the status text as fallback. Otherwise the pill is hidden.
                IndexOrder.Status.LOOKING_PHOTO_ONLINE -> {
                    if (order.orderInfo?.lookPhotoConfig?.lookPhotoGrayType == 1) {
                        tvOrderState.text = getString(R.string.home_order_home_order_looking_photo_online)
                        tvOrderTakePhotoTip.text = order.orderInfo?.lookPhotoConfig?.onlineLookPhotoNoticeText
                            ?: getString(R.string.home_order_home_order_looking_photo_online)
                        controlOrderStatusView(true)
                    } else {
                        groupOrderState.isVisible = false
                    }
                }
                IndexOrder.Status.FINISHED -> {
                    tvOrderState.text = getString(R.string.home_order_finished)
                    tvOrderTakePhotoTip.text = getString(R.string.home_order_finished_tip)
                    controlOrderStatusView(true)
                }
                else -> {
                    groupOrderState.isVisible = false
                }
            }
        }
    }

    /**
     * Each call first stops the previous countdown. The loop then renders the remaining pay time
     * once a second and stops when the order or scope is replaced, or when the time runs out.
     */
    internal fun startWaitPayTickDown(order: Order) {
        stopWaitPayTickDown()

        currentCountDownOrder = order
        asyncScope.launch {
            // The coroutine records its own scope. stopWaitPayTickDown can then cancel it, and the
            // loop can tell that a newer countdown has taken over.
            this@HomeScene.currentCountDownScope = this

            while (isContinue) {
                // stopWaitPayTickDown sets the order to null, and a new countdown replaces the
                // scope. Either change makes this check break on the next tick.
                if (currentCountDownOrder?.orderId != order.orderId || currentCountDownScope != this) {
                    break
                }

                val s = order.leftPayTime()
                // An empty remaining time hides the pill and refetches the order state. A new
                // status then arrives through renderIndexOrder.
                if (s.isEmpty()) {
                    binding.groupOrderState.isVisible = false

                    getIndexOrderState()
                    break
                }

                binding.tvOrderTakePhotoTip.setText(
                    HtmlCompat.fromHtml(
                        binding.context.resString(
                            R.string.home_order_status_wait_pay_tips,
                            s
                        ), HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                )

                // The one-second delay is also where cancellation from stopWaitPayTickDown takes
                // effect.
                delay(1000)
            }

            // After leaving the loop, the coroutine cancels its own scope.
            cancel()
        }
    }

    private var currentCountDownOrder: Order? = null
    private var currentCountDownScope: CoroutineScope? = null

    /**
     * Clears the order first, then cancels and forgets the scope. Calling it with no countdown
     * running does nothing.
     */
    private fun stopWaitPayTickDown() {
        currentCountDownOrder = null
        currentCountDownScope?.cancel()
        currentCountDownScope = null
    }

    /**
     * Every caller in this class passes true, so the tip line is shown whenever the group is
     * shown.
     */
    private fun controlOrderStatusView(isShowTwoLine: Boolean) {
        binding.tvOrderTakePhotoTip.isVisible = isShowTwoLine
        binding.groupOrderState.isVisible = true
    }

    /**
     * Payment opens only if the risk check for order payment returns data. An error shows the
     * server message or the fallback toast.
     */
    private fun checkRiskManagement(indexOrder: IndexOrder) {
        asyncScope.launch {
            RespProcessor<RiskManagementBean>().apply {
                onData { gotoPayOrder(indexOrder) }
                onError {
                    Toaster.toast(it.message ?: "小海马迷路了～")
                }
            }.effect {
                OrderDetailStore.checkRiskManagement("orderPay")
            }
        }
    }

    /**
     * Returns without doing anything when no order has been rendered yet. Otherwise it picks the
     * destination from the status, then reports the pill's current status text for every status,
     * including ones with no destination.
     */
    private fun handlerOrderJump() = indexOrder?.run {
        when (indexStatus) {
            IndexOrder.Status.SUBMITTED -> {
                checkRiskManagement(this)
            }
            IndexOrder.Status.WAIT_SHOOTING, IndexOrder.Status.WAIT_SHOOTING_SIGN -> {
                // Pilot-store orders open the shooting reminder scene with the order number and
                // source. Other stores open the waiting web page with step 1.
                if (displayType == IndexOrder.DisplayType.PILOT_STORE) {
                    push(
                        ShootingRemindScene::class.java,
                        bundleOf(
                            "order_no" to orderInfo?.orderNo,
                            "from_source" to "首页"
                        )
                    )
                } else {
                    route("mainto://app/web?url=${String.format("https://m.studio.example/index.html#/waitShooting/%d/%s", 1, orderInfo?.orderNo).urlEncode()}")
                }
            }
            // Make-up statuses open the clothes page with flag 0, and the photography status uses
            // flag 1.
            IndexOrder.Status.WAIT_MAKE_UP, IndexOrder.Status.MAKE_UP -> {
                route("mainto://app/web?url=${String.format("https://m.studio.example/index.html#/chooseClothes/%s/%d", orderInfo?.orderNo, 0).urlEncode()}")
            }
            IndexOrder.Status.WAIT_PHOTOGRAPHY -> {
                route("mainto://app/web?url=${String.format("https://m.studio.example/index.html#/chooseClothes/%s/%d", orderInfo?.orderNo, 1).urlEncode()}")
            }
            IndexOrder.Status.REPAIR_PHOTO -> {
                route("mainto://app/web?url=${"https://m.studio.example/index.html#/photoDealing".urlEncode()}")
            }
            IndexOrder.Status.FINISH_REPAIR_PHOTO -> {
                // A lookPhotoGrayType of 1 sends the user to the in-progress orders tab instead of
                // the booking page.
                if (orderInfo?.lookPhotoConfig?.lookPhotoGrayType == 1) {
                    route("mainto://app/main?tab=orders&orderState=process")
                } else {
                    route("mainto://app/appointment_look_photo?order_no=${orderInfo?.orderNo}")
                }
            }
            IndexOrder.Status.WAIT_LOOKING, IndexOrder.Status.LOOK_PHOTO_RESERVE -> {
                route("mainto://app/web?url=${String.format("https://m.studio.example/index.html#/waitShooting/%d/%s", 2, orderInfo?.orderNo).urlEncode()}")
            }
            IndexOrder.Status.OVER_LOOK_PHOTO -> {
                if (orderInfo?.lookPhotoConfig?.lookPhotoGrayType == 1) {
                    route("mainto://app/main?tab=orders&orderState=process")
                } else {
                    // Big orders show an alert with the store phone, and confirming dials it. An
                    // empty number is used when the store has none.
                    if (orderInfo?.lookPhotoInfo?.isBigOrder == true) {
                        Alert.Builder(binding.context)
                            .setTitle(R.string.home_alert_title_look_photo_is_big_order)
                            .setContent(
                                binding.context.resString(
                                    R.string.home_alert_content_look_photo_is_big_order,
                                    orderInfo?.storeInfo?.storePhone ?: ""
                                )
                            )
                            .setOnCancelClick { it.dismiss() }
                            .setOnConfirmClick { dialog ->
                                dialog.dismiss()
                                binding.context.call(orderInfo?.storeInfo?.storePhone ?: "")
                            }
                            .create()
                            .show()
                    } else {
                        route("mainto://app/appointment_look_photo?orderNo=${orderInfo?.orderNo}")
                    }
                }
            }
            IndexOrder.Status.LOOKING_PHOTO_ONLINE -> {
                route("mainto://app/main?tab=orders&orderState=process")
            }
            IndexOrder.Status.FINISHED -> {
                // Blue stores pass "false" to the download page and every other store type passes
                // "true".
                val photoUseNft = if (orderInfo?.storeInfo?.storeType == StoreInfo.StoreType.BLUE) "false" else "true"
                route("mainto://app/web?url=${String.format("https://m.studio.example/index.html#/photoForDownload/%s/%s", orderInfo?.orderNo, photoUseNft).urlEncode()}&source=order_list_download_photo&orderNo=${orderInfo?.orderNo}")
            }
            else -> {}
        }

        trackOrderClick(binding.tvOrderState.text?.toString() ?: "")
    }

    /**
     * The main order pays needPayMoney, or 0 when absent. Each retail order pays realMoney minus
     * giftCardMoney, for example 100 - 30 = 70. All of them go to the pay dialog in one PayParams.
     */
    internal fun gotoPayOrder(indexOrder: IndexOrder) {
        val orders = arrayListOf<PayParams.Order>()
        val rentOrder = PayParams.Order(
            indexOrder.orderInfo?.orderNo ?: "",
            indexOrder.orderInfo?.orderDiffInfo?.needPayMoney ?: 0f,
            "order"
        )
        orders.add(rentOrder)
        val retailOrderList = indexOrder.orderInfo?.withRetailOrder?.retailOrderList
        retailOrderList?.forEach {
            val itemOrder = PayParams.Order(
                it.retailOrderNo,
                it.realMoney - it.giftCardMoney,
                "retail_order"
            )
            orders.add(itemOrder)
        }

        payDialog.show(PayParams(orders, false))
    }

    /**
     * When payment returns while the user is logged in, the pending pay check is cancelled and the
     * result page opens for the first order that has a number. Cart items with a positive
     * subPackageId open the package page; all others open the product page.
     */
    private fun initDialog() {
        payChecker.onPayReturn = { orders ->
            if (UserCask.isLogin) {
                payChecker.cancelPay()
                orders.firstOrNull()?.run {
                    orderNum?.let { asyncScope.launch { route("mainto://app/pay_result?orderNo=$it") } }
                }
            }
        }
        cartDialog.onProdItemClick = {
            if (it.subPackageId > 0) {
                asyncScope.launch { route("mainto://app/package_detail?id=${it.packageId}&module=${it.module}") }
            } else {
                asyncScope.launch { route("mainto://app/product_detail?id=${it.categoryId}") }
            }
        }
    }

    /**
     * The cart button is visible only for a logged-in user with a non-empty cart. It is
     * re-evaluated on each cart-store emission.
     */
    internal fun showCart() = binding.flCart.run {
        isVisible = UserCask.isLogin &&
                !cartStore.state.cartInfo.isEmpty()
    }

    /**
     * The location client is built on first access with a result handler bound to this scene.
     */
    internal val locate: LocateClient by lazy {
        buildLocate(sceneContext!!, LocateResultHandler(this))
    }

    internal fun locate() {
        // With permission granted and location turned on, locating starts at once and no
        // permission flow runs.
        if (sceneContext!!.permitted(Manifest.permission.ACCESS_FINE_LOCATION) && sceneContext!!.isLocationEnabled()) {
            locate.startLocation()
            return
        }
        val currentTimeMillis = System.currentTimeMillis()
        // The stored time defaults to 0, so on the first request the difference is the current
        // epoch time, well over a day, and the request goes ahead.
        val locationLastRequestTime = KV.get("location_permission_request_time", 0L)
        // 距上次请求定位权限超过一天才再次请求
        if ((currentTimeMillis - locationLastRequestTime) > Constant.ONE_DAY_MILLISECOND) {
            permissionHandler.run {
                explain(
                    R.string.base_reason_alert_content_location_recommend_store,
                    R.string.base_to_settings_alert_content_location
                )
                onGranted { locate.startLocation() }
                // Both refusal paths store the current time, which blocks the next request for a
                // day. Only a full denial also offers the personalized-recommendation tip.
                onReasonDenied {
                    KV.edit { putLong("location_permission_request_time", System.currentTimeMillis()) }
                }
                onDenied {
                    Logger.d("权限验证onDenied：")
                    KV.edit { putLong("location_permission_request_time", System.currentTimeMillis()) }
                    // 提示个性化推荐
                    showPersonalizeRecommendDialog()
                }
                request(Manifest.permission.ACCESS_FINE_LOCATION, true)
            }
        }
    }

    /**
     * The tip dialog shows only while the cert cask says it has not been shown.
     */
    internal fun showPersonalizeRecommendDialog() {
        if (!UserCertCask.isShowPersonalizeRecommendTip) {
            personalizeRecommendTipDialog.show()
        }
    }

    /**
     * Keeps the brand strip and the recommendation list in step. A brand click scrolls the list to
     * that brand's first row, and scrolling the list moves the strip's selection.
     */
    private fun syncBrandScroll() = binding.apply {
        val brandLM = header.rvBrands.layoutManager as LinearLayoutManager
        val recommendLM = rvRecommend.layoutManager as LinearLayoutManager

        brandAdapter.onBrandClick = { brand, position ->
            brandLM.scrollToPosition(position)
            brandAdapter.selectedBrand = brand
            brandAdapter.notifyDataSetChanged()
            recommendLM.scrollToPositionWithOffset(recommendAdapter.getBrandPosition(brand), 0)
        }
        rvRecommend.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // Compares the brand at the strip's first visible position, read from brands,
                    // with the brand owning the list's first visible row. A missing brand on
                    // either side skips the sync.
                    val firstBrand = brands.getOrNull(brandLM.findFirstVisibleItemPosition())
                    val firstBrandShowing = recommendAdapter.getBrandByPosition(recommendLM.findFirstVisibleItemPosition())
                    if (firstBrand != null && firstBrandShowing != null && firstBrand != firstBrandShowing) {
                        val index = brandAdapter.data.indexOf(firstBrandShowing)
                        // A brand not present in the adapter data gives -1, and the strip is then
                        // left as is.
                        if (index != -1) {
                            brandLM.scrollToPosition(index)
                            brandAdapter.selectedBrand = firstBrandShowing
                            brandAdapter.notifyDataSetChanged()
                        }
                    }

                    // Only vertical movement can fold the order tip.
                    if (dy != 0) {
                        checkIfNeedFold()
                    }
                }
            }
        )
    }

    /**
     * Alpha is six times the scroll fraction, so a fraction of 0.1 gives 0.6 and the inset becomes
     * fully opaque by about 0.167.
     */
    private fun scrollAnimate(percent: Float) = binding.apply {
        insetTop.alpha = percent * 6
    }

    private fun trackLoginClick() {
        Statist.onEvent("loginClick", arrayMapOf("page_title" to "首页"))
    }

    /**
     * module_rank is sent zero-based, while cur_spm uses rank + 1. For the first product these are
     * 0 and "1001.1001.m1002_loc5.1".
     */
    private fun trackHomeModuleClick(prod: HotProd, rank: Int) {
        Statist.onEvent(
            "home_moduleClick",
            arrayMapOf(
                "module_area_name" to "热门推荐产品",
                "product_id" to prod.productId,
                "module_title" to prod.productName,
                "brand_name" to (prod.brand?.serial ?: ""),
                "page_url" to prod.getRouteUrl(),
                "module_rank" to rank,
                "test_flag" to prod.bucket,
                "content_type" to "商品",
                "content_id" to prod.productId,
                "content_url" to prod.getRouteUrl(),
                "cur_spm" to getHomeModuleClickSpm(rank + 1),
                "pre_spm" to SPM_PRE_SPM
            )
        )
    }

    private fun getHomeModuleClickSpm(rank: Int) = "$SPM_B.$SPM_B.$SPM_C_HOT_PROD.$rank"

    private fun trackHomeEntranceClick(area: String) {
        Statist.onEvent("homentranceClick", arrayMapOf("entrance_area_name" to area))
    }

    private fun trackOrderClick(stateShow: String) {
        Statist.onEvent("home_ordstatusClick", arrayMapOf("status_name" to stateShow))
    }

    /**
     * The url is optional. The cart button sends none, so page_url is null.
     */
    private fun trackFloatButtonClick(type: String, url: String? = null) {
        Statist.onEvent(
            "floatClick",
            arrayMapOf(
                "page_type" to "首页",
                "float_title" to type,
                "page_url" to url,
            )
        )
    }

    /**
     * The reported content is the jump url, or the mini-app path when there is no url. The id is
     * sent as text, which is "null" when no activity is recorded.
     */
    private fun trackFloatWindowClick() {
        val floatUrl = floatInfo?.jump?.url ?: floatInfo?.jump?.miniAppPath
        Statist.onEvent(
            "floatClick",
            arrayMapOf(
                "page_type" to "首页",
                "float_title" to floatInfo?.resourceName,
                "float_id" to "${floatInfo?.resourceId}",
                "float_content" to floatUrl,
                "jump_type" to floatInfo?.jump?.type?.alias
            )
        )
    }

    private fun trackCloseWindowClick(
        windowTitle: String,
        windowId: String?,
        windowContent: String
    ) {
        Statist.onEvent(
            "popup_cancel_click",
            arrayMapOf(
                "page_type" to "首页",
                "popup_title" to windowTitle,
                "popup_id" to windowId,
                "popup_content" to windowContent
            )
        )
    }

    /**
     * Reports one exposure of a hot product. cur_spm is built from the index exactly as passed,
     * and duration comes from the exposure info.
     */
    internal fun trackContentShowUp(
        moduleName: String,
        moduleTitle: String,
        type: String,
        id: Long,
        url: String,
        testFlag: String,
        index: Int,
        exposureInfo: ExposureInfo,
        muId: Long,
        mtId: String
    ) {
        Statist.onEvent(
            "content_show_up",
            arrayMapOf(
                "page_name" to "首页",
                "module_area_name" to moduleName,
                "content_type" to type,
                "content_id" to id,
                "content_url" to url,
                "test_flag" to testFlag,
                "module_title" to moduleTitle,
                "mu_id" to muId,
                "mt_id" to mtId,
                "cur_spm" to "$SPM_B.$SPM_B.$SPM_C_HOT_PROD.$index",
                "pre_spm" to SPM_PRE_SPM,
                "duration" to exposureInfo.duration,
            )
        )

    }
}
