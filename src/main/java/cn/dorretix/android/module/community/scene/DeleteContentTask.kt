/*
 * Deletes the shown content by id through the detail store. It toasts any error, and on a true
 * result it broadcasts the deletion, confirms it and pops the scene.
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

class DeleteContentTask(
    private val scene: CommunityDetailScene,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val resp = with(CommunityDetailStore) { scene.communityDetailStore.action.deleteContent(
            ContentIdReq(
                scene.contentId
            )
        ) }
        when {
            // Without a server message, the toast falls back to a fixed text.
            !resp.success() -> Toaster.toast(resp.error().message ?: "小海马迷路了～")
            // This branch is reached only after success, so a successful but empty body goes to
            // the log branch.
            resp.notEmpty() -> {
                if (resp.data()!!) {
                    // Other listeners get the deleted id on the bus before the scene is popped.
                    BUS.send("event_community_delete", scene.contentId)
                    Toaster.toast(R.string.community_delete_success)
                    scene.pop()
                }
            }
            else -> Logger.d("resp of ${Boolean::class.javaObjectType} is empty!")
        }
    }
}
