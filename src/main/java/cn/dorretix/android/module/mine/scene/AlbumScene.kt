/*
 * Shows the user's albums as a paged, swipe-to-refresh list, in either a normal mode or a
 * crop-selection mode chosen by the "is_crop" argument. When the view is created, the scene
 * subscribes to albumStore's flow, and that subscription also starts the first load. Adapter
 * callbacks send share, delete, collapse and photo taps into dialogs. Network requests run on
 * asyncScope through RespProcessor. A photo tap first asks for the order's SKU services before the
 * gallery can open. The crop selection lives in the shared Constant object, which onBackPressed
 * clears.
 */
package cn.dorretix.android.module.mine.scene

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.collection.arrayMapOf
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.RespProcessor
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.ui.dialog.Alert
import cn.dorretix.android.base.ui.ext.dp2px
import cn.dorretix.android.base.ui.scene.SwipeListScene
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.base.utils.PhotoHost
import cn.dorretix.android.bu.order.state.OrderDetailStore
import cn.dorretix.android.bu.user.model.Album
import cn.dorretix.android.bu.user.model.AlbumPager
import cn.dorretix.android.bu.user.state.AlbumStore
import cn.dorretix.android.module.mine.R
import cn.dorretix.android.module.mine.adapter.AlbumAdapter
import cn.dorretix.android.module.mine.databinding.MineAlertContentAlbumShareBinding
import cn.dorretix.android.module.mine.databinding.MineSceneAlbumBinding
import cn.dorretix.android.module.mine.utils.Constant
import cn.dorretix.android.third.share.Sharer
import cn.dorretix.android.third.statistic.Statist
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch

class AlbumScene : SwipeListScene() {

    internal val binding by viewBind(MineSceneAlbumBinding::inflate)
    internal val albumStore by StoreViewModel(this, AlbumStore())
    private val orderStore by StoreViewModel(this, OrderDetailStore())

    override val titleRes = R.string.mine_title_album

    // 分享的第三方API
    internal val sharer by lazy { Sharer(activity!!, this) }

