/*
 * Routes a tap on a member activity by its extend type. Profile completion opens ProfileActivity,
 * and an award opens its URL in MineWebActivity. A missing extend, a null type or an award without
 * a URL does nothing.
 */
package cn.dorretix.mine.ui.activity

import android.content.Context
import androidx.core.os.bundleOf
import cn.dorretix.base.utils.navActivity
import cn.dorretix.mine.model.MemberAct

/**
 * A member activity's tap: filling in the profile opens the profile, an award opens its page.
 */
internal fun MemberAct.handleAction(context: Context) {
    val extend = extend ?: return
    when (extend.type) {
        MemberAct.Type.COMPLETE_INFO -> context.navActivity(ProfileActivity::class.java)
        MemberAct.Type.ACTIVITY_AWARD -> extend.url?.let {
            context.navActivity(MineWebActivity::class.java, bundleOf("extra_url" to it))
        }
        null -> {}
    }
}
