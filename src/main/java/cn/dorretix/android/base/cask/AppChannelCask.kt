/*
 * Stores the app channel string in KV under one key and returns an empty string when nothing has
 * been saved.
 */
package cn.dorretix.android.base.cask

import cn.dorretix.android.arch.utils.store.KV

/**
 * App渠道的 Cask
 */
object AppChannelCask {
    private const val KEY_APP_CHANNEL = "key_app_channel"

    @Volatile
    private var cachedAppChannel = ""

    var appChannel: String
        get() = KV.get(KEY_APP_CHANNEL, "")
        set(value) {
            cachedAppChannel = value
            KV.edit { putString(KEY_APP_CHANNEL, cachedAppChannel) }
        }
}
