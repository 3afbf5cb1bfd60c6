/*
 * A full-screen dialog offers five share targets and passes the chosen platform to a ShareActor
 * built from the same activity and optional listener. The caller supplies the content through the
 * setShareLink or setShareImage overloads, which forward straight to the actor, and release
 * forwards cleanup to it as well.
 */
package cn.dorretix.ushare

import android.app.Activity
import android.graphics.Bitmap

import cn.dorretix.base.ui.dialog.FullScreenDialog
import cn.dorretix.ushare.databinding.ShareDialogShareBinding

import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

class ShareDialog(private val activity: Activity, private val shareCallback: UMShareListener? = null) : FullScreenDialog(activity) {

    private lateinit var binding: ShareDialogShareBinding
    private lateinit var shareActor: ShareActor

    init {
        binding = ShareDialogShareBinding.inflate(layoutInflater, container, false)
        setContentView(binding.root)

        // The actor is created in init, before any setter can run, so the setters and click
        // handlers always find it assigned.
        shareActor = ShareActor(activity, shareCallback)

        binding.btnClose.setOnClickListener { dismiss() }
        binding.itemWx.setOnClickListener { shareActor.share(SHARE_MEDIA.WEIXIN) }
        binding.itemFriendCircle.setOnClickListener { shareActor.share(SHARE_MEDIA.WEIXIN_CIRCLE) }
        binding.itemQQ.setOnClickListener { shareActor.share(SHARE_MEDIA.QQ) }
        binding.itemQzone.setOnClickListener { shareActor.share(SHARE_MEDIA.QZONE) }
        binding.itemWeibo.setOnClickListener { shareActor.share(SHARE_MEDIA.SINA) }


    }

    fun setShareLink(title: String, desc: String, link: String, imgUrl: String, miniLink: String) {

        shareActor.setShareLink(title, desc, imgUrl, link)

        // A blank or whitespace-only miniLink skips the mini-program setup, so only the link
        // content is passed to the actor.
        if (miniLink.isNotBlank()) {
            shareActor.setShareMini(title, desc, imgUrl, miniLink)
        }
    }

    fun setShareImage(imgUrl: String) {
        shareActor.setShareImage(imgUrl)
    }

    fun setShareImage(bitmap: Bitmap) {
        shareActor.setShareImage(bitmap)
    }

    fun release() {
        shareActor.release()
    }
}