    internal val albumAdapter by lazy { AlbumAdapter() }
    /**
     * This value is sent with every album page request, and loadData resets it whenever page 1 is
     * requested.
     */
    internal var lastShareTime: String = ""
    /**
     * This flag is read from the arguments once in onViewCreated and stays false when there are no
     * arguments.
     */
    private var isCrop = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With null arguments this block is skipped, so the adapter stays in normal mode and
        // llCrop keeps its layout visibility.
        arguments?.apply {
            isCrop = getBoolean("is_crop", false)
            albumAdapter.isCrop = isCrop
            binding.llCrop.isVisible = isCrop
        }
        // onSubscription runs its action only after this collector is registered on the shared
        // flow, so results from the first load cannot be emitted before collection starts.
        asyncScope.launch {
            albumStore.flow
                    .onSubscription(AlbumSceneOnViewCreatedLoad(this@AlbumScene))
                    .collect(AlbumSceneOnViewCreatedCollector(this@AlbumScene))
        }
    }

    override fun initView(): MineSceneAlbumBinding {
        sharer
                .onSuccess(AlbumSceneInitViewShareSuccess)
                .onFail(AlbumSceneInitViewShareFail)
        val sceneContext = sceneContext!!
        val manager = LinearLayoutManager(sceneContext)

        albumAdapter.onShareClick = { onShare(it); trackShareClick() }
        albumAdapter.onDeleteClick = { poi, album -> onDelete(poi, album) }
        // If the row just above the collapsed item is the first visible one, the list scrolls so
        // the collapsed item sits at the top. For example, collapsing position 5 while position 4
        // is first visible calls scrollToPositionWithOffset(5, 0).
        albumAdapter.onAlbumCollapse = { poi ->
            if (manager.findFirstVisibleItemPosition() == poi - 1) manager.scrollToPositionWithOffset(poi, 0)
        }
        // 先检查SKU服务状态，再进入相册大图
        albumAdapter.onAnyPhotoClick = { poi, item -> handlerSkuService(poi, item) }
        binding.rvAlbum.layoutManager = manager
        // With no item animator, replace and addAll changes show up without item animations.
        binding.rvAlbum.itemAnimator = null
        binding.rvAlbum.adapter = albumAdapter
        binding.btnCancel.setOnClickListener { pop(); trackSureCancelClick("取消") }
        binding.btnCrop.setOnClickListener {
            // Confirming needs a selection in Constant.selectedCropImage. Without one, only a
            // toast appears and no click event is tracked.
            if (Constant.selectedCropImage == null) {
                Toaster.toast("请选择一张图片")
            } else {
                trackSureCancelClick("确定")
                // If the selected image has no path, the click is tracked but nothing else
                // happens.
                Constant.selectedCropImage?.path?.let { path ->
                    val url = PhotoHost.PHOTO_HOST + path
                    val thumbUrl = PhotoHost.PHOTO_HOST_COMPRESS + path
                    // The full-size and compressed URLs share the same path and differ only in host;
                    // the crop action keeps them in Constant for the size and crop scenes.
                    asyncScope.launch(block = AlbumSceneInitViewCropAction(this, url, thumbUrl, path))
                }
            }
        }
        return binding
    }

    /**
     * The SKU services are checked by the album's orderNum. The response is a list of Long values
     * handled by the result handler, and errors go to the error handler.
     */
    internal fun handlerSkuService(poi: Int, item: Album) {
        asyncScope.launch {
            RespProcessor<List<Long>>().apply {
                onError(AlbumSceneHandlerSkuServiceError())
                // Pending SKU services open the SKU dialog; none goes straight to the gallery.
                onResp(AlbumSceneHandlerSkuServiceResult(this@AlbumScene, poi, item))
            }.request { OrderDetailStore.checkSkuService(item.orderNum) }
        }
    }

    /**
     * Cancel only closes the dialog. Confirm closes it and then marks the order's SKU service as
     * complete.
     */
    internal fun showSkuServiceDialog(poi: Int, item: Album) {
        Alert.Builder(binding.context)
                .setTitle(R.string.mine_dialog_sku_service_title)
                .setContent(R.string.mine_dialog_sku_service_content)
                .setOnCancelClick { it.dismiss() }
                .setOnConfirmClick {
                    it.dismiss()
                    setSkuServiceComplete(poi, item)
                }
                .create()
                .show()
    }

    private fun setSkuServiceComplete(poi: Int, item: Album) {
        asyncScope.launch {
            RespProcessor<Boolean>().apply {
                // An error shows a toast only when it carries a message. Otherwise it fails
                // silently.
                onError { it.message?.let { msg -> Toaster.toast(msg) } }
                onData { onSkuServiceComplete(it, poi, item) }
            }.request { OrderDetailStore.setSkuCompleteService(item.orderNum) }
        }
    }

    internal fun gotoAlbumGalleryScene(poi: Int, item: Album) {
        // The gallery receives the album, the tapped photo position and a fixed source label.
        push(AlbumGalleryScene::class.java, bundleOf("album" to item, "poi" to poi, "source" to "我的相册"))
    }

    override fun swipeLoaderParams(): Triple<SwipeRefreshLayout, RecyclerView, Boolean> =
            Triple(binding.refresh, binding.rvAlbum, true)

    /**
     * Page 1 always goes out with an empty lastShareTime, while later pages send whatever value
     * the field holds at that time. For example, pull-to-refresh requests page 1 with "", and
     * scrolling on requests page 2 with the current value.
     */
    override suspend fun loadData(page: Int, pageSize: Int) {
        if (page == 1) lastShareTime = ""
        with(AlbumStore) { albumStore.action.getAlbums(page, pageSize, lastShareTime) }
    }

    /**
     * Only the confirm button sends the delete request. Cancel just closes the dialog.
     */
    private fun onDelete(poi: Int, item: Album) {
        val sceneContext = sceneContext!!
        val builder = Alert.Builder(sceneContext)
        builder.setWidth(dp2px(280f))
        builder.setTitle(R.string.mine_delete_album_dialog_content)
        builder.setCancelText(R.string.base_cancel)
        builder.setConfirmText(R.string.base_confirm)
        builder.setOnCancelClick { it.dismiss() }
        builder.setOnConfirmClick {
            it.dismiss()
            requestDelete(poi, item)
        }
        builder.create().show()
    }

    /**
     * While the request runs, the list is disabled and the refresh spinner is shown. onEnd turns
     * both back, and the result is passed on with the deleted item's position.
     */
    private fun requestDelete(deleteItemPoi: Int, album: Album) {
        asyncScope.launch {
            RespProcessor<Boolean>().apply {
                onStart {
                    binding.rvAlbum.isEnabled = false
                    binding.refresh.isRefreshing = true
                }
                onEnd {
                    binding.rvAlbum.isEnabled = true
                    binding.refresh.isRefreshing = false
                }
                onData { onDeleteResult(it, deleteItemPoi) }
            }.request { AlbumStore.deleteShareAlbum(album.orderNum) }
        }
    }

    private fun onShare(album: Album) {
        val sceneContext = sceneContext!!
        val builder = Alert.Builder(sceneContext)
        builder.setWidth(dp2px(280f))
        builder.setTitle(R.string.mine_share_album_dialog_title)
        // The dialog's default content is swapped for the album-share layout before the dialog is
        // shown.
        builder.alert.binding.flContent.apply {
            removeAllViews()
            MineAlertContentAlbumShareBinding.inflate(LayoutInflater.from(context), this, true)
        }
        builder.setCancelText(R.string.mine_share_album_dialog_common)
        builder.setConfirmText(R.string.mine_share_album_dialog_specify)
        // The cancel button carries the common-share label and shares straight away on asyncScope.
        // The confirm button opens the specified-share scene instead.
        builder.setOnCancelClick {
            it.dismiss()
            asyncScope.launch { shareAlbum(album) }
        }
        builder.setOnConfirmClick {
            push(AlbumSpecifyShareScene::class.java, bundleOf("album" to album))
            it.dismiss()
        }
        builder.create().show()
    }

    /**
     * Page 1 replaces the adapter's items, so a refresh drops earlier pages. Any other page is
     * appended.
     */
    internal fun render(page: AlbumPager) {
        if (page.page == 1) albumAdapter.replace(page.data) else albumAdapter.addAll(page.data)
    }

    /**
     * type is the label of the button pressed, either the cancel or the confirm text.
     */
    private fun trackSureCancelClick(type: String?) {
        Statist.onEvent(
            "click",
            arrayMapOf(
                "page_name" to "选择照片",
                "text" to type
            )
        )
    }

    private fun trackShareClick() {
        Statist.onEvent(
            "share_click",
            arrayMapOf(
                "page_name" to "我的相册",
                "text" to "分享"
            )
        )
    }

    /**
     * All six crop fields in the shared Constant object are reset, so a later crop flow does not
     * see this session's selection or URLs.
     */
    override fun onBackPressed(): Boolean {
        Constant.pictureType = null
        Constant.cropType = null
        Constant.cropImageThumbUrl = ""
        Constant.cropImageUrl = ""
        Constant.selectedCropImage = null
        Constant.selectedCropImageOrderNO = null

        return super.onBackPressed()
    }
}
