/*
 * Holds ConfigV1 as Moshi JSON in KV and memoizes the first decoded value or the last assigned one
 * in dummyConfigV1, so later reads skip KV.
 */
package cn.dorretix.android.base.cask

import cn.dorretix.android.arch.utils.store.KV
import cn.dorretix.android.base.model.ConfigV1
import cn.dorretix.android.base.utils.MoshiUtils

/**
 * App Config 的 Cask。
 */
object ConfigCask {
    private const val KEY_CONFIG_V1 = "key_config_v1"
    private var dummyConfigV1: ConfigV1? = null

    @Volatile
    private var cachedConfigV1 = ConfigV1()

    var configV1: ConfigV1
        get() {
            dummyConfigV1?.let { return it }
            val info = KV.get(KEY_CONFIG_V1, "")
            // An empty stored string returns a default without memoizing it, so the next read
            // checks KV again.
            if (info.isEmpty()) {
                return ConfigV1()
            }
            val config = MoshiUtils.SINGLETON.adapter(ConfigV1::class.java).fromJson(info) ?: ConfigV1()
            dummyConfigV1 = config
            return config
        }
        set(value) {
            cachedConfigV1 = value
            dummyConfigV1 = value
            val json = MoshiUtils.SINGLETON.adapter(ConfigV1::class.java).toJson(cachedConfigV1)
            KV.edit { putString(KEY_CONFIG_V1, json) }
        }
    /**
     * This is a plain in-memory string that is not persisted, and it is empty again on every
     * process start.
     */
    var channel = ""
}
