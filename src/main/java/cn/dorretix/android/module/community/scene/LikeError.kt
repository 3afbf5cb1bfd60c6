/*
 * Handles a failed like: one error code removes the row at the position, others only toast the
 * like-failure text.
 */
package cn.dorretix.android.module.community.scene

import android.view.View
import cn.dorretix.android.arch.http.ApiError
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.module.community.R

fun MyCommunityScene.onLikeError(e: ApiError, position: Int) {
    // the liked content no longer exists: drop it from the list
    if (e.code == "44358963205") {
        // Prefers the server's message, falling back to the local not-exists text.
        Toaster.toast(e.message ?: binding.context.resString(R.string.community_non_exists))
        listAdapter.remove(position)
        // Removing the last row shows the empty view.
        if (listAdapter.itemCount == 0) {
            binding.empty.root.visibility = View.VISIBLE
        }
    } else {
        Toaster.toast(R.string.community_like_fail)
    }
}
