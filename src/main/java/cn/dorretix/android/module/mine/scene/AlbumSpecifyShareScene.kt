/*
 * Lets the user enter up to ten phone numbers and share an album, or a single photo from it, with
 * those numbers as a WeChat mini-program card. onViewCreated reads the album and an optional photo
 * index from the arguments and adds one blank row. initView wires up the phone list, the add
 * button and the share button. Pressing share refuses an all-blank list, logs a click event and
 * requires every row to match REGEX_PHONE. shareAlbum then posts a share record and passes the
 * returned title, image and URL to the Sharer.
 */
package cn.dorretix.android.module.mine.scene

import android.os.Bundle
import android.view.View
import androidx.collection.arrayMapOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.getContext
import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.REGEX_PHONE
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.bu.user.api.body.AlbumShareRecordBody
import cn.dorretix.android.bu.user.model.Album
import cn.dorretix.android.bu.user.model.AlbumShare
import cn.dorretix.android.bu.user.state.AlbumStore
import cn.dorretix.android.module.mine.R
import cn.dorretix.android.module.mine.adapter.AlbumSpecifyPhoneAdapter
import cn.dorretix.android.module.mine.databinding.MineSceneAlbumSpecifySceneBinding
import cn.dorretix.android.third.share.Platform
import cn.dorretix.android.third.share.Sharer
import cn.dorretix.android.third.statistic.Statist
import kotlinx.coroutines.launch

class AlbumSpecifyShareScene : BaseScene() {
    private val binding by viewBind(MineSceneAlbumSpecifySceneBinding::inflate)
    private val albumStore by StoreViewModel(this, AlbumStore())

    override val titleRes: Int = R.string.mine_title_specify_share

    /**
     * Stays null unless the arguments carry an album, and shareAlbum returns without doing
     * anything while it is null.
     */
    private var album: Album? = null
    /**
     * Lazy, so activity is only read on first use, in initView, where the success and failure
     * toasts are registered once.
     */
    private val sharer by lazy {
        Sharer(activity!!, this)
    }
    private val albumSpecifyPhoneAdapter by lazy {
        AlbumSpecifyPhoneAdapter()
    }

    /**
     * A value of -1 shares every photo, and any other value keeps only the photo at that position.
     * An index outside the photo list gives an empty photo list.
     */
    private var sharePhotoIndex = -1


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            album = it.getSerializable("album") as Album?
            sharePhotoIndex = it.getInt("arg_share_photo_index", -1)
        }

        albumSpecifyPhoneAdapter.add("", false) //默认加入一个空的
    }

    override fun initView() = binding.apply {
        sharer.onSuccess { Toaster.toast(R.string.mine_album_share_success) }
            .onFail { _, _ -> Toaster.toast(R.string.mine_album_share_fail) }

        // Deleting a row shows the add button again once the list is back under ten rows.
        albumSpecifyPhoneAdapter.onItemDelete = {
            llAdd.isVisible = albumSpecifyPhoneAdapter.data.size < 10
        }

        rvPhones.run {
            layoutManager = LinearLayoutManager(this@apply.context)
            adapter = albumSpecifyPhoneAdapter
        }

        llAdd.setOnClickListener {
            // With nine rows this click adds the tenth, so the button is hidden first. Together
            // with onItemDelete this keeps the list at ten rows or fewer.
            if (albumSpecifyPhoneAdapter.data.size == 9) {
                llAdd.isVisible = false
            }
            albumSpecifyPhoneAdapter.add("", true)
        }

        btnBack.setOnClickListener { pop() }
        btnShare.setOnClickListener {
            val data = albumSpecifyPhoneAdapter.data
            // Blank rows may sit beside filled ones: only a list that is entirely blank is refused
            // here, and blank rows are removed before the numbers are sent.
            if (data.all { it.isBlank() }) {
                Toaster.toast("至少要设置1个共享好友哦！")
                return@setOnClickListener
            }

            // Logged before the numbers are validated, so rejected attempts are counted too.
            trackShareClick()
            checkAllPhoneIsValid { shareAlbum(albumSpecifyPhoneAdapter.data.filterNot { it.isBlank() }) }
        }
    }

    /**
     * Every adapter entry, blank ones included, is tested against REGEX_PHONE. Any mismatch
     * highlights those numbers and skips block, so nothing is shared.
     */
    private inline fun checkAllPhoneIsValid(block: () -> Unit) {
        val notValid = albumSpecifyPhoneAdapter.data.filter {
            !it.matches(REGEX_PHONE)
        }

        if (notValid.isNotEmpty()) {
            Toaster.toast("请输入正确手机号")
            albumSpecifyPhoneAdapter.updateNotValidPhoneColor(notValid)
        } else {
            block()
        }
    }

    private fun shareAlbum(phones: List<String>) {
        if (album == null) return
        asyncScope.launch {
            // Each photo is reduced to its version id and path for the request body.
            val photos = album!!.photos.map {
                AlbumShareRecordBody.Photo(it.photoVersionId, it.path)
            }
            // -1表示所有照片，其他index表示单张
            val sharePhotoList =
                if (sharePhotoIndex == -1) photos else photos.filterIndexed { index, _ -> index == sharePhotoIndex }

            val body = AlbumShareRecordBody(
                album!!.orderNum,
                sharePhotoList,
                AlbumShareRecordBody.ShareType.APPOINT,
                phones
            )

            // There are three outcomes: an error shows the server message or a fallback toast, a
            // non-empty result opens the WeChat share, and an empty success is only logged.
            val resp = AlbumStore.getShareInfo(body)
            if (!resp.success()) {
                val message = resp.error().message
                Toaster.toast(message ?: "小海马迷路了～")
                return@launch
            } else if (resp.notEmpty()) {
                val albumShare = resp.data()!!
                // The link is shareUrl with shareRecordId appended directly with no separator, and
                // the description argument is empty.
                sharer.shareMini(albumShare.shareTitle, "", albumShare.shareImg, albumShare.shareUrl + albumShare.shareRecordId).share(Platform.WECHAT)
            } else {
                Logger.d("resp of ${AlbumShare::class.java} is empty!")
            }
        }
    }

    private fun trackShareClick() {
        Statist.onEvent(
            "share_click", arrayMapOf(
                "page_name" to "共享照片",
                "text" to "发起共享"
            )
        )
    }
}
