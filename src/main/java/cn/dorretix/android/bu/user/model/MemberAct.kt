/*
 * Serializable member activity model with points, a received flag and optional extension data;
 * isAppAct reads the extension's platform list.
 */
package cn.dorretix.android.bu.user.model

import java.io.Serializable

data class MemberAct(
    val id: Long = 0,
    val title: String = "",
    val type: Kind?,
    val points: Int = 0,
    val sort: Int = 0,
    val isReceived: Boolean = false,
    val extend: Extend?
) : Serializable {
    enum class Kind {
        USER_RELATED,
        BANNER, // banner 活动
        PROFILE_BANNER // 用户页banner活动
    }

    class Extend(
        val type: Type?,
        val appUrl: String = "",
        val imagePath: String = "",
        val platform: Array<String> = emptyArray(),
        val desc: String = ""
    ) : Serializable

    enum class Type {
        COMPLETE_INFO, // 完善用户信息
        ACTIVITY_AWARD // 活动奖励
    }

    /**
     * False when extend is null or its platform array is empty; matching is exact, so "App" does
     * not count.
     */
    fun isAppAct(): Boolean {
        return extend != null && extend.platform.contains("app")
    }
}
