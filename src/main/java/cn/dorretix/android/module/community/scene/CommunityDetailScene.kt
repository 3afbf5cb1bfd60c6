/*
 * Shows the detail page of one community post: its photo banner, related products, author info,
 * view, share and like counts, and owner actions to edit or delete it, plus fallback pages for
 * posts that were flagged or deleted. On view creation the scene subscribes to the detail store's
 * state flow and to a user-update bus event, then reads the post id and photo ratio from its
 * arguments and fetches the detail. Fetching, like, share and delete work is handed to handler,
 * task and coroutine objects that each receive this scene instance. The update methods then
 * refresh the views and cache the fields that later dialogs and analytics events read.
 */
package cn.dorretix.android.module.community.scene

import android.animation.Animator
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.text.TextUtils
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager

import androidx.collection.arrayMapOf
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import cn.dorretix.android.arch.ui.ext.dp2px
import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.base.model.Gender
import cn.dorretix.android.base.ui.dialog.Alert
import cn.dorretix.android.base.ui.ext.dp2px
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.itemdecorator.LinearItemDecorator
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.base.utils.YMD_DOT_FORMATTER
import cn.dorretix.android.base.utils.GlideUtils
import cn.dorretix.android.bu.community.model.CommunityDetail
import cn.dorretix.android.bu.community.model.ContentIdReq
import cn.dorretix.android.bu.community.model.EventPageView
import cn.dorretix.android.bu.community.model.Product
import cn.dorretix.android.bu.community.model.UserInfoBean
import cn.dorretix.android.bu.community.state.CommunityDetailStore
import cn.dorretix.android.bu.community.state.CommunityDetailStore.Companion.like
import cn.dorretix.android.bu.user.cask.UserCask
import cn.dorretix.android.module.community.R
import cn.dorretix.android.module.community.adapter.CommunityDetailBannerAdapter
import cn.dorretix.android.module.community.adapter.CommunityDetailProductAdapter
import cn.dorretix.android.module.community.databinding.CommunitySceneCommunityDetailBinding
import cn.dorretix.android.module.community.utils.addTags
import cn.dorretix.android.module.community.utils.formatCount
import cn.dorretix.android.module.community.utils.withDrawable
import cn.dorretix.android.third.share.Sharer
import cn.dorretix.android.third.statistic.Statist

import com.airbnb.lottie.LottieAnimationView
import com.bytedance.scene.interfaces.PushOptions

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Receives clicks for every action button registered in initView through one onClick that
 * dispatches on which view was clicked.
 */
class CommunityDetailScene : BaseScene(), View.OnClickListener {

    override val titleRes: Int = R.string.community_circle_dynamics
    override val sensorsDataTitleRes: Int = R.string.community_sensors_detail_title

    internal val binding by viewBind(CommunitySceneCommunityDetailBinding::inflate)
    /**
     * Store whose flow drives observeData and whose action performs the like request; its
     * state.communityDetail is what the edit screen receives and what the content text is built
     * from.
     */
    internal val communityDetailStore by StoreViewModel(this, CommunityDetailStore())

    /**
     * Mirrors CommunityDetail.isStar from the last updatePageInfo and chooses which confirmation
     * text the delete dialog shows.
     */
    private var isSelect = false

    /**
     * Read from the "community_id" argument and defaults to 0 when the argument or the bundle is
     * missing; it goes into like requests, analytics events and the page-view bus event.
     */
    var contentId: Long = 0L
    /**
     * Aspect ratio passed to the banner adapter with each photo list, taken from "photo_ratio"
     * with a default of 1f.
     */
    private var ratio: Float = 1f
    /**
     * Current like state from the last updatePageInfo; the thumbs-up button sends its negation,
     * and a double tap only sends a like request while this is false.
     */
    var mIsLike: Boolean = false

    /**
     * Title and tag names cached by updatePageInfo for the analytics events; they stay empty until
     * the first detail arrives.
     */
    private var circleTitle = ""
    private var tagList: List<String> = emptyList()
    /**
     * Set to true once the publish screen returns true after an edit.
     */
    var isEdit = false

    private val productAdapter by lazy {
        CommunityDetailProductAdapter(this)
    }
    /**
     * Assigned only in initBanner, so updatePageInfo must run after initView or the lateinit
     * access throws.
     */
    private lateinit var bannerAdapter: CommunityDetailBannerAdapter

    /**
     * A single Lottie view reused for every like animation; it is added to the root when playback
     * starts and removed when playback ends or is cancelled.
     */
    private val animView by lazy {
        LottieAnimationView(sceneContext).apply {
            setAnimation(R.raw.community_lottie_like_big)
        }
    }

