/*
 * Shares the content to WeChat as a mini program card built from the detail's share config. It
 * toasts an error when the detail or its config is missing.
 */
package cn.dorretix.android.module.community.scene

import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.module.community.R
import cn.dorretix.android.third.share.Platform

import kotlinx.coroutines.CoroutineScope

class ShareMiniTask(
    private val scene: CommunityDetailScene
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        scene.communityDetailStore.state.communityDetail?.let {
            it.shareConfig?.let { sc ->
                scene.sharer
                    .shareMini(sc.shareTitle, sc.shareDesc, sc.shareImgUrl, sc.shareMiniLink)
                    .share(Platform.WECHAT)
                // Returns from the inner let with Unit, so the outer let yields a non-null value
                // and the elvis toast is skipped.
                return@let
            }
        } ?: Toaster.toast(R.string.community_get_share_info_error)
    }
}
