/*
 * Reports a share of the current content to the server. On a true result it raises the locally
 * held share count by one and shows the formatted count in the share label. Errors are toasted and
 * an empty body is logged.
 */
package cn.dorretix.android.module.community.scene

import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.bu.community.model.ContentIdReq
import cn.dorretix.android.bu.community.state.CommunityDetailStore
import cn.dorretix.android.module.community.utils.formatCount

import kotlinx.coroutines.CoroutineScope

class ShareCountTask(
    private val scene: CommunityDetailScene,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val resp = with(CommunityDetailStore) { scene.communityDetailStore.action.shareContent(
            ContentIdReq(
                scene.contentId
            )
        ) }
        when {
            !resp.success() -> Toaster.toast(resp.error().message ?: "小海马迷路了～")
            resp.notEmpty() -> {
                if (resp.data()!!) {
                    scene.communityDetailStore.state.communityDetail?.apply {
                        // Adds one to the stored count, so 41 becomes 42; a null count becomes 0,
                        // not 1.
                        shareCount =
                            scene.communityDetailStore.state.communityDetail?.shareCount?.plus(1L)
                                ?: 0L
                    }

                    // Reads the count back from the store, so the label gets null text when the
                    // detail is null.
                    scene.binding.tvShare.text =
                        scene.communityDetailStore.state.communityDetail?.shareCount?.formatCount()
                }
            }
            else -> Logger.d("resp of ${Boolean::class.javaObjectType} is empty!")
        }
    }
}
