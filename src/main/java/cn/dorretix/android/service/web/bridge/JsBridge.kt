/*
 * Serves as a JavaScript bridge between an H5 page in a Tencent X5 WebView and the native scene
 * that hosts it. The page calls the @JavascriptInterface methods with JSON Postcard strings and
 * gets back Postcard JSON signed with an md5 of the payload followed by the seed. Native results
 * are pushed back through evaluateJavascript by calling the page's android.* functions. setSeed
 * must run before any signed reply is built, and setWeb must run before any post or evaluate call,
 * otherwise those calls are silently skipped. UI work is moved onto the main thread through
 * web.post or asyncScope with Dispatchers.Main.
 */
package cn.dorretix.android.service.web.bridge

import android.Manifest
import android.webkit.JavascriptInterface
import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.BaseApp
import cn.dorretix.android.base.cask.UserCertCask
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.base.utils.ImageUtils
import cn.dorretix.android.base.utils.MoshiUtils
import cn.dorretix.android.base.utils.md5
import cn.dorretix.android.bu.user.cask.UserCask
import cn.dorretix.android.bu.user.model.User
import cn.dorretix.android.bu.user.state.UserStore
import cn.dorretix.android.service.web.R
import cn.dorretix.android.service.web.scene.WebScene
import cn.dorretix.android.third.share.Platform
import cn.dorretix.android.third.share.Sharer
import com.squareup.moshi.Types
import com.tencent.smtt.sdk.WebView
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the scene that owns the page, which is used for routing, popping, permissions and its
 * coroutine scope, and the Sharer used by the share methods.
 */
class JsBridge(internal val webScene: BaseScene, private val sharer: Sharer) {

    /**
     * Stays null until setWeb is called, so every web?.post and web?.evaluateJavascript before
     * then does nothing.
     */
    private var web: WebView? = null
    /**
     * The key appended to every signed payload; sign throws NullPointerException through !! while
     * it is still null.
     */
    private var seed: String? = null

    fun setSeed(seed: String) {
        this.seed = seed
    }

    fun setWeb(web: WebView) {
        this.web = web
    }

    //<editor-fold desc="询问/通用 jsBridge">
    @JavascriptInterface
    fun seed() = seed

    @JavascriptInterface
    fun xStreamId(): String {
        //获取UID
        val token = UserCertCask.xStreamId
        Logger.d("bridge token --> $token")
        return Postcard(token, sign(token)).toJson()
    }

    /**
     * With no logged-in user the data is an empty string, still signed, so the page always
     * receives a verifiable Postcard.
     */
    @JavascriptInterface
    fun getUserInfo(): String {
        //获取USER-INFO
        return if (UserCask.user == null) {
            Postcard("", sign("")).toJson()
        } else {
            // The user is serialized to a JSON string first, so the signature covers exactly the
            // string sent as data.
            val data = MoshiUtils.SINGLETON.adapter(User::class.java).toJson(UserCask.user)
            Postcard(data, sign(data)).toJson()
        }
    }

