/*
 * Lets the user publish a new community post or edit an existing one, depending on the
 * "is_circle_edit" argument. onViewCreated reads the arguments, starts collecting store state,
 * wires the publish button, fills the form in edit mode and asks for the config only for new
 * posts. initView then sets up the photo grid, the tag and product lists, and the event
 * collectors. Publishing runs as a chain: the button checks photos, text and tags and then starts
 * the agreement check. An UploadSucSource event from the store calls uploadLocalPhotos, which
 * uploads local photos or goes straight to publishCircle. allPhotoList is shared with the photo
 * adapter, and each photo's photoId decides which list it joins.
 */
package cn.dorretix.android.module.community.scene

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.collection.arrayMapOf
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.cask.CommunityCask
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.base.model.CommunityStatus
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.bu.agreement.state.AgreementStore
import cn.dorretix.android.bu.community.model.CommunityDetail
import cn.dorretix.android.bu.community.model.CommunityPublishInfoReq
import cn.dorretix.android.bu.community.model.Photo
import cn.dorretix.android.bu.community.model.Product
import cn.dorretix.android.bu.community.model.Tag
import cn.dorretix.android.bu.community.state.CommunityPublishEvent
import cn.dorretix.android.bu.community.state.CommunityPublishStore
import cn.dorretix.android.module.community.R
import cn.dorretix.android.module.community.adapter.CommunityRelativeProductAdapter
import cn.dorretix.android.module.community.adapter.CommunitySelectPicAdapter
import cn.dorretix.android.module.community.adapter.CommunityTimeLabelAdapter
import cn.dorretix.android.module.community.databinding.CommunitySceneCommunityPublishBinding
import cn.dorretix.android.module.community.dialog.CommunityRuleDialog
import cn.dorretix.android.module.community.dialog.CommunitySelectAlbumBottomDialog
import cn.dorretix.android.module.community.dialog.CommunitySelectTimeDialog
import cn.dorretix.android.module.community.utils.DragHelper
import cn.dorretix.android.third.statistic.Statist
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import java.io.File
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CommunityPublishScene : BaseScene(), View.OnClickListener {
    internal val binding by viewBind(CommunitySceneCommunityPublishBinding::inflate)
    /**
     * The store's flow is applied through applyPublishState. Its event flow is collected three
     * separate times in initEvent.
     */
    internal val communityPublishStore by StoreViewModel(this, CommunityPublishStore())
    internal val agreementStore by StoreViewModel(this, AgreementStore())

    /** 手动上传的图片 */
    internal val allPhotoList: MutableList<Photo> by lazy {
        mutableListOf()
    }

    /** 手动上传的图片里面的本地图片 */
    private val localPhotoList by lazy {
        mutableListOf<Photo>()
    }

    /** 带photoId的图片 */
    internal val himoPhotoList by lazy {
        mutableListOf<Photo>()
    }

    /** 关联商品列表 */
    private val relativeProducts: MutableList<Product> by lazy {
        mutableListOf()
    }

    /** 点击的标签 传入过来的标签 */
    private var defaultTagId = -1L

    /** 规则弹窗显示的图片集合 */
    internal val ruleImgList: MutableList<String> by lazy {
        mutableListOf()
    }

    /** 订单号 */
    internal var orderNo = ""

    /**圈圈id，编辑圈圈的时候*/
    private var contentId = 0L

    /** 上传的tip提示语 */
    internal var defaultTip = ""

    /**
     * The !! throws if the scene has no context when the rule dialog is first used.
     */
    private val communityRuleDialog: CommunityRuleDialog by lazy {
        CommunityRuleDialog(sceneContext!!)
    }

    internal val communitySelectTimeDialog by lazy {
        CommunitySelectTimeDialog(
            requireSceneContext()
        )
    }

    private val communityTimeLabelAdapter by lazy {
        CommunityTimeLabelAdapter()
    }

    private val communityRelativeProductAdapter by lazy {
        CommunityRelativeProductAdapter()
    }

    internal val selectAlbumBottomDialog by lazy {
        CommunitySelectAlbumBottomDialog(requireSceneContext())
    }

    /**
     * Built over allPhotoList itself, not a copy. The click listener gets both the scene and this
     * adapter.
     */
    internal val selectPicAdapter: CommunitySelectPicAdapter by lazy {
        CommunitySelectPicAdapter(allPhotoList).apply {
            setOnItemClickListener(PicItemClickListener(this@CommunityPublishScene, this))
        }
    }

    override val titleRes = R.string.community_publish_circle

    override val sensorsDataTitleRes = R.string.community_sensors_publish_title

    /** 当前编辑的圈圈信息 */
    internal var communityDetail: CommunityDetail? = null

    //是否是编辑状态
    internal var isEdit = false

    /**
     * The arguments are read first because renderEditInfo and requestCommunityConfig both branch
     * on isEdit and communityDetail.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing key or null arguments gives null through the nullable cast, which leaves
        // renderEditInfo doing nothing.
        communityDetail = arguments?.getSerializable("item_detail_info") as CommunityDetail?
        isEdit = arguments?.getBoolean("is_circle_edit") ?: false

        // Falls back to -1 both when the key is missing and when arguments is null.
        defaultTagId = arguments?.getLong("tagId", -1) ?: -1
        observeData()

        initData()
        renderEditInfo()

        requestCommunityConfig()

    }

    /**
     * In edit mode the config call is skipped, so defaultTip keeps its empty starting value.
     */
    private fun requestCommunityConfig() {
        //非编辑圈圈才会调用以下接口
        if (!isEdit) {
            // with(CommunityPublishStore) makes the companion object the receiver, so the call on
            // action resolves against it.
            asyncScope.launch { with(CommunityPublishStore) { communityPublishStore.action.getCommunityStatusConfig() } }
        }
    }

    private fun observeData() {
        asyncScope.launch {
            // collectLatest cancels an unfinished applyPublishState when a newer state arrives.
            communityPublishStore.flow.collectLatest { applyPublishState(it) }
        }
    }

    /** 用上一页传入的标签初始化选中的时间标签 */
    internal fun handlerPrePagerTagSelected(tagList: List<Tag>) {
        // The filter may give an empty list when no tag matches, and that empty list is still
        // applied. Example: defaultTagId 5 and tags with ids [3, 5] select only tag 5, then
        // defaultTagId drops to -1 so later lists skip this branch.
        if (defaultTagId > -1L && tagList.isNotEmpty()) {
            val list = tagList.filter {
                it.tagId == defaultTagId
            }
            communitySelectTimeDialog.setSelectedLabels(list)
            communityTimeLabelAdapter.replace(list)
            defaultTagId = -1
        }
    }


    private fun initData() {
        requestTimeLabels()

        binding.run {
            btnPublish.debounceClick {
                himoPhotoList.clear()
                // Example: photos with ids [12, -1, 0] give one entry here and two in
                // localPhotoList below.
                himoPhotoList.addAll(allPhotoList.filter { it.photoId > 0L })
                // The checks run in order: at least one photo with photoId > 0, then non-blank
                // content, then at least one tag. Each failure shows its own toast and traces it
                // as a popup. Null content text passes the blank check, because null == true is
                // false.
                if (allPhotoList.size > 0 && himoPhotoList.size > 0) {
                    if (binding.edtCommunityContent.text?.isBlank() == true) {
                        Toaster.toast(defaultTip)
                        tracePopTip(defaultTip)
                        return@debounceClick
                    }
                    if (communitySelectTimeDialog.lastSelectedLabels.map { it.tagId }.isEmpty()) {
                        Toaster.toast(R.string.community_choose_a_topic)
                        tracePopTip(getString(R.string.community_choose_a_topic))
                        return@debounceClick
                    }
                    localPhotoList.clear()
                    // Used only for the is_has_local_photo tracking value. The upload set is
                    // chosen again in uploadLocalPhotos.
                    localPhotoList.addAll(allPhotoList.filter { it.photoId <= 0L })
                    tracePublishClick(localPhotoList.size > 0, communitySelectTimeDialog.lastSelectedLabels.map { it.tagName }, allPhotoList.size)
                    // Only the agreement check runs here. Uploading and publishing are started
                    // later by the UploadSucSource event.
                    asyncScope.launch { with(CommunityPublishSceneAgreementCheck(this@CommunityPublishScene)) { checkAgreement() } }
                } else {
                    Toaster.toast(R.string.community_at_least_one_customer_photo)
                    tracePopTip(getString(R.string.community_at_least_one_customer_photo))
                }
            }
        }
    }

    /**
     * Only when editing with a detail present. It refills the photos, the order number, the
     * content id, the texts, the tags and the products from communityDetail.
     */
    private fun renderEditInfo() {
        if (isEdit && communityDetail != null) {
            allPhotoList.clear()
            communityDetail?.run {
                orderNo = this.orderNum
                this@CommunityPublishScene.contentId = this.contentId
                // The adapter is refreshed only when photos exist, after the clear above.
                if (this.photos.isNotEmpty())  {
                    allPhotoList.addAll(this.photos)
                    selectPicAdapter.refreshData()
                }
                changeTipPopViewState()
                binding.apply {
                    edtCommunityTitle.setText(this@run.commentTitle)
                    edtCommunityContent.setText(this@run.comment)
                    // Each user tag is rebuilt as a Tag by position: categoryIds, coverImg, tagId,
                    // tagName.
                    resetTimeLabelAndProduct(this@run.userTags.map {
                        Tag(
                            it.categoryIds,
                            it.coverImg,
                            it.tagId,
                            it.tagName
                        )
                    }, this@run.products)
                }
            }
        }
    }

    /**
     * Expression body with apply, so initView returns the binding after setting it up.
     */
    override fun initView() = binding.apply {
        tvHeadTip.setOnClickListener(this@CommunityPublishScene)
        viewTimeArea.setOnClickListener(this@CommunityPublishScene)

        edtCommunityTitle.addTextChangedListener(TitleTextWatcher(this))
        edtCommunityContent.addTextChangedListener(ContentTextWatcher(this, this@CommunityPublishScene))

        initPhotoList()
        initTimeLabel()
        initRelativeProduct()
        initEvent()
    }

    private fun initPhotoList() {
        binding.rvPhotoList.run {
            isNestedScrollingEnabled = false
            // Three columns in a vertical grid.
            layoutManager = GridLayoutManager(requireSceneContext(), 3, LinearLayoutManager.VERTICAL, false)
            adapter = selectPicAdapter
            // DragHelper gets the delete-area view and the adapter. The listener below only
            // changes the UI around a drag.
            ItemTouchHelper(DragHelper(object : DragHelper.OnDragListener {
                override fun onStartDrag() {
                    // The delete area is shown for the whole drag, and the tip bar is hidden so
                    // the two do not overlap.
                    binding.tvDeleteArea.isVisible = true
                    //隐藏提示条
                    if (binding.flPopTip.isVisible) {
                        binding.flPopTip.isVisible = false
                    }
                }

                override fun onStopDrag() {
                    binding.tvDeleteArea.isVisible = false
                    // A drop on the delete area may have removed a photo, so the tip bar is worked
                    // out again from allPhotoList.
                    changeTipPopViewState()
                }

                override fun onDragAreaChange(isInDeleteArea: Boolean) {
                    binding.tvDeleteArea.apply {
                        // Over the delete area the bar turns darker red and shows the
                        // release-to-delete text; outside it, the move-to-delete text.
                        if (isInDeleteArea) {
                            setBackgroundResource(R.color.base_red_600)
                            text = getString(R.string.community_release_delete)
                        } else {
                            setBackgroundResource(R.color.base_red_500)
                            text = getString(R.string.community_move_delete)
                        }
                    }
                }
            }, binding.tvDeleteArea, adapter as CommunitySelectPicAdapter)).attachToRecyclerView(this)
        }
    }

    private fun initEvent() {
        // Five child coroutines run side by side. The last three each collect the same event flow
        // on their own and handle only their own event types.
        asyncScope.launch {
            launch { collectAuthAgreementEvents() }
            launch { collectPopPublishEvents() }
            launch { CommunityPublishSceneRefreshTipCollector(this@CommunityPublishScene).collect() }
            launch {
                communityPublishStore.event.collectLatest { event ->
                    when (event) {
                        is CommunityPublishEvent.PublishSuc -> {
                            Toaster.toast(R.string.community_publish_success)
                            // modal is dismissed on both success and failure, so a loading modal
                            // is not left on screen.
                            modal.dismiss()

                            event.data.also {
                                toNextPage(it)
                            }
                        }

                        is CommunityPublishEvent.PublishFail -> {
                            modal.dismiss()
                            Toaster.toast(event.source)
                        }

                        is CommunityPublishEvent.Message -> {
                            Toaster.toast(event.source)
                        }

                        is CommunityPublishEvent.CommunityConfig -> {
                            // Only a non-blank hint replaces defaultTip, and it is toasted and
                            // traced at once.
                            if (!event.source?.hintMessage.isNullOrBlank()) {
                                defaultTip = event.source?.hintMessage ?: ""
                                tracePopTip(defaultTip)
                                Toaster.toast(defaultTip)
                            }
                        }
                        else -> {}
                    }
                }
            }
            launch {
                communityPublishStore.event.collectLatest { event ->
                    when (event) {
                        is CommunityPublishEvent.UploadSucSource -> {
                            // This is the step that continues the publish chain, either uploading
                            // local photos or publishing directly.
                            uploadLocalPhotos()
                        }

                        is CommunityPublishEvent.UploadFailSource -> {
                            Toaster.toast(event.source)
                        }

                        else -> {}
                    }
                }
            }
            launch {
                communityPublishStore.event.collectLatest { event ->
                    when (event) {
                        is CommunityPublishEvent.EditCircleSuccess -> {
                            Toaster.toast(R.string.community_publish_success)
                            // event.data is passed back to the previous scene before this one is
                            // popped.
                            navigator.setResult(this@CommunityPublishScene, event.data)
                            pop()
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /** 时间标签列表 */
    private fun initTimeLabel() {
        binding.rvTimeList.run {
            // Tags wrap over rows, with each row pushed to the end side.
            val manager = FlexboxLayoutManager(sceneContext, FlexDirection.ROW)
            manager.flexWrap = FlexWrap.WRAP
            manager.justifyContent = JustifyContent.FLEX_END
            layoutManager = manager

            adapter = communityTimeLabelAdapter
            val dividerItemDecoration = DividerItemDecoration(sceneContext, DividerItemDecoration.VERTICAL)
            val drawable: Drawable? = ContextCompat.getDrawable(requireSceneContext(), R.drawable.community_bg_divider_trans_6)
            // When the drawable cannot be loaded, the decoration keeps its default divider.
            if (drawable != null) {
                dividerItemDecoration.setDrawable(drawable)
            }
            addItemDecoration(dividerItemDecoration)
        }
    }

    /**关联商品*/
    private fun initRelativeProduct() {
        binding.rvRelatedProductList.run {
            val manager = FlexboxLayoutManager(sceneContext, FlexDirection.ROW)
            manager.flexWrap = FlexWrap.WRAP
            manager.justifyContent = JustifyContent.FLEX_END
            layoutManager = manager
            adapter = communityRelativeProductAdapter
            val dividerItemDecoration = DividerItemDecoration(sceneContext, DividerItemDecoration.VERTICAL)
            val drawable: Drawable? = ContextCompat.getDrawable(requireSceneContext(), R.drawable.community_bg_divider_trans_6)
            if (drawable != null) {
                dividerItemDecoration.setDrawable(drawable)
            }
            addItemDecoration(dividerItemDecoration)
        }
    }

    internal fun changeTipPopViewState() {
        // The tip bar shows while no photo has photoId > 0. Example: ids [-1, 0] show it, ids [-1,
        // 8] hide it.
        binding.flPopTip.isVisible = allPhotoList.none { it.photoId > 0L }
    }

    internal fun resetTimeLabelAndProduct(reList: List<Tag>, reListPro: List<Product>) {
        // The dialog takes the selection first. The adapter then shows the dialog's
        // lastSelectedLabels rather than reList, so both show the same tags.
        communitySelectTimeDialog.setSelectedLabels(reList)
        communityTimeLabelAdapter.replace(communitySelectTimeDialog.lastSelectedLabels)
        relativeProducts.clear()
        relativeProducts.addAll(reListPro)
        communityRelativeProductAdapter.replace(relativeProducts)
    }

    override fun onClick(v: View?) {
        when (v) {
            // ruleImgList is passed as it stands at click time.
            binding.tvHeadTip -> communityRuleDialog.show(ruleImgList)
            binding.viewTimeArea -> communitySelectTimeDialog.show()
        }
    }

    /** 获取时间标签
     */
    private fun requestTimeLabels() {
        asyncScope.launch { with(CommunityPublishStore) { communityPublishStore.action.getTimeLabel() } }
    }

    /** 先上传图片，然后上传描述信息，最后发布*/
    internal fun uploadLocalPhotos() {
        // Only photos whose photoId is exactly -1 are uploaded. With none of them, the request
        // goes straight to publishCircle.
        localPhotoList.clear()
        localPhotoList.addAll(allPhotoList.filter { it.photoId == -1L })
        if (localPhotoList.size > 0) {
            asyncScope.launch {
                // The files are built from each photo's path. The loading and callback objects
                // take this scene to report progress and results.
                CommunityPublishStore.uploadPhotos(
                    localPhotoList.map { File(it.path) },
                    ShowUploadingLoading(this@CommunityPublishScene),
                    UploadPhotosCallback(this@CommunityPublishScene)
                )
            }
        } else {
            publishCircle()
        }
    }

    /**
     * Both branches build the same request from the current form, photos and selected tag ids. New
     * posts go through publishContent and edits through editContent.
     */
    internal fun publishCircle() {
        asyncScope.launch {
            if (!isEdit) {
                val params = CommunityPublishInfoReq(
                    contentId,
                    binding.edtCommunityContent.text.toString(),
                    binding.edtCommunityTitle.text.toString(),
                    orderNo,
                    allPhotoList,
                    communitySelectTimeDialog.lastSelectedLabels.map { it.tagId }
                )
                with(CommunityPublishStore) { communityPublishStore.action.publishContent(params) }.apply {
                    // Both success() and isSuccessful must hold. The created detail in body().msg
                    // becomes the new contentId and the target of navigation.
                    if (success() && isSuccessful) {
                        body()?.msg?.let {
                            contentId = it.contentId
                            toNextPage(it)
                        }
                    }
                }
            } else {
                val params = CommunityPublishInfoReq(
                    contentId,
                    binding.edtCommunityContent.text.toString(),
                    binding.edtCommunityTitle.text.toString(),
                    orderNo,
                    allPhotoList,
                    communitySelectTimeDialog.lastSelectedLabels.map { it.tagId }
                )
                with(CommunityPublishStore) { communityPublishStore.action.editContent(params) }.apply {
                    // An edit ends the scene only when the response is successful and not empty.
                    // It then returns true as the result. A failure shows the error message, or a
                    // fixed fallback text when there is none.
                    if (success()) {
                        if (notEmpty()) {
                            val data = this.data()!!
                            Toaster.toast(R.string.community_publish_success)
                            navigator.setResult(this@CommunityPublishScene, true)
                            pop()
                        } else {
                            Logger.d("resp of ${Boolean::class.java} is empty!")
                        }
                    } else {
                        Toaster.toast(this.error().message ?: "小海马迷路了～")
                    }
                }
            }
        }


    }

    /**
     * The status is compared by enum name. In the publicity period the new post is broadcast on
     * BUS as "event_community_new_publish" and the scene closes; otherwise CommunityScene is
     * pushed with the detail.
     */
    private fun toNextPage(data: CommunityDetail) {
        if (CommunityCask.communityStatus == CommunityStatus.CommunityEnvironment.PUBLICITY_PERIOD.name) {
            BUS.send("event_community_new_publish", data)
            pop()
        } else {
            push(CommunityScene::class.java, bundleOf("community_detail" to data))
        }
    }

    /**
     * from_page_name is null when arguments is null, and "" when the key is missing.
     */
    private fun tracePublishClick(hasLocalPhoto: Boolean, tagList: List<String>, photoSize: Int) {
        Statist.onEvent(
            "publish_click",
            arrayMapOf(
                "page_name" to "圈圈-发布页",
                "content_id" to contentId,
                "content_type" to "圈圈",
                "is_has_local_photo" to hasLocalPhoto,
                "tags" to tagList,
                "photo_cnt" to photoSize,
                "from_page_name" to arguments?.getString("from_page_name", "")
            )
        )
    }

    /**
     * Records every tip or toast shown to the user as a popup view, titled with the text shown.
     */
    internal fun tracePopTip(tipInfo: String) {
        Statist.onEvent(
            "popup_view",
            arrayMapOf(
                "page_name" to "圈圈-发布页",
                "popup_title" to tipInfo
            )
        )
    }

}
