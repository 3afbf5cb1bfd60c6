/*
 * Keeps the user's login token, push token and privacy-consent flags in the KV store. Each getter
 * reads straight from KV, with an empty string or false as the default. Each setter stores its
 * value in the backing field and then persists it through KV.edit.
 */
package cn.dorretix.android.base.cask

import cn.dorretix.android.arch.utils.store.KV

object UserCertCask {
    private const val KEY_TOKEN = "key_token"
    private const val KEY_UMENG_TOKEN = "key_umeng_token"
    private const val KEY_AGREED_PRIVACY = "key_agreed_privacy"
    private const val KEY_APP_FIRST_AGREE_PRIVACY = "key_app_first_agree_privacy"
    private const val KEY_PERSONALIZE_RECOMMEND = "key_personalize_recommend"

    /**
     * Reads the value stored under KEY_TOKEN, the same one token returns.
     */
    @Volatile
    var xStreamId: String = ""
        get() = KV.get(KEY_TOKEN, "")

    @Volatile
    var token: String = ""
        get() = KV.get(KEY_TOKEN, "")
        set(value) {
            field = value
            KV.edit { putString(KEY_TOKEN, field) }
        }

    @Volatile
    var umengToken: String = ""
        get() = KV.get(KEY_UMENG_TOKEN, "")
        set(value) {
            field = value
            KV.edit { putString(KEY_UMENG_TOKEN, field) }
        }

    @Volatile
    var agreedPrivacy: Boolean = false
        get() = KV.get(KEY_AGREED_PRIVACY, false)
        set(value) {
            field = value
            KV.edit { putBoolean(KEY_AGREED_PRIVACY, field) }
        }

    @Volatile
    var appFirstAgreePrivacy: Boolean = false
        get() = KV.get(KEY_APP_FIRST_AGREE_PRIVACY, false)
        set(value) {
            field = value
            KV.edit { putBoolean(KEY_APP_FIRST_AGREE_PRIVACY, field) }
        }

    /**
     * 是否展示个性化推荐弹框
     */
    @Volatile
    var isShowPersonalizeRecommendTip: Boolean = false
        get() = KV.get(
            KEY_PERSONALIZE_RECOMMEND,
            false
        )
        set(value) {
            field = value
            KV.edit { putBoolean(KEY_PERSONALIZE_RECOMMEND, field) }
        }

    /**
     * Resets token, agreedPrivacy and isShowPersonalizeRecommendTip through their setters, so the
     * reset is persisted. Clearing token also empties what xStreamId returns, because both read
     * KEY_TOKEN. umengToken and appFirstAgreePrivacy keep their stored values.
     */
    fun clear() {
        xStreamId = ""
        token = ""
        agreedPrivacy = false
        isShowPersonalizeRecommendTip = false
    }
}
