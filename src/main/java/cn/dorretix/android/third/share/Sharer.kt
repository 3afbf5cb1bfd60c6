/*
 * Builds and sends Umeng shares from one Activity. The fluent setters store the callbacks and at
 * most one link, one mini-program and one image model, and share(platform) then checks that the
 * client is installed and hands off to a per-platform sender, which picks a model by priority and
 * attaches the shared listener. The listener turns SDK media back into Platform values before it
 * calls the stored callbacks. The object registers itself on the lifecycle at construction and
 * releases the SDK on destroy, and ShareConfig.init must have run first.
 */
package cn.dorretix.android.third.share

import android.app.Activity
import android.graphics.Bitmap
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.Config
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMMin
import com.umeng.socialize.media.UMWeb

class Sharer(val activity: Activity, private val lifecycleOwner: LifecycleOwner) : LifecycleObserver {

    var shareApi: UMShareAPI = UMShareAPI.get(activity)

    /**
     * These are set by onStart, onSuccess, onCancel and onFail. While one is still null, its event
     * is dropped.
     */
    var innerOnStart: ((platform: Platform) -> Unit)? = null
    var innerOnSuccess: ((platform: Platform) -> Unit)? = null
    var innerOnCancel: ((platform: Platform) -> Unit)? = null
    var innerOnError: ((platform: Platform, t: Throwable) -> Unit)? = null

    /**
     * The models are never cleared, so a reused Sharer keeps its earlier content, and the priority
     * in the senders decides which model goes out.
     */
    private var linkModel: UMWeb? = null

    private var miniModel: UMMin? = null

    private var imageModel: UMImage? = null

    /**
     * Null media from the SDK is ignored. Any media outside Platform's five makes correspondUmeng
     * throw inside the callback.
     */
    private val listener = object : UMShareListener {
        override fun onStart(media: SHARE_MEDIA?) {
            media?.let {
                innerOnStart?.invoke(Platform.correspondUmeng(it))
            }
        }

        override fun onResult(media: SHARE_MEDIA?) {
            media?.let {
                innerOnSuccess?.invoke(Platform.correspondUmeng(it))
            }
        }

        override fun onError(media: SHARE_MEDIA?, error: Throwable) {
            media?.let {
                innerOnError?.invoke(Platform.correspondUmeng(it), error)
            }
        }

        override fun onCancel(media: SHARE_MEDIA?) {
            media?.let {
                // A cancel from WeChat or WeChat Moments is reported through the success callback,
                // not the cancel one.
                when (val platform = Platform.correspondUmeng(it)) {
                    Platform.WECHAT, Platform.WECHAT_CIRCLE -> innerOnSuccess?.invoke(platform)
                    else -> innerOnCancel?.invoke(Platform.correspondUmeng(it))
                }
            }
        }
    }

    init {
        lifecycleOwner.lifecycle.addObserver(this)
        // Outside production, mini-program shares default to the preview version. setMiniPre and
        // setMiniTest can switch this afterwards.
        if (!ShareConfig.IS_PRODUCTION)
            Config.setMiniPreView()
    }

    fun onStart(block: (Platform) -> Unit): Sharer {
        this.innerOnStart = block
        return this
    }

    fun onSuccess(block: (Platform) -> Unit): Sharer {
        this.innerOnSuccess = block
        return this
    }

    fun onCancel(block: (Platform) -> Unit): Sharer {
        this.innerOnCancel = block
        return this
    }

    fun onFail(block: (Platform, Throwable) -> Unit): Sharer {
        this.innerOnError = block
        return this
    }

    fun setMiniPre(): Sharer {
        Config.setMiniPreView()
        return this
    }

    fun setMiniTest(): Sharer {
        Config.setMiniTest()
        return this
    }

    /**
     * Replaces any earlier link. The thumbnail is loaded from imgUrl with SCALE compression, and
     * nothing is sent until share is called.
     */
    fun shareLink(title: String, desc: String, imgUrl: String, link: String): Sharer {
        linkModel = UMWeb(link)
        linkModel!!.title = title
        linkModel!!.description = desc
        val umImage = UMImage(activity, imgUrl)
        umImage.compressStyle = UMImage.CompressStyle.SCALE
        linkModel!!.setThumb(umImage)
        return this
    }

    fun shareMini(
        title: String,
        desc: String,
        imgUrl: String,
        miniLink: String,
        miniId: String? = null
    ): Sharer {
        // miniLink is passed both to the UMMin constructor and as its path. Without miniId, the
        // default id from ShareConfig is used, which throws if init never ran.
        miniModel = UMMin(miniLink)
        val umImage = UMImage(activity, imgUrl)
        umImage.compressStyle = UMImage.CompressStyle.SCALE
        miniModel!!.setThumb(umImage)
        miniModel!!.title = title
        miniModel!!.description = desc
        miniModel!!.path = miniLink
        miniModel!!.userName = miniId ?: ShareConfig.DEFAULT_WX_MINI_ID
        return this
    }

    /**
     * Both shareImage overloads overwrite the same imageModel, so the later call wins.
     */
    fun shareImage(imgUrl: String): Sharer {
        val umImage = UMImage(activity, imgUrl)
        this.imageModel = umImage
        umImage.compressStyle = UMImage.CompressStyle.SCALE
        return this
    }