    /**
     * Built on first access and needs an attached activity then, since the !! throws if there is
     * none.
     */
    val sharer by lazy { Sharer(activity!!, this) }

    /**
     * The store is observed before initData starts the request, so the state that the fetch
     * produces is handled.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeData()
        initData()
        initEvent()
    }

    /**
     * collectLatest cancels any handler still running for an older "event_user_update" message
     * when a newer one arrives.
     */
    private fun initEvent() {
        asyncScope.launch {
            BUS.match<String>("event_user_update")
                .collectLatest { LoginEventHandler(this@CommunityDetailScene)(it) }
        }
    }

    /**
     * Each new store state cancels the handling of the previous one before ObserveStateHandler
     * processes it.
     */
    private fun observeData() {
        asyncScope.launch {
            communityDetailStore.flow
                .collectLatest { ObserveStateHandler(this@CommunityDetailScene)(it) }
        }
    }

    private fun initData() {
        contentId = arguments?.getLong("community_id", 0L) ?: 0L
        ratio = arguments?.getFloat("photo_ratio", 1f) ?: 1f
        requestDetail()
    }

    /**
     * Registers this scene as the click listener for the six action views, then sets up the banner
     * and the product list.
     */
    override fun initView() = binding.apply {
        imgDelete.setOnClickListener(this@CommunityDetailScene)
        imgEdit.setOnClickListener(this@CommunityDetailScene)
        tvShare.setOnClickListener(this@CommunityDetailScene)
        tvThumbsUp.setOnClickListener(this@CommunityDetailScene)
        tvViolationDelete.setOnClickListener(this@CommunityDetailScene)
        tvViolationEdit.setOnClickListener(this@CommunityDetailScene)

        initBanner()
        initRelativeProduct()
    }

