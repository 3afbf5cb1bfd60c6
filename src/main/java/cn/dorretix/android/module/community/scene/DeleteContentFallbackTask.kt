/*
 * Deletes the current content through the detail store and acts on the boolean result. A failure
 * toasts the error message, true announces the deletion and closes the scene, and an empty body is
 * only logged.
 */
package cn.dorretix.android.module.community.scene

import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.bu.community.model.ContentIdReq
import cn.dorretix.android.bu.community.state.CommunityDetailStore
import cn.dorretix.android.module.community.R

import kotlinx.coroutines.CoroutineScope

class DeleteContentFallbackTask(
    private val scene: CommunityDetailScene
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Runs with CommunityDetailStore as receiver and sends a request that carries only the
        // scene's content id.
        val resp = with(CommunityDetailStore) { scene.communityDetailStore.action.deleteContent(
            ContentIdReq(
                scene.contentId
            )
        ) }
        when {
            !resp.success() -> Toaster.toast(resp.error().message ?: "小海马迷路了～")
            resp.notEmpty() -> {
                // A false result leaves the scene open and shows no message.
                if (resp.data()!!) {
                    BUS.send("event_community_delete", scene.contentId)
                    Toaster.toast(R.string.community_delete_success)
                    scene.pop()
                }
            }
            else -> Logger.d("resp of ${Boolean::class.javaObjectType} is empty!")
        }
    }
}