    fun shareImage(bitmap: Bitmap): Sharer {
        val umImage = UMImage(activity, bitmap)
        this.imageModel = umImage
        umImage.compressStyle = UMImage.CompressStyle.SCALE
        return this
    }

    fun share(platform: Platform) {
        // With no model set, nothing happens and no callback fires. A missing client shows a toast
        // and also returns without any callback.
        if (miniModel == null && linkModel == null && imageModel == null) return
        val umMedia = platform.umengMedia
        if (!checkClientInstalled(umMedia)) return
        // Only WEIXIN uses the mini-program model. WEIXIN_CIRCLE, QQ and QZONE go to share2Others,
        // which ignores it; for example, with a mini and an image set, WECHAT_CIRCLE sends the
        // image.
        when (umMedia) {
            SHARE_MEDIA.WEIXIN -> share2WeChat(umMedia)
            SHARE_MEDIA.SINA -> share2Weibo(umMedia)
            else -> share2Others(umMedia)
        }
    }

    private fun share2WeChat(platform: SHARE_MEDIA) {
        // The priority is the mini program first, then the link, then the image.
        if (miniModel != null) {
            ShareAction(activity)
                .withMedia(miniModel)
                .setPlatform(platform)
                .setCallback(listener)
                .share()
        } else if (linkModel != null) {
            ShareAction(activity)
                .withMedia(linkModel)
                .setPlatform(platform)
                .setCallback(listener)
                .share()
        } else if (imageModel != null) {
            ShareAction(activity)
                .withMedia(imageModel)
                .setPlatform(platform)
                .setCallback(listener)
                .share()
        }
    }

    private fun share2Weibo(platform: SHARE_MEDIA) {
        if (linkModel != null) {
            // Weibo gets the link as text (the description directly followed by the URL, with no
            // separator) plus the thumbnail as its image, instead of a web card.
            ShareAction(activity)
                .withText(linkModel?.description + linkModel?.toUrl())
                .withMedia(linkModel?.thumbImage)
                .setPlatform(platform)
                .setCallback(listener)
                .share()
        } else if (imageModel != null) {
            ShareAction(activity)
                .withMedia(imageModel)
                .setPlatform(platform)
                .setCallback(listener)
                .share()
        }
    }

    private fun share2Others(platform: SHARE_MEDIA) {
        if (linkModel != null) {
            ShareAction(activity)
                .withMedia(linkModel)
                .setPlatform(platform)
                .setCallback(listener)
                .share()
        } else if (imageModel != null) {
            ShareAction(activity)
                .withMedia(imageModel)
                .setPlatform(platform)
                .setCallback(listener)
                .share()
        }
    }

    /**
     * Opens a WeChat mini program directly instead of sharing, so none of the Sharer callbacks are
     * involved.
     */
    fun gotoWxMini(
        wxId: String,
        path: String
    ) {
        if (!checkClientInstalled(SHARE_MEDIA.WEIXIN)) return
        val req = WXLaunchMiniProgram.Req()
        req.userName = wxId
        req.path = path
        // 0: release, 2: preview
        req.miniprogramType =
            if (ShareConfig.IS_PRODUCTION) 0
            else 2
        // The API is created with the app id set in ShareConfig.init. miniprogramType follows
        // IS_PRODUCTION, so non-production builds open the preview version.
        WXAPIFactory.createWXAPI(activity, ShareConfig.WX_ID).sendReq(req)
    }

    fun getUserAuthInfo(platform: Platform, cb: (Platform, Result<Map<String, String>>) -> Unit) {
        // Clears this platform's stored authorization before fetching the user info, so each call
        // asks the platform again.
        shareApi.deleteOauth(activity, platform.umengMedia, null)
        shareApi.getPlatformInfo(activity, platform.umengMedia, object : UMAuthListener {
            // cb is not called when the SDK passes null data or a null error. A cancel is
            // delivered as a failed Result holding an IllegalStateException, and onStart does
            // nothing.
            override fun onComplete(media: SHARE_MEDIA?, action: Int, data: Map<String, String>?) {
                data?.let {
                    cb(platform, Result.success(it))
                }
            }

            override fun onCancel(p0: SHARE_MEDIA?, p1: Int) {
                cb(platform, Result.failure(IllegalStateException("cancelled.")))
            }

            override fun onStart(p0: SHARE_MEDIA?) {

            }

            override fun onError(media: SHARE_MEDIA?, action: Int, error: Throwable?) {
                error?.let {
                    cb(platform, Result.failure(it))
                }
            }

        })
    }

    /**
     * 根据平台检测客户端
     */
    private fun checkClientInstalled(platform: SHARE_MEDIA)
            : Boolean {
        // When the client is missing, this shows a short toast and returns false.
        return if (shareApi.isInstall(activity, platform)) {
            true
        } else {
            Toast.makeText(activity, "未安装客户端", Toast.LENGTH_SHORT).show()
            false
        }
    }

    /**
     * Runs when the owner reaches ON_DESTROY, freeing the Umeng handle and unregistering this
     * observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun release() {
        shareApi.release()
        lifecycleOwner.lifecycle.removeObserver(this)
    }

}
