/*
 * Saves an AppVersion as Moshi JSON in KV and keeps the last value read or written in memory. Only
 * the first successful read after process start parses JSON.
 */
package cn.dorretix.android.base.cask

import cn.dorretix.android.arch.utils.store.KV
import cn.dorretix.android.base.model.AppVersion
import cn.dorretix.android.base.utils.MoshiUtils

/**
 * App Version 的 Cask
 */
object AppVersionCask {
    private const val KEY_APP_VERSION = "key_app_version"
    private var appVersionInfo: AppVersion? = null

    @Volatile
    private var cachedAppVersion = AppVersion()

    var appVersion: AppVersion
        get() {
            appVersionInfo?.let { return it }
            val info = KV.get(KEY_APP_VERSION, "")
            // When nothing is stored, a fresh default is returned but not memoized, so later reads
            // check KV again.
            if (info.isEmpty()) {
                return AppVersion()
            }
            // JSON that decodes to null falls back to a default, which is then memoized like a
            // real value.
            val config = MoshiUtils.SINGLETON.adapter(AppVersion::class.java).fromJson(info) ?: AppVersion()
            appVersionInfo = config
            return config
        }
        set(value) {
            cachedAppVersion = value
            appVersionInfo = value
            val json = MoshiUtils.SINGLETON.adapter(AppVersion::class.java).toJson(cachedAppVersion)
            KV.edit { putString(KEY_APP_VERSION, json) }
        }

}
