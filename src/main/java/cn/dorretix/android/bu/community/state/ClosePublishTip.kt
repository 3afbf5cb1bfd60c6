/*
 * Calls the close-publish-tip endpoint, ignoring whatever the call returns.
 */
package cn.dorretix.android.bu.community.state

import cn.dorretix.android.bu.community.api.CommunityService

suspend fun closePublishTip() {
    CommunityService.API.closePublishTip()
}
