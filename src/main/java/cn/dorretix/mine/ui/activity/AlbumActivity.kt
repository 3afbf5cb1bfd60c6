/*
 * Shows the user's albums as a paged list with pull-to-refresh and load-more, lets them share an
 * album, and in crop mode lets them pick one photo and move on to a photo-size screen. Paging
 * state (page, total, lastOrderTime, earliestShareOrderTime) is updated only inside getAlbum's
 * reactive chain, and the list, load-more footer and empty view all follow from it. Sharing runs
 * dialog click, then getAlbumShareInfo, then either ShareActor or the specify-share screen. Crop
 * state lives in MineConstants, so it outlasts this screen until onDestroy clears it.
 */
package cn.dorretix.mine.ui.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.dorretix.base.BaseApp
import cn.dorretix.base.ui.BaseActivity
import cn.dorretix.base.ui.itemdecor.LinearMarginItemDecor
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.base.utils.dp2px
import cn.dorretix.base.utils.navActivity
import cn.dorretix.base.utils.refString
import cn.dorretix.mine.MineConstants
import cn.dorretix.mine.R
import cn.dorretix.mine.api.UserService
import cn.dorretix.mine.api.requestBody.AlbumShareRecordBody
import cn.dorretix.mine.databinding.MineActivityAlbumBinding
import cn.dorretix.mine.model.Album
import cn.dorretix.mine.ui.adapter.AlbumAdapter
import cn.dorretix.mine.ui.dialog.ShareAlbumDialog
import cn.dorretix.ushare.ShareActor
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import java.text.ParseException
import java.text.SimpleDateFormat

class AlbumActivity : BaseActivity() {

    companion object {
        /**
         * Shared formatter used only by hasMoreShareAlbum to turn both order times into dates
         * before comparing them.
         */
        val sdp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    }

    private val binding: MineActivityAlbumBinding by lazy(LazyThreadSafetyMode.NONE) {
        MineActivityAlbumBinding.inflate(layoutInflater)
    }
    private lateinit var adapter: AlbumAdapter

    private lateinit var shareAlbumDialog: ShareAlbumDialog
    private lateinit var shareActor: ShareActor
    /**
     * Set by the adapter's share click just before the dialog opens; getAlbumShareInfo checks
     * isInitialized before reading it.
     */
    private lateinit var selectShareAlbum: Album

    /**
     * The page number starts at 1; load-more raises it and a failed later page lowers it again.
     */
    private var page = 1
    private val pageSize = 10
    /**
     * Keeps the largest total any response has reported, so a later page reporting less cannot
     * shrink it.
     */
    private var total = 0
    private var count = 0
    private var isRequesting = false
    /**
     * The reserveTime of the last album received, sent with the next request as a cursor; an empty
     * page or a refresh sets it back to "".
     */
    private var lastOrderTime = ""                      // 最近订单的预约时间
    private var earliestShareOrderTime = ""             // 最早订单的预约时间
    private var isCrop = false                          // 是否是裁图进入的

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Success and cancel close the share dialog, but an error only shows a toast, so the
        // dialog stays open for another try.
        shareActor = ShareActor(this, object : UMShareListener {
            override fun onStart(p0: SHARE_MEDIA) {}
            override fun onError(p0: SHARE_MEDIA, p1: Throwable) {
                Toaster.toast("分享失败")
            }

            override fun onResult(p0: SHARE_MEDIA) {
                Toaster.toast("分享成功")
                shareAlbumDialog.dismiss()
            }

            override fun onCancel(p0: SHARE_MEDIA) {
                Toaster.toast("分享取消")
                shareAlbumDialog.dismiss()
            }
        })

        // The order matters: the dialog must exist before any share click, parseIntent must set
        // MineConstants.isCrop before onPostCreate reads it, and getAlbum needs the adapter from
        // initView.
        initView()
        initDialog()
        parseIntent()