    /**
     * h5 调用,关闭当前 [Scene]
     */
    @JavascriptInterface
    fun close() {
        // Launched in the scene's scope, but pop runs on Main because the coroutine may start on
        // another dispatcher.
        webScene.asyncScope.launch {
            withContext(Dispatchers.Main) {
                webScene.pop()
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="询问/功能 jsBridge">

    /**
     * h5 导航到指定 [Scene]
     */
    @JavascriptInterface
    fun navigate(data: String?): String {
        // Empty input returns a bare empty string instead of a signed Postcard, which lets the
        // page tell a rejected call from an accepted one.
        if (data.isNullOrEmpty()) {
            return ""
        }
        val postcard = data.toPostcard<String>()
        // A missing data field routes to an empty string; the route is posted to the WebView's
        // main-thread queue after this method has returned.
        web?.post { webScene.route(postcard?.data ?: "") }
        return Postcard("", sign("")).toJson()
    }

    /**
     * 获取状态栏高度
     */
    @JavascriptInterface
    fun statusHeight(): String {
        // An Int is signed by its toString, so a height of 72 with seed "k" is signed as
        // md5("72k").
        val data = BaseApp.STATUS_HEIGHT
        return Postcard(data, sign(data)).toJson()
    }
    @JavascriptInterface
    fun bottomStatusHeight(): String {
        val data = 0
        return Postcard(data, sign(data)).toJson()
    }

    @JavascriptInterface
    fun saveImageUrl(data: String?): String {
        if (data.isNullOrEmpty()) {
            return ""
        }
        val postcard = data.toPostcard<String>()
        val imageUrl = postcard?.data ?: return ""
        // Returns at once; the outcome reaches the user only as a toast.
        webScene.asyncScope.launch(Dispatchers.Main) {
            //必须在主线程
            val permissionHandler = webScene.permissionHandler
            // Explain texts and the onGranted callback are both set before request, so they are in
            // place when the permission result arrives.
            permissionHandler.explain(
                R.string.base_reason_alert_content_storage_album,
                R.string.base_to_settings_alert_content_storage_album
            )
            permissionHandler.onGranted {
                //有权限
                webScene.asyncScope.launch(Dispatchers.IO) {
                    // The current millisecond timestamp keeps repeated saves from reusing a file
                    // name; a failure shows the web_share_fail string.
                    if (ImageUtils.saveBitmapWithAutoType(imageUrl, "lumo_" + Date().time + "_photo")) {
                        Toaster.toast(R.string.web_save_success)
                    } else {
                        Toaster.toast(R.string.web_share_fail)
                    }
                }
            }
            permissionHandler.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, true)
        }
        return ""
    }

    @JavascriptInterface
    fun saveImageBase64(data: String?): String {
        if (data.isNullOrEmpty()) {
            return ""
        }
        val postcard = data.toPostcard<String>()
        val base64 = postcard?.data ?: return ""
        webScene.asyncScope.launch(Dispatchers.Main) {
            //必须在主线程
            val permissionHandler = webScene.permissionHandler
            permissionHandler.explain(
                R.string.base_reason_alert_content_storage_album,
                R.string.base_to_settings_alert_content_storage_album
            )
            permissionHandler.onGranted {
                //有权限
                webScene.asyncScope.launch(Dispatchers.IO) {
                    // A base64 string that cannot be decoded ends the coroutine without any toast.
                    val bitmap = ImageUtils.base64ToBitmap(base64) ?: return@launch
                    if (ImageUtils.saveBitmap(bitmap, "lumo_" + Date().time + "_photo.png")) {
                        Toaster.toast(R.string.web_save_success)
                    } else {
                        Toaster.toast(R.string.web_share_fail)
                    }
                }
            }
            permissionHandler.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, true)
        }
        return ""
    }

    /**
     * 分享
     */
    @JavascriptInterface
    fun share(data: String?): String {
        if (data.isNullOrEmpty()) {
            return ""
        }
        // The first matching branch wins: URL type, then WX_MINI, then imgUrl, then imgBase64. A
        // payload of another type that carries both imgUrl and imgBase64 shares the URL image.
        val postcard = data.toPostcard<ShareInfo>()
        val shareInfo = postcard?.data ?: return ""
        val platform = shareInfo.sharePlatform ?: return ""
        when {
            shareInfo.type == ShareInfo.Type.URL -> sharer.shareLink(
                shareInfo.title,
                shareInfo.desc,
                shareInfo.imgUrl,
                shareInfo.link
            ).share(platform)
            // 微信小程序share,post web主线程
            shareInfo.type == ShareInfo.Type.WX_MINI -> web?.post {
                // Always shares to WECHAT, yet the sharePlatform check above still makes a null
                // platform return early.
                sharer.shareMini(
                        shareInfo.title,
                        shareInfo.desc,
                        shareInfo.imgUrl,
                        shareInfo.miniLink,
                        shareInfo.miniId
                    )
                    .share(Platform.WECHAT)
            }
            shareInfo.imgUrl.isNotEmpty() -> sharer.shareImage(shareInfo.imgUrl).share(platform)
            shareInfo.imgBase64.isNotEmpty() -> ImageUtils.base64ToBitmap(shareInfo.imgBase64)
                ?.let { sharer.shareImage(it).share(platform) }
        }
        return ""
    }

    @JavascriptInterface
    fun directShare(data: String?): String {
        if (data.isNullOrEmpty()) {
            return ""
        }
        // Uses the same dispatch as share, but exceptions are logged and turn into an empty
        // return, and success returns a signed empty Postcard.
        try {
            val postcard = data.toPostcard<ShareInfo>()
            val shareInfo = postcard?.data ?: return ""
            val platform = shareInfo.sharePlatform ?: return ""
            when {
                shareInfo.type == ShareInfo.Type.URL -> sharer.shareLink(
                    shareInfo.title,
                    shareInfo.desc,
                    shareInfo.imgUrl,
                    shareInfo.link
                ).share(platform)
                // 微信小程序share,post web主线程
                shareInfo.type == ShareInfo.Type.WX_MINI -> web?.post {
                    sharer.shareMini(
                            shareInfo.title,
                            shareInfo.desc,
                            shareInfo.imgUrl,
                            shareInfo.miniLink,
                            shareInfo.miniId
                        )
                        .share(Platform.WECHAT)
                }
                shareInfo.imgUrl.isNotEmpty() -> sharer.shareImage(shareInfo.imgUrl).share(platform)
                shareInfo.imgBase64.isNotEmpty() -> ImageUtils.base64ToBitmap(shareInfo.imgBase64)
                    ?.let { sharer.shareImage(it).share(platform) }
            }
            return Postcard("", sign("")).toJson()
        } catch (e: Exception) {
            Logger.d(e)
        }
        return ""

    }
    //</editor-fold>

    //<editor-fold desc="分发事件 eventBus">
    /**
     * h5 触发事件总线
     */
    @JavascriptInterface
    fun sendEvent(data: String): String {
        // When the data field is null the bus receives nothing; otherwise the string is sent with
        // a null payload.
        if (data.isEmpty()) {
            return ""
        }
        data.toPostcard<String>()?.data?.let { BUS.send(it, null) }
        return ""
    }
    //</editor-fold>

    //<editor-fold desc="回复 jsBridge">
    fun onShareResult(result: Boolean) {
        // A Boolean is signed by its text, so true with seed "k" becomes md5("truek").
        val data = Postcard(result, sign(result)).toJson()
        web?.evaluateJavascript("android.onShareResult($data)", null)
    }

    fun onPayResult(result: Boolean) {
        val data = Postcard(result, sign(result)).toJson()
        web?.evaluateJavascript("android.onPayResult($data)") {
            if (it == null) return@evaluateJavascript
            // The page's return value is parsed as Postcard<Boolean>, and a parse failure is
            // logged together with the raw reply text.
            try {
                it.toPostcard<Boolean>()
            } catch (e: Exception) {
                Logger.e(e, it)
            }
        }
    }

    fun onLoginResult() {
        val data = Postcard(true, sign(true)).toJson()
        web?.evaluateJavascript("android.onLoginResult($data)", null)
    }

    fun onBackEvent(consumeEvents: (String) -> Unit) {
        val data = Postcard(true, sign(true)).toJson()
        // The raw result string from the page goes to consumeEvents unparsed.
        web?.evaluateJavascript("android.onBackResult($data)") {
            consumeEvents(it)
        }
    }

    fun jsFunctionExist(methodName: String, exists: (Boolean) -> Unit) {
        // Only the exact result string "true" counts as present; any other result gives false.
        web?.evaluateJavascript("typeof $methodName === 'function'") {
            exists(it == "true")
        }
    }
    //</editor-fold>

    @JavascriptInterface
    fun updateOrder(orderNoData: String): String {
        if (orderNoData.isEmpty()) {
            return ""
        }
        val postcard = orderNoData.toPostcard<String>()
        // Only a WebScene can load order details; the smart cast works because webScene is a val.
        if (webScene is WebScene) {
            postcard?.data?.let {
                if (it.isNotEmpty()) {
                    // Empty order numbers are ignored.
                    webScene.requestOrderDetail(it)
                }
            }
        }
        return ""
    }

    /**
     * 注销成功，跳转首页
     */
    @JavascriptInterface
    fun deleteAccount() {
        // Logout finishes inside the coroutine before routing to the home tab, so the home screen
        // opens with the user already logged out.
        webScene.asyncScope.launch {
            with(UserStore) { UserStore.SINGLETON.mutation.logout() }
            webScene.route("mainto://app/main?tab=home")
        }
    }

    @JavascriptInterface
    fun pay() {
    }

    /**
     * 生成签名
     */
    private inline fun <reified T> sign(data: T): String {
        // Numbers, Booleans and Strings are signed by toString, other types by their Moshi JSON,
        // and null as an empty string.
        val json = when (data) {
            null -> null
            is Int, is Long, is Double, is Float, is Boolean, is String -> data.toString()
            else -> MoshiUtils.SINGLETON.adapter(T::class.java).toJson(data)
        }
        return "${json ?: ""}${seed!!}".md5()
    }

    /**
     * [Postcard] 转 json-string
     */
    private inline fun <reified T> Postcard<T>.toJson(): String = MoshiUtils.SINGLETON
        .adapter<Postcard<T>>(Types.newParameterizedType(Postcard::class.java, T::class.java))
        .toJson(this)

    /**
     * json-string 转 [Postcard]
     */
    private inline fun <reified T> String.toPostcard(): Postcard<T>? = MoshiUtils.SINGLETON
        .adapter<Postcard<T>>(Types.newParameterizedType(Postcard::class.java, T::class.java))
        .fromJson(this)
}
