/*
 * Holds process-wide share settings and registers the app ids and keys with Umeng's PlatformConfig
 * and the Tencent SDK. init must run before a Sharer is built, because Sharer reads IS_PRODUCTION
 * and the lateinit ids, and reading those ids before init throws
 * UninitializedPropertyAccessException.
 */
package cn.dorretix.android.third.share

import com.tencent.tauth.Tencent
import com.umeng.socialize.PlatformConfig
import kotlin.Pair

object ShareConfig {

    /**
     * Only init can change this. It stays false until init runs, so Sharer treats itself as
     * non-production by default.
     */
    var IS_PRODUCTION = false
        private set

    lateinit var DEFAULT_WX_MINI_ID: String

    lateinit var WX_ID: String

    fun init(
        isProduction: Boolean,
        defaultWxMiniId: String,
        wxIdKey: Pair<String, String>,
        qqIdKey: Pair<String, String>,
        wbKS: Pair<String, String>
    ) {
        WX_ID = wxIdKey.first
        DEFAULT_WX_MINI_ID = defaultWxMiniId
        IS_PRODUCTION = isProduction
        PlatformConfig.setWeixin(wxIdKey.first, wxIdKey.second)
        PlatformConfig.setQQZone(qqIdKey.first, qqIdKey.second)
        PlatformConfig.setSinaWeibo(wbKS.first, wbKS.second, "https://m.sharehost.example/")
        PlatformConfig.setWXFileProvider(UShareProvider::class.java.name)
        PlatformConfig.setSinaFileProvider(UShareProvider::class.java.name)
        PlatformConfig.setQQFileProvider(UShareProvider::class.java.name)
        Tencent.setIsPermissionGranted(true)
    }

}
