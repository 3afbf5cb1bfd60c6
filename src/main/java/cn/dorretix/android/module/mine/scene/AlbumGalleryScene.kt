/*
 * Shows one album's photos in a swipeable pager and offers actions on them: saving a photo to
 * storage, sharing one as a WeChat mini program card, opening a scene to pick who to share with,
 * opening a mini program preview, and going to community publishing. onViewCreated reads the
 * album, the start index and the source from the arguments. It then calls render() to show or hide
 * buttons based on the album's fields and the cached community status, and
 * requestCommunityConfig() may later replace the tips text with a server value. The field poi is
 * shared state: it starts from the arguments, the page-change callback updates it, and the share
 * actions read it to pick the photo. Each click on share, save and publish also sends a tracking
 * event through Statist.
 */
package cn.dorretix.android.module.mine.scene

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.collection.arrayMapOf
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.cask.CommunityCask
import cn.dorretix.android.base.cask.UserCertCask
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.base.http.RespProcessor
import cn.dorretix.android.base.model.CommunityStatus
import cn.dorretix.android.base.ui.dialog.Alert
import cn.dorretix.android.base.ui.ext.dp2px
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.base.utils.ImageUtils
import cn.dorretix.android.base.utils.MiniAppId
import cn.dorretix.android.base.utils.PhotoHost
import cn.dorretix.android.bu.user.api.body.AlbumShareRecordBody
import cn.dorretix.android.bu.user.model.Album
import cn.dorretix.android.bu.user.model.AlbumShare
import cn.dorretix.android.bu.user.state.AlbumStore
import cn.dorretix.android.module.mine.R
import cn.dorretix.android.module.mine.adapter.AlbumGalleryAdapter
import cn.dorretix.android.module.mine.databinding.MineAlertContentAlbumShareBinding
import cn.dorretix.android.module.mine.databinding.MineSceneAlbumGalleryBinding
import cn.dorretix.android.third.share.Platform
import cn.dorretix.android.third.share.Sharer
import cn.dorretix.android.third.statistic.Statist
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date

class AlbumGalleryScene : BaseScene() {
    override val titleRes = R.string.mine_title_album
    override val sensorsDataTitleRes = R.string.mine_sensors_title_album
    /**
     * The view binding is created from MineSceneAlbumGalleryBinding::inflate through the viewBind
     * delegate and returned by initView.
     */
    private val binding by viewBind(MineSceneAlbumGalleryBinding::inflate)
    private val albumStore by StoreViewModel(this, AlbumStore())
    /**
     * Created on first use, and activity!! throws if the scene has no activity at that moment.
     */
    private val sharer by lazy { Sharer(activity!!, this) }
    private var album: Album? = null
    /**
     * Index of the photo on screen, taken from the "poi" argument (default 0) and then kept
     * current by updateIndicator on every page change.
     */
    private var poi = 0
    /**
     * Sent as from_page_name only in the save-image tracking event.
     */
    private var fromSource: String = ""
    private val galleryAdapter by lazy { AlbumGalleryAdapter() }

    /**
     * These three ids are filled once from the album and the photo at the start index. They are
     * used only in the mini program preview path, so they do not follow later swipes.
     */
    private var storeId = 0L
    private var productId = 0L
    private var photoId = 0L

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If there are no arguments, album stays null and the check below pops the scene.
        arguments?.run {
            album = getSerializable("album") as Album?
            poi = getInt("poi", 0)
            fromSource = getString("source", "")
        }
        // render() and requestCommunityConfig() both dereference album with !!, so this return has
        // to come before them.
        if (album == null) {
            pop()
            return
        }
        album?.let {
            storeId = it.storeId
            // poi must be a valid index into photos; an empty list or an index past the end throws
            // here.
            productId = it.photos[poi].productId
            photoId = it.photos[poi].photoVersionId
        }

        render()

