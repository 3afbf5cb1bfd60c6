/*
 * On a success result, opens the publish scene with the source page name; otherwise toasts that
 * publishing is not allowed.
 */
package cn.dorretix.android.module.community.scene

import androidx.core.os.bundleOf
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.module.community.R

fun MyCommunityScene.onUnPublishOrderResult(success: Boolean) {
    if (success) {
        push(CommunityPublishScene::class.java, bundleOf("from_page_name" to "圈圈-我的"))//上个页面名称
    } else {
        Toaster.toast(R.string.community_not_allow_to_publish)
    }
}
