/*
 * Keeps the signed-in user, a coupon count and a member avatar choice in KV key-value storage,
 * with the user saved as Moshi JSON. The user getter returns the in-memory value first and
 * otherwise parses the stored string, while its setter updates memory and storage together.
 * isLogin is derived from user. clear resets all three values to their defaults.
 */
package cn.dorretix.android.bu.user.cask

import cn.dorretix.android.arch.utils.store.KV
import cn.dorretix.android.base.utils.MoshiUtils
import cn.dorretix.android.bu.user.model.User

object UserCask {
    private const val KEY_USER = "key_user"
    private const val KEY_USER_PRE_COUPONS_COUNT = "key_user_pre_coupons_count"
    private const val KEY_USER_MEMBER_AVATAR = "key_user_member_avatar"

    var user: User? = null
        get() {
            if (null != field) return field
            val userString = KV.get(KEY_USER, "")
            // An empty stored string, which is also the default when the key is absent, means no
            // user is saved.
            if (userString.isEmpty()) return null
            return MoshiUtils.SINGLETON.adapter(User::class.java).fromJson(userString)
        }
        set(value) {
            field = value
            if (null == value) {
                KV.edit { putString(KEY_USER, null) }
            } else {
                val userString = MoshiUtils.SINGLETON.adapter(User::class.java).toJson(field)
                KV.edit { putString(KEY_USER, userString) }
            }
        }

    var userPreCouponCount: Int = -1
        get() = KV.get(KEY_USER_PRE_COUPONS_COUNT, -1)
        set(value) {
            field = value
            KV.edit { putInt(KEY_USER_PRE_COUPONS_COUNT, value) }
        }

    var memberAvatar: User.MemberAvatar = User.MemberAvatar.TYPE1
        get() = if (KV.get(KEY_USER_MEMBER_AVATAR, 1) == 2) {
            User.MemberAvatar.TYPE2
        } else {
            User.MemberAvatar.TYPE1
        }
        set(value) {
            field = value
            KV.edit { putInt(KEY_USER_MEMBER_AVATAR, value.serial) }
        }

    val isLogin: Boolean
        get() = null != user

    fun clear() {
        user = null
        userPreCouponCount = -1
        memberAvatar = User.MemberAvatar.TYPE1
    }
}