        getAlbum()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The flag is read here, after onCreate's parseIntent has set it, so only crop mode
        // changes the title.
        if (MineConstants.isCrop) {
            title = refString(R.string.mine_label_select_crop_image)
        }
    }

    private fun initView() {
        // 列表
        val lm = LinearLayoutManager(this)
        binding.rvAlbums.layoutManager = lm
        adapter = AlbumAdapter()
        adapter.setOnShareClick {
            selectShareAlbum = it
            shareAlbumDialog.show()
        }
        // The adapter passes the position of the collapsed album, and scrolling with offset 0
        // brings that album back to the top.
        adapter.setOnAlbumCollapse {
            lm.isSmoothScrollbarEnabled = true
            lm.scrollToPositionWithOffset(it, 0)
        }
        adapter.loadMoreModule.isEnableLoadMore = true
        // The page is raised before the request; getAlbum steps it back if a later page fails.
        adapter.loadMoreModule.setOnLoadMoreListener {
            page++
            getAlbum()
        }
        binding.rvAlbums.adapter = adapter
        binding.rvAlbums.addItemDecoration(LinearMarginItemDecor(
            dp2px(BaseApp.sAppContext, 10), dp2px(BaseApp.sAppContext, 16), dp2px(BaseApp.sAppContext, 14)))
        binding.rvAlbums.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Pull-to-refresh is allowed only when item 0 is visible and its top sits exactly
                // at 16dp, the same value given to the item decoration. Scrolled even slightly,
                // the top moves off 16dp, so refresh is disabled and any spinner is stopped.
                binding.refresh.isEnabled = (lm.findFirstVisibleItemPosition() == 0
                        && lm.findViewByPosition(0)?.top == dp2px(BaseApp.sAppContext, 16))
                if (!binding.refresh.isEnabled) {
                    binding.refresh.isRefreshing = false
                }
            }
        })
        binding.refresh.setColorSchemeResources(
            R.color.base_blue_secondary, R.color.base_red_primary, R.color.base_yellow_primary)
        binding.refresh.setOnRefreshListener {
            // A refresh during a running request is ignored. Otherwise it resets the paging
            // cursor, so page 1 replaces the list in getAlbum.
            if (isRequesting) return@setOnRefreshListener
            total = 0
            count = 0
            page = 1
            lastOrderTime = ""
            getAlbum()
        }

        // 取消
        binding.tvCancel.setOnClickListener { finish() }

        // 确定
        binding.btnCrop.setOnClickListener {
            // The full image URL and the compressed URL are built by adding the photo path to the
            // domains that getAlbum stored.
            if (MineConstants.selectedCropImage == null) {
                Toaster.toast("请选择一张图片")
                return@setOnClickListener
            }
            MineConstants.selectedCropImage?.path?.let {
                getImageType(MineConstants.albumPhotoDomain + it,
                    MineConstants.albumPhotoCompressDomain + it)
            }
        }
    }

    private fun initDialog() {
        shareAlbumDialog = ShareAlbumDialog(this, false)
        shareAlbumDialog.onCommonShareClick = {
            getAlbumShareInfo(false)
        }
        shareAlbumDialog.onSpecifyShareClick = {
            getAlbumShareInfo(true)
        }
    }

    private fun parseIntent() {
        // With no bundle, MineConstants.isCrop keeps whatever value it already had.
        val bundle = intent.getBundleExtra("extra_bundle")
        bundle?.apply {
            MineConstants.isCrop = getBoolean("extra_crop")
        }
    }

    /**
     * 获取相册
     */
    private fun getAlbum() {
        // The flag is set before subscribing, and doFinally clears it whether the chain completes,
        // errors or is filtered out.
        isRequesting = true
        compose(
            UserService.INSTANCE.getAlbum(page, pageSize, lastOrderTime)
                .doOnNext {
                    // A later page that is not successful ends loading as failed and steps the
                    // page back, so the footer's retry asks for the same page again.
                    if (!it.success && page > 1) {
                        // This runs before filter, so a failed later page also ends the footer as
                        // failed. With page 1 there is no step back, and nothing is changed.
                        page--
                        adapter.loadMoreModule.loadMoreFail()
                    }
                }
                .filter {
                    // Metadata in msg is taken even from unsuccessful responses. Only the success
                    // flag decides whether the list step further down runs.
                    it.msg?.apply {
                        if (this.total > this@AlbumActivity.total) this@AlbumActivity.total = this.total
                        // The domains are stored once, in the first non-empty response, and other
                        // code that builds URLs from MineConstants reads them.
                        if (MineConstants.albumPhotoDomain.isEmpty() && !domain.isNullOrEmpty()) {
                            MineConstants.albumPhotoDomain = domain
                        }
                        if (MineConstants.albumPhotoCompressDomain.isEmpty() && !compressDomain.isNullOrEmpty()) {
                            MineConstants.albumPhotoCompressDomain = compressDomain
                        }
                        earliestShareOrderTime?.let {
                            this@AlbumActivity.earliestShareOrderTime = it
                        }
                    }
                    it.success
                }
                .map { it.msg!!.data ?: emptyList() }
                .doOnNext {
                    lastOrderTime = it.lastOrNull()?.reserveTime ?: ""
                    // Example: page 2, pageSize 10, total 25 gives 20 < 25, so more pages exist.
                    // With total 20, hasMoreShareAlbum decides, and false ends the footer.
                    if (page * pageSize < total || (hasMoreShareAlbum())) {
                        adapter.loadMoreModule.loadMoreComplete()
                        adapter.loadMoreModule.isEnableLoadMore = true
                    } else {
                        adapter.loadMoreModule.loadMoreEnd(false)
                    }
                    // Page 1 replaces the data instead of adding to it, which is how a refresh
                    // resets the list.
                    if (page == 1) {
                        adapter.data.clear()
                    }
                    adapter.addData(it)
                    // An empty result hides both the list and the crop bar and shows the empty
                    // view with its button hidden.
                    if (adapter.data.isEmpty()) {
                        binding.empty.btnEmpty.visibility = View.GONE
                        binding.empty.tvEmpty.text = "暂无相册"
                        binding.empty.root.visibility = View.VISIBLE
                        binding.rvAlbums.visibility = View.GONE
                        binding.llCrop.visibility = View.GONE
                    } else {
                        binding.empty.root.visibility = View.GONE
                        binding.rvAlbums.visibility = View.VISIBLE
                        binding.llCrop.visibility = View.VISIBLE
                    }
                }
                .doFinally {
                    binding.refresh.isRefreshing = false
                    isRequesting = false
                }
                .subscribe()
        )
    }

    /**
     * 获取相册分享的信息
     * @param isSpecify 是否是指定人分享
     */
    private fun getAlbumShareInfo(isSpecify: Boolean) {
        // A share option can be tapped before any album is chosen; in that case nothing happens.
        // The chosen album's photos must be non-null, because !! throws otherwise.
        if (this::selectShareAlbum.isInitialized) {
            val list = selectShareAlbum.photos!!.map {
                AlbumShareRecordBody.Photo(it.id, it.path ?: "")
            }
            // The share is recorded first. Only a successful response with msg goes on to
            // navigation or sharing.
            compose(
                UserService.INSTANCE.addAlbumShareRecord(AlbumShareRecordBody(
                    selectShareAlbum.orderNum ?: "",
                    list
                ))
                    .filter { it.success && it.msg != null }
                    .map { it.msg!! }
                    .doOnNext {
                        // Specify sharing passes the album to the next screen and closes the
                        // dialog itself. WeChat sharing leaves the dialog to the share listener's
                        // result or cancel callbacks.
                        if (isSpecify) {
                            navActivity(this@AlbumActivity, AlbumSpecifyShareActivity::class.java,
                                bundleOf("extra_album" to selectShareAlbum))
                            shareAlbumDialog.dismiss()
                        } else {
                            shareActor.setShareMini(
                                it.shareTitle ?: "", it.shareTitle ?: "",
                                it.shareImg ?: "",
                                it.shareUrl + it.id
                            )
                            shareActor.share(SHARE_MEDIA.WEIXIN)
                        }
                    }
                    .subscribe()
            )
        }
    }

    /**
     * 获取图片的尺寸枚举
     */
    private fun getImageType(imagePath: String, imageThumbPath: String) {
        // A request is made only when the URL is non-empty and both the selected image and its
        // order number are present.
        if (imagePath.isNotEmpty() && MineConstants.selectedCropImage != null
            && !MineConstants.selectedCropImageOrderNO.isNullOrEmpty()) {
            compose {
                UserService.INSTANCE.getPhotoType(
                    MineConstants.selectedCropImageOrderNO!!,
                    MineConstants.selectedCropImage!!.id
                )
                    .filter { it.success }
                    .doOnNext {
                        // 尺寸选择页在订单模块中，按类名查找
                        @Suppress("UNCHECKED_CAST")
                        val activity = Class.forName("cn.dorretix.order.ui.activity.SelectPhotoSizeActivity") as Class<out Activity>
                        // The photo type from the response is passed on together with both the
                        // full and the thumbnail URLs.
                        navActivity(this@AlbumActivity, activity, bundleOf(
                            "extra_photo_path" to imagePath,
                            "extra_photo_thumb_path" to imageThumbPath,
                            "extra_photo_type" to it.msg
                        ))
                    }
                    .subscribe()
            }
        }
    }

    /**
     * 是否还有更早的分享相册
     */
    private fun hasMoreShareAlbum(): Boolean {
        // Returns true only when both times are set, both parse, and the earliest share time is
        // strictly before the last loaded time, meaning older share albums are still left. A parse
        // failure returns false.
        if (lastOrderTime.isNotEmpty() && earliestShareOrderTime.isNotEmpty()) {
            try {
                sdp.parse(lastOrderTime)?.let { lastDate ->
                    sdp.parse(earliestShareOrderTime)?.let { earliestDate ->
                        return earliestDate.before(lastDate)
                    }
                }
            } catch (e: ParseException) {}
        }
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // The shared crop flag and the selected image are reset so that the next opening does not
        // start in crop mode or with a stale choice.
        MineConstants.isCrop = false
        MineConstants.selectedCropImage = null
    }

}
