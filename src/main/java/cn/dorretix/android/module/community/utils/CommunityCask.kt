/*
 * Persists one community string in the KV store under a fixed key; every read goes to the store,
 * so the backing field set on write is never read back.
 */
package cn.dorretix.android.module.community.utils

import cn.dorretix.android.arch.utils.store.KV

object CommunityCask {

    private const val KEY_COMMUNITY_CONFIG = "key_community_config"    //社区配置

    @Volatile
    var closePublishTipTime: String = ""    //关闭发布提示的时间
        get() = KV.get(KEY_COMMUNITY_CONFIG, "")
        set(value) {
            field = value
            KV.edit {
                putString(KEY_COMMUNITY_CONFIG, value)
            }
        }

}
