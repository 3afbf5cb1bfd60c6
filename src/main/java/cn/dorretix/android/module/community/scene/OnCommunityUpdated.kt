/*
 * Passes an updated community detail straight to the list adapter's update.
 */
package cn.dorretix.android.module.community.scene

import cn.dorretix.android.bu.community.model.CommunityDetail

internal fun CommunityChildScene.onCommunityUpdated(detail: CommunityDetail) {
    listAdapter.update(detail)
}
