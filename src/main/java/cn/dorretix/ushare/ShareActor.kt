/*
 * Holds up to three pieces of share content (a link, a mini program card and an image), each set
 * independently and kept until replaced. share picks one of them for the chosen platform and hands
 * it to ShareAction. gotoWxMini sends a launch request straight to WeChat. Both first check that
 * the platform's app is installed, and show a toast when it is not.
 */
package cn.dorretix.ushare

import android.app.Activity
import android.graphics.Bitmap
import android.widget.Toast
import cn.dorretix.android.base.utils.MiniAppId
import cn.dorretix.android.third.share.ShareConfig
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMMin
import com.umeng.socialize.media.UMWeb

/**
 * Shares a link, a mini program card or an image to a platform and opens WeChat mini programs;
 * the listener hears how each share ends. The ids come from the program's share setup
 * (ShareConfig, MiniAppId).
 */
class ShareActor @JvmOverloads constructor(
    private val activity: Activity,
    private val listener: UMShareListener? = null
) {
    /**
     * A mini program by its name ("HIMO", "HIMO_RETOUCH", "HIMO_ONLINE_CHECK_PHOTO" or an original
     * id) and the page to open in it.
     */
    class WXMiniInfo(val name: String, val path: String)

    private val shareApi = UMShareAPI.get(activity)
    /**
     * Each content slot stays null until its setter runs; share reads them in a fixed order of
     * preference.
     */
    private var link: UMWeb? = null
    private var mini: UMMin? = null
    private var image: UMImage? = null

    fun setShareLink(title: String, desc: String, imgUrl: String, link: String) {
        this.link = UMWeb(link).apply {
            this.title = title
            description = desc
            // The thumbnail is loaded from the URL and scaled rather than sent at full size.
            setThumb(image(imgUrl))
        }
    }

    fun setShareMini(title: String, desc: String, imgUrl: String, miniLink: String) {
        mini = UMMin(miniLink).apply {
            this.title = title
            description = desc
            setThumb(image(imgUrl))
            // The same string is used both as the card's link and as the page path opened inside
            // the mini program.
            path = miniLink
            userName = ShareConfig.DEFAULT_WX_MINI_ID
        }
    }

    fun setShareImage(imgUrl: String) {
        image = image(imgUrl)
    }

    fun setShareImage(bitmap: Bitmap) {
        image = UMImage(activity, bitmap).apply { compressStyle = UMImage.CompressStyle.SCALE }
    }

    /**
     * WeChat gets the mini program card if one is set; every platform else the link, else the
     * image. Nothing happens without content or without the platform's app.
     */
    fun share(platform: SHARE_MEDIA) {
        // Example: for QQ with only a mini card and an image set, the card is skipped because the
        // platform is not WEIXIN, the link is null, and the image is shared.
        val media = (if (platform == SHARE_MEDIA.WEIXIN) mini else null) ?: link ?: image ?: return
        // The install check comes after the content check, so the toast shows only when there was
        // something to share.
        if (!installed(platform)) return
        ShareAction(activity).setPlatform(platform).withMedia(media).setCallback(listener).share()
    }

    fun gotoWxMini(info: WXMiniInfo) {
        if (!installed(SHARE_MEDIA.WEIXIN)) return
        val req = WXLaunchMiniProgram.Req()
        // Known names map to configured ids; any other name is passed on as the id itself.
        req.userName = when (info.name) {
            "HIMO" -> ShareConfig.DEFAULT_WX_MINI_ID
            "HIMO_RETOUCH" -> MiniAppId.SHOW_PIC
            "HIMO_ONLINE_CHECK_PHOTO" -> MiniAppId.ONLINE_PHOTO
            else -> info.name
        }
        req.path = info.path
        // 0: release, 2: preview
        req.miniprogramType = if (ShareConfig.IS_PRODUCTION) 0 else 2
        WXAPIFactory.createWXAPI(activity, ShareConfig.WX_ID).sendReq(req)
    }

    /**
     * Frees the share API's resources, which are held for this activity; call it when the activity
     * is done sharing.
     */
    fun release() = shareApi.release()

    private fun image(url: String) = UMImage(activity, url).apply { compressStyle = UMImage.CompressStyle.SCALE }

    /**
     * The check returns the plain result and shows the toast as a side effect whenever the app is
     * missing.
     */
    private fun installed(platform: SHARE_MEDIA) = shareApi.isInstall(activity, platform).also {
        if (!it) Toast.makeText(activity, "未安装客户端", Toast.LENGTH_SHORT).show()
    }
}
