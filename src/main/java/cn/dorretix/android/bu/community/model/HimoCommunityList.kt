/*
 * Fetches the list from getHimoCommunityList for the given tag id.
 */
package cn.dorretix.android.bu.community.model

import cn.dorretix.android.bu.community.api.CommunityService

private suspend fun himoCommunityList(tagId: Long) =
    CommunityService.API.getHimoCommunityList(tagId)
