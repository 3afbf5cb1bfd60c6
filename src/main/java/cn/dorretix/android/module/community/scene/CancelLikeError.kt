/*
 * Reacts to a failed unlike request by showing the cancel-like failure toast, whatever the error.
 */
package cn.dorretix.android.module.community.scene

import cn.dorretix.android.arch.http.ApiError
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.module.community.R

fun MyCommunityScene.onCancelLikeError(e: ApiError) {
    Toaster.toast(R.string.community_cancel_like_fail)
}