    /**
     * The banner adapter receives a gesture detector so that double-tapping a photo likes the
     * post, or opens login when the user is not logged in.
     */
    private fun initBanner() {
        bannerAdapter = CommunityDetailBannerAdapter(
            GestureDetector(
                sceneContext, object : GestureDetector.SimpleOnGestureListener() {
                    override fun onDoubleTap(e: MotionEvent): Boolean {
                        // The animation is centred on the display size, not on the tap point; on a
                        // 1080x2340 display it is centred at (540, 1170).
                        if (UserCask.isLogin) {
                            // 在屏幕中心播放点赞动画
                            startLikeAnim(
                                Point().apply { (requireSceneContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getSize(this) }.x / 2f,
                                Point().apply { (requireSceneContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getSize(this) }.y / 2f
                            )
                        } else {
                            route("mainto://app/login?to_main=false")
                        }

                        return super.onDoubleTap(e)
                    }
                }
            )
        )

        binding.apply {
            // The indicator is bound to the pager before the adapter is set; updatePageInfo later
            // sets its page count.
            linePagerIndicator.bindPager(vpHeadPhotos)
            vpHeadPhotos.adapter = bannerAdapter
        }
    }

    /**
     * Shows related products in a horizontal list; tapping a product only reports an analytics
     * event here.
     */
    private fun initRelativeProduct() {
        binding.rvProductList.apply {
            adapter = productAdapter
            layoutManager = LinearLayoutManager(requireSceneContext(), LinearLayoutManager.HORIZONTAL, false)

            addItemDecoration(
                LinearItemDecorator(
                    context.dp2px(8f),
                    context.dp2px(20f),
                    context.dp2px(20f)
                )
            )
        }

        // The product's productModule value is reported as the brand.
        productAdapter.onItemClick = { item, _ -> traceContentClick(item.productId, item.productFullName, item.productModule) }
    }

    /**
     * 启动点赞特效
     */
    private fun startLikeAnim(xPos: Float, yPos: Float) {
        // The like request is sent only when the post is not yet liked, but the code below still
        // plays the animation on every double tap unless one is already running.
        if (!mIsLike) {
            asyncScope.launch {
                communityDetailStore.action.like(ContentIdReq(contentId)).apply {
                    // A failed response shows the server's error message, or a fallback text when
                    // there is none, and skips the like-success steps.
                    if (!success()) {
                        Toaster.toast(error().message ?: "小海马迷路了～")
                        return@launch
                    }

                    // A true result records the like event and starts StartLikeAnimCoroutine;
                    // false shows a failure toast; an empty body is only logged.
                    if (notEmpty()) {
                        if (data()!!) {
                            traceClickLikeEvent(true)

                            launch { StartLikeAnimCoroutine(this@CommunityDetailScene).run() }
                        } else {
                            Toaster.toast(R.string.community_like_fail)
                        }
                    } else {
                        Logger.d("resp of ${Boolean::class.javaObjectType} is empty!")
                    }
                }
            }
        }

        // Prevents adding the shared view a second time while it is still playing.
        if (animView.isAnimating) {
            return
        }

        binding.root.addView(animView)
        animView.apply {
            // Sizes are in pixels, and the view's top-left corner is moved so its centre lands on
            // the given point; for (540, 1170) that is x = 540 - 500 / 2 = 290 and y = 920.
            layoutParams.width = 500
            layoutParams.height = 500

            this.x = xPos - layoutParams.width / 2
            this.y = yPos - layoutParams.height / 2

            addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                // Removing the view on both end and cancel lets the next call add it again.
                override fun onAnimationEnd(animation: Animator) {
                    binding.root.removeView(animView)
                }

                override fun onAnimationCancel(animation: Animator) {
                    binding.root.removeView(animView)
                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })

            playAnimation()
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            // Confirming closes the dialog, records "delete_click" and runs DeleteContentTask; the
            // text depends on isSelect.
            binding.imgDelete -> {
                Alert.Builder(requireSceneContext()).apply {
                    setTitle(R.string.community_tip)
                    setContent(if (isSelect) R.string.community_sure_select_delete_circle else R.string.community_sure_delete_circle)
                    setConfirmText(cn.dorretix.android.base.ui.R.string.base_confirm)
                    setCancelText(cn.dorretix.android.base.ui.R.string.base_cancel)
                    setCancellable(true)
                    setOnCancelClick(DismissTipAlert)
                    setOnConfirmClick { tipAlert ->
                        traceClickEvent("delete_click")

                        tipAlert.dismiss()
                        asyncScope.launch {
                            DeleteContentTask(this@CommunityDetailScene)(this)
                        }
                    }
                }
                    .create()
                    .show()
            }

            // Opens the publish scene in edit mode with the current store detail; a true result
            // marks the page as edited and fetches the detail again.
            binding.imgEdit, binding.tvViolationEdit -> {
                traceClickEvent("edit_click")

                val args = bundleOf(
                    "item_detail_info" to communityDetailStore.state.communityDetail,
                    "is_circle_edit" to true
                )

                val options = PushOptions.Builder()
                    .setPushResultCallback { result ->
                        if (result is Boolean && result) {
                            isEdit = true
                            requestDetail()
                        }
                    }
                    .build()

                push(CommunityPublishScene::class.java, args, options)
            }

            // Analytics, the mini-program share and the share-count update run as three sibling
            // coroutines with no order between them.
            binding.tvShare -> {
                asyncScope.launch {
                    launch {
                        traceClickEvent("share_click")
                    }
                    launch {
                        ShareMiniTask(this@CommunityDetailScene)(this)
                    }
                    launch {
                        ShareCountTask(this@CommunityDetailScene)(this)
                    }
                }
            }

            // Sends the opposite of the cached like state, so the same button both likes and
            // unlikes.
            binding.tvThumbsUp -> {
                if (UserCask.isLogin) {
                    requestLike(mIsLike.not())
                } else {
                    route("mainto://app/login?to_main=false")
                }
            }

            // Shown in place of the content for a flagged post; this confirm handler closes the
            // dialog before tracing, and DeleteContentFallbackTask does the deletion.
            binding.tvViolationDelete -> {
                Alert.Builder(requireSceneContext()).apply {
                    setTitle(R.string.community_tip)
                    setContent(R.string.community_deletion_cannot_recover)
                    setConfirmText(cn.dorretix.android.base.ui.R.string.base_confirm)
                    setCancelText(cn.dorretix.android.base.ui.R.string.base_cancel)
                    setCancellable(true)
                    setOnCancelClick(DismissTipAlert)
                    setOnConfirmClick { tipAlert ->
                        tipAlert.dismiss()
                        traceClickEvent("delete_click")

                        asyncScope.launch {
                            DeleteContentFallbackTask(this@CommunityDetailScene)(this)
                        }
                    }
                }
                    .create()
                    .show()
            }
        }
    }

    /**
     * 请求详情
     */
    internal fun requestDetail() {
        // The two coroutines are siblings under one parent and may finish in either order.
        asyncScope.launch {
            launch { RequestDetailFetchCoroutine(this@CommunityDetailScene).run() }
            launch { RequestDetailViewCoroutine(this@CommunityDetailScene).run() }
        }
    }

    /**
     * 点赞操作
     */
    private fun requestLike(isLike: Boolean) {
        // The target state chooses between LikeCoroutine and UnlikeCoroutine; both get the store
        // action, this scene and the flag.
        asyncScope.launch {
            communityDetailStore.action.apply {
                if (isLike) {
                    launch { LikeCoroutine(communityDetailStore.action, this@CommunityDetailScene, isLike).run() }
                } else {
                    launch { UnlikeCoroutine(communityDetailStore.action, this@CommunityDetailScene, isLike).run() }
                }
            }
        }
    }

    /**
     * Applies a fetched detail to the views and caches the star, like, title and tag fields that
     * dialogs and analytics read later.
     */
    internal fun updatePageInfo(communityDetail: CommunityDetail) {
        isSelect = communityDetail.isStar
        mIsLike = communityDetail.isLike
        circleTitle = communityDetail.commentTitle
        tagList = communityDetail.userTags.map { it.tagName }

        binding.apply {
            // The level badge is hidden only for the "official" promoter type.
            tvUserLevel.isVisible = "official" != communityDetail.promoterType
            tvViews.text = communityDetail.pageView.formatCount()
            // With a null creation date the publish-time view keeps its previous text.
            communityDetail.createdAt?.let { tvPublishTime.text = getString(R.string.community_publish_date, YMD_DOT_FORMATTER.format(it)) }

            tvCircleTitle.apply {
                isVisible = communityDetail.commentTitle.isNotBlank()
                text = communityDetail.commentTitle
            }
            // The body text comes from the store's current detail, not from the parameter, and is
            // left unchanged when the store has none; the tag names come from the parameter.
            communityDetailStore.state.communityDetail?.let {
                tvCircleContent.addTags(
                    it.comment, communityDetail.userTags.map { item -> item.tagName },
                    R.drawable.community_solid_round_rect_f7,
                    R.drawable.community_ic_time_gray, R.color.base_black_400,
                    11f, 2f
                )
            }

            bannerAdapter.replace(communityDetail.photos, ratio)
            linePagerIndicator.sum = communityDetail.photos.size
            // The indicator shows only with two or more photos, so a single photo has no page
            // dots.
            linePagerIndicator.isVisible = communityDetail.photos.size > 1

            clayoutEditDelete.isVisible = communityDetail.isManager
            // For non-managers the edit and delete group is hidden and the share and like buttons
            // shift; the margins are only changed on this branch.
            if (communityDetail.isManager.not()) {
                (tvShare.layoutParams as ConstraintLayout.LayoutParams).rightMargin = requireSceneContext().dp2px(60f)
                (tvThumbsUp.layoutParams as ConstraintLayout.LayoutParams).rightMargin = 0
            }

            // A flagged post hides the normal content and shows the fallback page; only an owner
            // who is also a manager gets the edit and delete buttons there.
            groupContent.isVisible = communityDetail.isViolation.not()
            rlViolationDeleteDefaultPage.isVisible = communityDetail.isViolation
            if (communityDetail.isViolation) {
                if (communityDetail.isOwn && communityDetail.isManager) {
                    tvErrorTip.text = getString(R.string.community_violation_tip)
                    clDeleteEditArea.isVisible = true
                } else {
                    tvErrorTip.text = getString(R.string.community_has_violation)
                    clDeleteEditArea.isVisible = false
                }
            }

            // Runs after the flagged branch so a deleted post always wins: it hides the edit area
            // and the scroll content and overwrites the tip text.
            if (communityDetail.isDelete) {
                rlViolationDeleteDefaultPage.isVisible = true
                clDeleteEditArea.isVisible = false
                nsvContent.isVisible = false

                tvErrorTip.text = getString(R.string.community_has_been_deleted)
            }

            //分享数，没数据时显示默认文案
            tvShare.text = if (communityDetail.shareCount <= 0L) getString(R.string.community_forward) else communityDetail.shareCount.formatCount()
            //点赞数，没数据时显示默认文案
            tvThumbsUp.text = if (communityDetail.likeNum <= 0L) getString(R.string.community_like) else communityDetail.likeNum.formatCount()

            // Icon and text color follow the like state: red when liked, primary text color
            // otherwise.
            tvThumbsUp.withDrawable(
                if (communityDetail.isLike) R.drawable.community_ic_like_red else R.drawable.community_ic_like_black,
                leftDrawableSize = dp2px(26f),
                textSize = 13f,
                textColor = if (communityDetail.isLike) ContextCompat.getColor(requireSceneContext(), R.color.base_red_400) else ContextCompat.getColor(
                    requireSceneContext(),
                    R.color.base_text_primary
                )
            )
        }

        // Publishes the view count for this post id on the bus after every detail update.
        BUS.send("event_community_page_view", EventPageView(contentId, communityDetail.pageView))
    }

    internal fun updateUserInfo(userInfo: UserInfoBean) {
        binding.apply {
            tvNickName.text = userInfo.userName
            // The check is posted so it runs after the text is set; a name of 10 or more
            // characters is cut to its first 10 plus "...", so a 12-character name shows 10
            // characters and the ellipsis.
            tvNickName.post {
                if (tvNickName.text.length >= 10) {
                    tvNickName.text = userInfo.userName.substring(0, 10) + "..."
                }
            }

            // Each level from "v1" to "v4" sets its badge text and background and picks a default
            // avatar; any other value uses the v1 visuals.
            val defaultHeaderId = when (userInfo.userLevel) {
                "v1" -> {
                    tvUserLevel.setText(R.string.community_member_level_v1)
                    tvUserLevel.setBackgroundResource(R.drawable.community_bg_user_level_v1)

                    if (TextUtils.equals(Gender.MALE.name, userInfo.sex)) R.drawable.community_ic_head_level_1_boy_default else R.drawable.community_ic_head_level_1_girl_default
                }

                "v2" -> {
                    tvUserLevel.setText(R.string.community_member_level_v2)
                    tvUserLevel.setBackgroundResource(R.drawable.community_bg_user_level_v2)

                    if (TextUtils.equals(Gender.MALE.name, userInfo.sex)) R.drawable.community_ic_head_level_2_boy_default else R.drawable.community_ic_head_level_2_girl_default
                }

                "v3" -> {
                    tvUserLevel.setText(R.string.community_member_level_v3)
                    tvUserLevel.setBackgroundResource(R.drawable.community_bg_user_level_v3)

                    if (TextUtils.equals(Gender.MALE.name, userInfo.sex)) R.drawable.community_ic_head_level_3_boy_default else R.drawable.community_ic_head_level_3_girl_default
                }

                "v4" -> {
                    tvUserLevel.setText(R.string.community_member_level_v4)
                    tvUserLevel.setBackgroundResource(R.drawable.community_bg_user_level_v4)

                    if (TextUtils.equals(Gender.MALE.name, userInfo.sex)) R.drawable.community_ic_head_level_4_boy_default else R.drawable.community_ic_head_level_4_girl_default
                }

                else -> {
                    // A sex that does not match Gender.MALE's name, including null, gets the girl
                    // avatar.
                    tvUserLevel.setText(R.string.community_member_level_v1)
                    tvUserLevel.setBackgroundResource(R.drawable.community_bg_user_level_v1)

                    if (TextUtils.equals(Gender.MALE.name, userInfo.sex)) R.drawable.community_ic_head_level_1_boy_default else R.drawable.community_ic_head_level_1_girl_default
                }
            }
            // A non-empty avatar URL is loaded as a circle with the default as placeholder and
            // error image; an empty one shows the default directly.
            if (userInfo.headSculpture.isNotEmpty()) {
                GlideUtils.loadCircleImage(
                    context = requireSceneContext(),
                    url = userInfo.headSculpture,
                    imageView = ivAvatar,
                    errorResourceId = defaultHeaderId,
                    placeholderResourceId = defaultHeaderId
                )
            } else {
                ivAvatar.setActualImageResource(defaultHeaderId)
            }
        }
    }

    /**
     * Replaces the whole related-product list rather than appending to it.
     */
    internal fun updateProduct(products: List<Product>) {
        productAdapter.replace(products)
    }

    /**
     * 埋点
     */
    private fun traceContentClick(productId: Long, productName: String, brand: String) {
        Statist.onEvent(
            "content_click", arrayMapOf(
                "page_name" to "圈圈-详情页",
                "content_id" to contentId,
                "content_type" to "圈圈",
                "product_id" to productId,
                "product_name" to productName,
                "brand" to brand
            )
        )
    }

    /**
     * Reports a click event with the cached title and tags, which are empty if no detail has been
     * applied yet.
     */
    internal fun traceClickEvent(eventName: String) {
        Statist.onEvent(
            eventName,
            arrayMapOf(
                "page_name" to "圈圈-详情页",
                "content_id" to contentId,
                "content_type" to "圈圈",
                "title" to circleTitle,
                "tags" to tagList
            )
        )
    }

    /**
     * Reports the like event with its direction; startLikeAnim calls it with true after a
     * successful like.
     */
    internal fun traceClickLikeEvent(isLike: Boolean) {
        Statist.onEvent(
            "like_click",
            arrayMapOf(
                "page_name" to "圈圈-详情页",
                "content_id" to contentId,
                "content_type" to "圈圈",
                "is_like" to isLike,
                "title" to circleTitle,
                "tags" to tagList
            )
        )
    }
}
