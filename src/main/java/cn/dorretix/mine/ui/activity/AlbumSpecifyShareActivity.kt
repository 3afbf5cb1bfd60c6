/*
 * Lets the user enter up to ten phone numbers to share an album, or one photo from it, and then
 * share it to WeChat. onCreate sets up a ShareActor whose listener only shows toasts, wires the
 * views in initView, then reads the album and photo index in parseIntent. Tapping share checks the
 * numbers in AlbumSpecifyPhoneAdapter before calling getAlbumShareInfo. That method posts a share
 * record through UserService and hands the returned fields to ShareActor for a WeChat mini-program
 * share.
 */
package cn.dorretix.mine.ui.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.dorretix.base.BaseApp
import cn.dorretix.base.ui.BaseActivity
import cn.dorretix.base.ui.itemdecor.LinearDividerItemDecor
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.base.utils.dp2px
import cn.dorretix.base.utils.refColor
import cn.dorretix.mine.R
import cn.dorretix.mine.api.UserService
import cn.dorretix.mine.api.requestBody.AlbumShareRecordBody
import cn.dorretix.mine.databinding.MineActivityAlbumSpecifyShareBinding
import cn.dorretix.mine.model.Album
import cn.dorretix.mine.ui.adapter.AlbumSpecifyPhoneAdapter
import cn.dorretix.ushare.ShareActor
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

class AlbumSpecifyShareActivity: BaseActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { MineActivityAlbumSpecifyShareBinding.inflate(layoutInflater) }
    private lateinit var albumSpecifyPhoneAdapter: AlbumSpecifyPhoneAdapter

    private lateinit var album: Album
    /**
     * -1 means the whole album is shared; any other value is an index into album.photos.
     */
    private var selectPoi = -1

    private lateinit var shareActor: ShareActor
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // onStart is left empty, so the user only gets feedback on result, cancel or error.
        shareActor = ShareActor(this, object : UMShareListener{
            override fun onResult(p0: SHARE_MEDIA?) {
                Toaster.toast("分享成功")
            }

            override fun onCancel(p0: SHARE_MEDIA?) {
                Toaster.toast("分享取消")
            }

            override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
                Toaster.toast("分享失败")
            }

            override fun onStart(p0: SHARE_MEDIA?) {

            }
        })
        initView()
        // When no "extra_bundle" extra is present, parseIntent finishes the screen and leaves
        // album unset.
        parseIntent()
    }

    private fun initView(){
        albumSpecifyPhoneAdapter = AlbumSpecifyPhoneAdapter().apply {
            // Recomputes the add row's visibility after a deletion, so going from 10 entries to 9
            // shows it again; the divider follows the add row.
            onItemDelete = {
                binding.llAdd.visibility = if(itemCount >= 10) View.GONE else View.VISIBLE
                binding.divider.visibility = binding.llAdd.visibility
            }
        }
        binding.rvPhones.layoutManager = LinearLayoutManager(this)
        binding.rvPhones.addItemDecoration(LinearDividerItemDecor(BaseApp.sAppContext.dp2px(0.5f), refColor(R.color.base_divider1)))
        binding.rvPhones.adapter  = albumSpecifyPhoneAdapter
        binding.llAdd.setOnClickListener {
            // Adds a blank entry for the user to fill in; going from 9 entries to 10 hides the add
            // row and divider.
            albumSpecifyPhoneAdapter.addNewPhone("")
            binding.llAdd.visibility = if(albumSpecifyPhoneAdapter.itemCount >= 10) View.GONE else View.VISIBLE
            binding.divider.visibility = binding.llAdd.visibility
        }
        binding.btnBack.isSelected = true
        binding.btnBack.setOnClickListener{
            finish()
        }
        binding.btnShare.setOnClickListener {
            // all returns true on an empty list, so having no entries is treated like having only
            // blank ones.
            if (albumSpecifyPhoneAdapter.phones.all { it.isBlank() }){
                Toaster.toast("至少要设置1个共享好友哦！")
                return@setOnClickListener
            }
            if (!albumSpecifyPhoneAdapter.checkPhones()){
                // Rebinds every row after checkPhones has failed.
                albumSpecifyPhoneAdapter.notifyDataSetChanged()
                Toaster.toast("请输入正确手机号")
                return@setOnClickListener
            }
            getAlbumShareInfo()
        }
    }

    private fun parseIntent() {
        val bundle = intent.getBundleExtra("extra_bundle")
        if(bundle == null){
            finish()
            return
        }
        album = bundle.getSerializable("extra_album") as Album
        selectPoi = bundle.getInt("extra_poi",-1)
    }

    private fun getAlbumShareInfo(){
        val items = mutableListOf<AlbumShareRecordBody.Photo>()
        // A valid index shares one photo, while -1 shares every photo in the album.
        if(selectPoi > -1){
            val pick = album.photos!![selectPoi]
            items.add(AlbumShareRecordBody.Photo(pick.id,pick.path!!))
        }else{
            album.photos!!.forEach {
                items.add(AlbumShareRecordBody.Photo(it.id, it.path!!))
            }
        }
        // The record carries the order number (or an empty string), the photos, the fixed value 2
        // and only the non-blank phone numbers.
        compose(
            UserService.INSTANCE.addAlbumShareRecord(AlbumShareRecordBody(
                album.orderNum ?: "",
                items,
                2,
                albumSpecifyPhoneAdapter.phones.filter { it.isNotBlank() }
            )).filter {
                // Responses without success or without a msg payload are dropped silently, so the
                // user sees no toast for them.
                it.success && it.msg != null
            }.map { it.msg!! }.doOnNext {
                // shareTitle fills both the title and the description, and the link is shareUrl
                // followed by id, so "abc/" and 7 give "abc/7".
                shareActor.setShareMini(
                    it.shareTitle ?: "",
                    it.shareTitle ?: "",
                    it.shareImg ?: "",
                    "${it.shareUrl}${it.id}"
                )
                shareActor.share(SHARE_MEDIA.WEIXIN)
            }.subscribe()
        )
    }

}
