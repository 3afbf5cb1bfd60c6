/*
 * Shows an album's photos in a swipeable pager with a "current/total" indicator, and lets the user
 * save or share the current photo. onCreate builds the share actor, then wires the views, then the
 * share dialog, then reads the album from the intent. The pager callback and button handlers read
 * the lateinit album, so they depend on parseIntent having set it. Either share choice first
 * records the share with the server, then opens the specify-share screen or hands mini-program
 * data to the share actor for WeChat.
 */
package cn.dorretix.mine.ui.activity

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import cn.dorretix.base.ui.BaseActivity
import cn.dorretix.base.utils.ImageUtils
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.base.utils.navActivity
import cn.dorretix.mine.MineConstants
import cn.dorretix.mine.api.UserService
import cn.dorretix.mine.api.requestBody.AlbumShareRecordBody
import cn.dorretix.mine.databinding.MineActivityAlbumGalleryBinding
import cn.dorretix.mine.model.Album
import cn.dorretix.mine.ui.adapter.AlbumGalleryAdapter
import cn.dorretix.mine.ui.dialog.ShareAlbumDialog
import cn.dorretix.ushare.ShareActor
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.Date
import kotlin.LazyThreadSafetyMode

class AlbumGalleryActivity : BaseActivity() {
    private val binding by lazy(LazyThreadSafetyMode.NONE) { MineActivityAlbumGalleryBinding.inflate(layoutInflater) }

    private lateinit var shareActor: ShareActor
    private lateinit var shareAlbumDialog: ShareAlbumDialog

    internal lateinit var album: Album

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Success and cancel close the share dialog, while an error only shows a toast and leaves
        // the dialog open.
        shareActor = ShareActor(this, object : UMShareListener {
            override fun onResult(p0: SHARE_MEDIA?) {
                Toaster.toast("分享成功")
                shareAlbumDialog.dismiss()
            }

            override fun onCancel(p0: SHARE_MEDIA?) {
                Toaster.toast("分享取消")
                shareAlbumDialog.dismiss()
            }

            override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
                Toaster.toast("分享失败")
            }

            override fun onStart(p0: SHARE_MEDIA?) {
            }

        })
        // initDialog has to run before any share click, and parseIntent sets album, which the page
        // callback reads through album.photos!!.
        initView()
        initDialog()
        parseIntent()
    }

    private fun initView() {
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // position is zero-based and updateIndicator adds one, so position 2 of 5 photos
                // shows "3/5".
                updateIndicator(album.photos!!.size, position)
            }

        })
        binding.btnShare.setOnClickListener {
            shareAlbumDialog.show()
        }
        binding.btnSave.setOnClickListener {
            val photoUrl = MineConstants.albumPhotoDomain + album.photos?.get(binding.pager.currentItem)?.path
            // Observable.just(0) gives the save a single emission on the IO scheduler. doOnNext
            // runs off the main thread, so the loading dialog is shown and dismissed through
            // runOnUiThread, and the error handler dismisses it too.
            compose(Observable.just(0).subscribeOn(Schedulers.io()).doOnNext {
                runOnUiThread { tipDialog.showLoading("") }
                if (ImageUtils.saveBitmap(photoUrl, "himo_${Date().time}_origin.png")) {
                    Toaster.toast("保存成功")
                }
                runOnUiThread { tipDialog.dismiss() }
            }.subscribe({ }, { runOnUiThread { tipDialog.dismiss() } }))
        }
    }

    private fun initDialog() {
        shareAlbumDialog = ShareAlbumDialog(this, true).apply {
            onCommonShareClick = {
                getAlbumShareInfo(false)
            }
            onSpecifyShareClick = {
                getAlbumShareInfo(true)
            }
        }
    }

    private fun parseIntent() {
        // A missing bundle closes the screen, but a missing album only returns, so album stays
        // uninitialised.
        val bundle = intent.getBundleExtra("extra_bundle") ?: run {
            finish()
            return
        }
        val album = bundle.getSerializable("extra_album") as Album? ?: return
        this.album = album

        val poi = bundle.getInt("extra_poi", 0)

        binding.pager.adapter = AlbumGalleryAdapter(album)
        // Jumps to the chosen photo without animation, and the indicator is set directly for that
        // start position.
        binding.pager.setCurrentItem(poi, false)
        updateIndicator(album.photos!!.size, poi)
        // Albums whose orderFrom is "share" hide the share button, so only saving is offered.
        if (album.orderFrom == "share") {
            binding.btnShare.visibility = View.GONE
        }
    }

    private fun updateIndicator(count: Int, poi: Int) {
        binding.tvIndicator.text = "${poi + 1}/$count"
    }

    // Records the share of the current photo, then opens the specify-share page or shares a WeChat mini program
    private fun getAlbumShareInfo(isSpecify: Boolean) {
        // The photo is taken from the pager's current item at the time the dialog option is
        // clicked.
        val photo = album.photos!![binding.pager.currentItem]
        compose(
                UserService.INSTANCE.addAlbumShareRecord(
                        AlbumShareRecordBody(
                                album.orderNum ?: "",
                                listOf(AlbumShareRecordBody.Photo(photo.id, photo.path!!))
                        )
                )
                        .filter { it.success && it.msg != null }
                        .map { it.msg!! }
                        .doOnNext { share ->
                            if (isSpecify) {
                                // Replies that fail or have no msg are dropped by the filter, so
                                // nothing happens and the dialog stays open. Only stream errors
                                // show the failure toast.
                                navActivity(this@AlbumGalleryActivity, AlbumSpecifyShareActivity::class.java, bundleOf("extra_album" to album, "extra_poi" to binding.pager.currentItem))
                                shareAlbumDialog.dismiss()
                            } else {
                                // The title is passed for both title and description, and the link
                                // is shareUrl followed by the share id.
                                shareActor.setShareMini(share.shareTitle ?: "", share.shareTitle
                                        ?: "", share.shareImg ?: "", "${share.shareUrl}${share.id}")
                                shareActor.share(SHARE_MEDIA.WEIXIN)
                            }
                        }
                        .subscribe({ }, { Toaster.toast("分享失败") })
        )
    }
}
