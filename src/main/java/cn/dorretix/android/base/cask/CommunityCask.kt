/*
 * Persists the community status string in KV under one key. The getter reads KV on every call and
 * yields an empty string when the status is unset.
 */
package cn.dorretix.android.base.cask

import cn.dorretix.android.arch.utils.store.KV

/**
 *  社区业务缓存
 ** */
object CommunityCask {
    private const val KEY_COMMUNITY_STATUS = "key_community_status"

    @Volatile
    private var cachedCommunityStatus = ""

    var communityStatus: String
        get() = KV.get(KEY_COMMUNITY_STATUS, "")
        set(value) {
            cachedCommunityStatus = value
            KV.edit {
                putString(KEY_COMMUNITY_STATUS, cachedCommunityStatus)
            }
        }
}