        requestCommunityConfig()
    }

    /**
     * Only shared albums ask for the community config. The processor is driven by hand: onStart,
     * then onError or onResp plus onData, then onEnd. Only onData is set, so the other ?.invoke
     * calls do nothing.
     */
    private fun requestCommunityConfig() {
        if (album!!.isShare) {
            asyncScope.launch {
                val processor = RespProcessor<CommunityStatus>()
                processor.onData {
                    // During the publicity period the local tips string is shown; in any other
                    // environment the title from the server is shown.
                    binding.tvTips.text = when (it.contentEnvironment) {
                        CommunityStatus.CommunityEnvironment.PUBLICITY_PERIOD -> binding.context.resString(R.string.mine_album_tips)
                        else -> it.contentPublishStreamerTitle
                    }
                }

                processor.onStart?.invoke()
                val resp = with(AlbumStore) { albumStore.action.getCommunityStatusConfig() }
                // The error is parsed before the branch so onError receives it on failure.
                processor.apiError = processor.parseError(resp)
                if (!resp.success()) {
                    processor.onError?.invoke(processor.apiError)
                } else {
                    processor.onResp?.invoke(resp)
                    resp.data()?.let { processor.onData?.invoke(it) }
                }
                processor.onEnd?.invoke()
            }
        }
    }

    override fun initView(): MineSceneAlbumGalleryBinding {
        val binding = binding
        sharer.onSuccess { Toaster.toast(R.string.mine_album_share_success) }
            .onFail { _, _ -> Toaster.toast(R.string.mine_album_share_fail) }

        val pager = binding.pager
        pager.adapter = galleryAdapter
        // Each page change updates the "n/total" text and poi, which the share actions then read.
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateIndicator(album?.photos!!.size, position)
            }
        })

        binding.btnShare.setOnClickListener { onShare() }

        binding.btnSave.setOnClickListener {
            // A storage permission request with an explanation text; the save runs only in the
            // onGranted callback.
            permissionHandler.apply {
                explain(R.string.base_reason_alert_content_storage_album, R.string.base_to_settings_alert_content_storage_album)
                onGranted {
                    asyncScope.launch {
                        withContext(Dispatchers.IO) {
                            // The index comes from pager.currentItem rather than poi, and an
                            // out-of-range index makes getOrNull skip the save.
                            val index = pager.currentItem
                            album?.photos?.getOrNull(index)?.apply {
                                // Paths starting with "http" (which includes https) are used as
                                // they are. For example, "a/b.jpg" becomes PHOTO_HOST_COMPRESS +
                                // "/a/b.jpg".
                                val curPath = if (this.path.startsWith("http")) this.path else "${PhotoHost.PHOTO_HOST_COMPRESS}/${this.path}"
                                val result =
                                        ImageUtils.saveBitmap(curPath, "himo_${Date().time}.png")
                                // The event is sent whether or not the save worked, and its error
                                // text is always empty.
                                trackSaveImgClick(curPath, result, "")
                                // A failed save shows no toast; a successful one switches to Main
                                // before showing its toast.
                                if (result) {
                                    withContext(Dispatchers.Main) {
                                        Toaster.toast(R.string.mine_toast_save_success)
                                    }
                                }
                            }
                        }
                    }
                }
            }.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, true)
        }

        // Fills the mini program page path with the stream id, the three ids taken at start, and
        // the order number. It opens that path with a new Sharer, not the shared sharer field.
        binding.btnShareOrder.debounceClick {
            val path = String.format(
                    "pagesA/sharePreview/index?x_stream_id=%s&storeId=%d&productId=%d&photoId=%d&orderNum=%s",
                    UserCertCask.xStreamId, storeId, productId, photoId, album!!.orderNum
            )

            Sharer(activity!!, this@AlbumGalleryScene).gotoWxMini(
                    MiniAppId.FAMILY,
                    path
            )
        }

        binding.btnPublishCommunity.debounceClick {
            gotoPublishCommunity()
        }

        binding.tvTips.debounceClick {
            gotoPublishCommunity()
        }

        return binding
    }

    private fun gotoPublishCommunity() {
        trackPublishCommunityClick()
        route(
                "mainto://app/community_publish",
                bundleOf("from_page_name" to "我的相册-详情页")
        )
    }

    /**
     * For the "family" module the left button area appears only for orderFrom "own", showing the
     * share-order button. For other modules it appears only for shared albums, showing the publish
     * button, and the community label and tips depend on the cached status.
     */
    private fun render() = binding.apply {
        // Called again after replace below, so the pager lands on poi once the items are there.
        pager.setCurrentItem(poi, false)
        if (album!!.module == "family") {
            if (album!!.orderFrom == "own") {
                binding.flLeftBtn.visibility = View.VISIBLE
                binding.btnShareOrder.visibility = View.VISIBLE
                binding.btnPublishCommunity.visibility = View.GONE
                binding.tvTips.visibility = View.GONE
                binding.ivCommunityLabel.visibility = View.GONE
            } else {
                binding.flLeftBtn.visibility = View.GONE
            }
        } else {
            if (album!!.isShare) {
                binding.flLeftBtn.visibility = View.VISIBLE
                binding.btnPublishCommunity.visibility = View.VISIBLE
                binding.btnShareOrder.visibility = View.GONE
                val communityEnv = CommunityCask.communityStatus
                // The cached status is compared with enum names as strings. The publicity period
                // shows the tips only, the open and closed beta periods show the tips and the
                // label, and any other value hides both.
                if (communityEnv == CommunityStatus.CommunityEnvironment.PUBLICITY_PERIOD.name) {
                    binding.ivCommunityLabel.visibility = View.GONE
                    binding.tvTips.visibility = View.VISIBLE
                    binding.tvTips.isSelected = true
                } else if (communityEnv == CommunityStatus.CommunityEnvironment.OPEN_BETA_PERIOD.name || communityEnv == CommunityStatus.CommunityEnvironment.CLOSE_BETA_PERIOD.name) {
                    binding.ivCommunityLabel.visibility = View.VISIBLE
                    binding.tvTips.visibility = View.VISIBLE
                    binding.tvTips.isSelected = true
                } else {
                    binding.ivCommunityLabel.visibility = View.GONE
                    binding.tvTips.visibility = View.GONE
                }

            } else {
                binding.flLeftBtn.visibility = View.GONE
            }
        }
        // The share button depends only on orderFrom, whatever the module.
        btnShare.visibility = if (album!!.orderFrom == "own") View.VISIBLE else View.GONE
        galleryAdapter.replace(album!!.photos)
        pager.setCurrentItem(poi, false)
    }

    /**
     * The parameter hides the field, so the field is set through this. For example, count 5 and
     * position 2 show "3/5".
     */
    private fun updateIndicator(count: Int, poi: Int) {
        binding.tvIndicator.text = "${poi + 1}/${count}"
        this.poi = poi
    }

    /**
     * Builds a dialog with the share layout in place of the default content. Its cancel button
     * runs the common share of the current photo, and its confirm button opens
     * AlbumSpecifyShareScene with the album and poi.
     */
    private fun onShare() {
        album ?: return
        trackShareImgClick()
        val builder = Alert.Builder(sceneContext!!)
        builder.setWidth(dp2px(280f))
        builder.setTitle(R.string.mine_share_album_dialog_title)
        // The default content is cleared first, then the share layout is inflated and attached
        // directly into flContent.
        builder.alert.binding.flContent.removeAllViews()
        MineAlertContentAlbumShareBinding.inflate(
                LayoutInflater.from(builder.alert.binding.flContent.context),
                builder.alert.binding.flContent,
                true
        )
        builder.setCancelText(R.string.mine_share_album_dialog_common)
        builder.setConfirmText(R.string.mine_share_album_dialog_specify)
        builder.setOnCancelClick {
            it.dismiss()
            shareAlbum(album!!)
        }
        builder.setOnConfirmClick {
            push(AlbumSpecifyShareScene::class.java, bundleOf(
                    "album" to album,
                    "arg_share_photo_index" to poi,
            ))
            it.dismiss()
        }
        builder.create().show()

    }

    /**
     * Records a normal share of the photo at poi, then shares the returned card to WeChat. If poi
     * is out of range it returns silently.
     */
    private fun shareAlbum(album: Album) {
        asyncScope.launch {
            val shareInfo = album.photos.getOrNull(poi)?.run {
                AlbumShareRecordBody.Photo(photoVersionId, path)
            }
            shareInfo ?: return@launch
            val record = AlbumShareRecordBody(album.orderNum, listOf(shareInfo), AlbumShareRecordBody.ShareType.NORMAL)
            albumStore.action
            val resp = AlbumStore.getShareInfo(record)
            if (!resp.success()) {
                // A failed response shows the server message, or a fixed fallback text when the
                // message is null.
                Toaster.toast(resp.error().message ?: "小海马迷路了～")
            } else if (resp.notEmpty()) {
                val shareData = resp.data()!!
                // The record id is appended straight onto shareUrl with no separator, and the
                // description is left empty.
                sharer.shareMini(
                        shareData.shareTitle,
                        "",
                        shareData.shareImg,
                        "${shareData.shareUrl}${shareData.shareRecordId}"
                ).share(Platform.WECHAT)
            } else {
                // A successful but empty response is only logged, and the user gets no feedback.
                Logger.d("resp of ${AlbumShare::class.java} is empty!")
            }
        }
    }

    private fun trackPublishCommunityClick() {
        Statist.onEvent(
                "to_publish_click",
                arrayMapOf("page_name" to "我的相册-详情页", "text" to "发布圈圈")
        )
    }

    /**
     * is_retry is always false and product_id is always empty; order_no is null if album is null.
     */
    private fun trackSaveImgClick(photoPath: String, success: Boolean, errorInfo: String) {
        Statist.onEvent(
                "save_img_click",
                arrayMapOf(
                        "page_name" to "我的相册-详情页",
                        "from_page_name" to fromSource,
                        "photo_path" to photoPath,
                        "is_success" to success,
                        "error_info" to errorInfo,
                        "order_no" to album?.orderNum,
                        "is_retry" to false,
                        "product_id" to ""
                )
        )
    }

    private fun trackShareImgClick() {
        Statist.onEvent(
                "share_click",
                arrayMapOf("page_name" to "我的相册-详情页", "text" to "分享好友")
        )
    }
}
